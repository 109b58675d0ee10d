/*
 * Checks the countdown text and bar the HUD draws after a kill, read from the client's printed
 * render lines.
 */
package com.eltavan.lootlock.render;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.eltavan.lootlock.Client;

class GuardHudTest {
	private static final String KILL = "player Bob 3 64 0\nattack Bob\nkill Bob\n";

	@TempDir
	Path dir;

	@Test
	void showsTheTimeLeftWithItsBarInTheAccentColour() throws Exception {
		String output = Client.run(dir, null, KILL + "wait 200\nrender\n");
		// After 200 ms of the default 1.0 s guard, 0.7 to 0.8 s remain. The text is at y 278 in
		// the opaque accent colour and the bar is at y 292 to 296 with alpha E6.
		assertTrue(Pattern.compile("text \"Loot protected: 0\\.[78]s\" \\d+ 278 #FF35F6C8").matcher(output).find(), output);
		assertTrue(Pattern.compile("fill 250 292 3\\d\\d 296 #E635F6C8").matcher(output).find(), output);
	}

	@Test
	void showsNothingWhenSwitchedOffOrOnceEnded() throws Exception {
		// 1100 ms is past the default 1.0 s guard, and each case uses its own folder so the
		// configs stay apart.
		assertFalse(Client.run(dir.resolve("off"), "{\"showHudMessage\": false}", KILL + "render\n").contains("Loot protected"));
		assertFalse(Client.run(dir.resolve("ended"), null, KILL + "wait 1100\nrender\n").contains("Loot protected"));
	}
}
