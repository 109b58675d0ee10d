/*
 * Drives the LootLock settings screen with clicks, typing, keys and renders. It checks the screen
 * titles printed on each change, the text drawn, and the JSON saved to config/lootlock.json. The
 * screen is reached from the mod menu and by a bound key. Escape and the done button both save and
 * return to the Mods screen.
 */
package com.eltavan.lootlock.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.eltavan.lootlock.Client;

/** Clicks go to the places that the screen lays its widgets out at on a 640 x 360 GUI. */
class LootLockConfigScreenTest {
	/**
	 * Clicks the friend field, types the name given to formatted, then clicks the add button.
	 */
	private static final String ADD_FRIEND = "click 200 250\ntype %s\nclick 400 250\n";

	@TempDir
	Path dir;

	private JsonElement saved() throws Exception {
		return JsonParser.parseString(Files.readString(dir.resolve("config/lootlock.json")));
	}

	@Test
	void keyOpensTheScreenOnceBoundAndEscapeSavesIt() throws Exception {
		// The first "key k" comes before the binding and opens nothing. After escape returns to
		// Mods, the bound key opens the screen a second time.
		String output = Client.run(dir, null, "key k\nbind key.lootlock.open_config k\nmodmenu\nkey escape\nkey k\n"
				// both sliders to their ends, the three toggles, the second swatch, a friend
				+ "click 466 45\nclick 174 67\nclick 200 95\nclick 200 130\nclick 400 130\nclick 200 175\n"
				+ ADD_FRIEND.formatted("Alex") + "key escape\n");
		assertTrue(output.contains("as Steve\nscreen: Mods\nscreen: LootLock\nscreen: Mods\nscreen: LootLock\n"), output);
		assertTrue(output.endsWith("screen: Mods\n"), output);
		// Expected: the duration slider at its 5.0 maximum and the radius at its minimum of 5, all
		// three toggles flipped from their defaults, the second colour swatch and one friend.
		assertEquals(JsonParser.parseString("{\"blockDurationSeconds\":5.0,\"enemyRadius\":5,\"alwaysBlock\":true,"
				+ "\"showHudMessage\":false,\"playSoundOnBlock\":false,\"highlightColor\":16733525,\"friends\":[\"Alex\"]}"), saved());
	}

	@Test
	void modMenuOpensTheScreenAndDoneReturnsToIt() throws Exception {
		// One click on the first toggle, then done, saves alwaysBlock as true.
		String output = Client.run(dir, null, "modmenu\nclick 200 95\nclick 400 340\n");
		assertTrue(output.endsWith("screen: Mods\nscreen: LootLock\nscreen: Mods\n"), output);
		assertTrue(saved().getAsJsonObject().get("alwaysBlock").getAsBoolean());
	}

	@Test
	void hexFieldFriendsAndReset() throws Exception {
		// "zz" is rejected and the colour stays 35F6C8. Seven backspaces clear the field, then
		// #80FF5555 is accepted without its leading byte. The duplicate "alex" is refused but
		// stays typed, so "Bob" makes "alexBob". Five friends show four rows and "+1 more".
		// Toggling then pressing reset at 200 335 restores the defaults but keeps the friends.
		String output = Client.run(dir, null, "modmenu\nclick 200 200\ntype zz\nclick 300 200\nrender\n"
				+ "click 200 200\n" + "key backspace\n".repeat(7) + "type #80FF5555\nclick 300 200\nrender\n"
				+ ADD_FRIEND.formatted("Alex") + ADD_FRIEND.formatted("alex") + "click 200 250\ntype Bob\nclick 400 250\n"
				+ ADD_FRIEND.formatted("C") + ADD_FRIEND.formatted("D") + ADD_FRIEND.formatted("E") + "render\n"
				+ "click 200 95\nclick 200 335\nrender\nkey escape\n");
		// Splits at each full-GUI fill, so frames[1] to frames[3] hold the three renders in order
		// and frames[0] holds what came before.
		String[] frames = output.split("fill 0 0 640 360");
		assertTrue(frames[1].contains("text \"LootLock\"") && frames[1].contains("text \"Friends\""), frames[1]);
		assertTrue(frames[1].contains("\"That's not a valid color - try a hex code like 35F6C8\"") && frames[1].contains("\"Hex color: #35F6C8\""), frames[1]);
		assertFalse(frames[2].contains("not a valid color"), frames[2]);
		assertTrue(frames[2].contains("\"Hex color: #FF5555\""), frames[2]);
		assertEquals(4, frames[3].lines().filter(line -> line.contains("click to remove")).count(), frames[3]);
		assertTrue(frames[3].contains("\"+1 more (remove some to see them)\""), frames[3]);
		assertEquals(JsonParser.parseString("{\"blockDurationSeconds\":1.0,\"enemyRadius\":30,\"alwaysBlock\":false,\"showHudMessage\":true,"
				+ "\"playSoundOnBlock\":true,\"highlightColor\":3536584,\"friends\":[\"Alex\",\"alexBob\",\"C\",\"D\",\"E\"]}"), saved());
	}
}
