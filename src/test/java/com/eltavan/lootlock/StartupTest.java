/*
 * Runs the client through Client.run in a fresh temporary game folder and checks how the mod's
 * config file is created, clamped and kept. Each test reads config/lootlock.json back afterwards,
 * which relies on the client having exited with status 0, as Client.run asserts.
 */
package com.eltavan.lootlock;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartupTest {
	@TempDir
	Path dir;

	/**
	 * Throws if the file is missing or is not a JSON object, which fails the calling test.
	 */
	private JsonObject savedConfig() throws Exception {
		return JsonParser.parseString(Files.readString(dir.resolve("config/lootlock.json"))).getAsJsonObject();
	}

	@Test
	void startsAndWritesDefaultConfig() throws Exception {
		String output = Client.run(dir, null, "");
		assertTrue(output.contains("LootLock initialized"), output);
		// Comparing parsed JsonElements rather than strings makes the check independent of key
		// order and spacing in the saved file.
		assertEquals(JsonParser.parseString("{\"blockDurationSeconds\":1.0,\"enemyRadius\":30,\"alwaysBlock\":false,"
				+ "\"showHudMessage\":true,\"playSoundOnBlock\":true,\"highlightColor\":3536584,\"friends\":[]}"), savedConfig());
	}

	@Test
	void existingConfigIsClampedThenSavedFromTheScreen() throws Exception {
		// Worked case: 7.0 is above the 5.0 maximum and 1 is below the radius minimum of 5, while
		// " Alex", "alex" and "" reduce to ["Alex"]. Opening the screen, rendering once and
		// pressing escape makes the clamped values both drawn and saved.
		String output = Client.run(dir, "{\"blockDurationSeconds\": 7.0, \"enemyRadius\": 1, \"friends\": [\" Alex\", \"alex\", \"\"]}",
				"modmenu\nrender\nkey escape\n");
		assertTrue(output.contains("\"Block duration: 5.0s\"") && output.contains("\"Enemy detection range: 5 blocks\""), output);
		JsonObject saved = savedConfig();
		assertEquals(5.0, saved.get("blockDurationSeconds").getAsDouble());
		assertEquals(5, saved.get("enemyRadius").getAsInt());
		assertEquals(JsonParser.parseString("[\"Alex\"]"), saved.get("friends"));
	}

	@Test
	void unreadableConfigGivesDefaultsAndIsLeftAlone() throws Exception {
		String output = Client.run(dir, "not json {", "modmenu\nrender\n");
		assertTrue(output.contains("Could not read LootLock config, using defaults"), output);
		assertTrue(output.contains("\"Block duration: 1.0s\""), output);
		// The unreadable file must stay byte for byte as written, so defaults are used without
		// overwriting it.
		assertArrayEquals("not json {".getBytes(), Files.readAllBytes(dir.resolve("config/lootlock.json")));
	}
}
