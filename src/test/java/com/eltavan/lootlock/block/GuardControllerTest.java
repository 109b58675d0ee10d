/*
 * Kills Bob, then checks from the client's printed lines which attacks on the crystal Gem, which
 * refusal sounds and which block uses the guard lets through. KILL places Bob and Gem near the
 * player, hits Bob and reports his death, so the guard is running when each test's own steps
 * begin.
 */
package com.eltavan.lootlock.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.eltavan.lootlock.Client;

class GuardControllerTest {
	private static final String KILL = "player Bob 3 64 0\ncrystal Gem 1 64 0\nattack Bob\nkill Bob\n";

	@TempDir
	Path dir;

	/**
	 * Counts only whole lines equal to text, so a line that merely contains it is not counted.
	 */
	private static long count(String output, String text) {
		return output.lines().filter(line -> line.equals(text)).count();
	}

	@Test
	void crystalAttacksAreRefusedWithASoundEvery250ms() throws Exception {
		// Trace with the default 1.0 s guard: the first attack is refused with a sound and the
		// second is refused silently inside 250 ms. After 300 ms, the third is refused with a
		// sound, giving two sounds. At 1300 ms the guard is over, so only the last attack is sent.
		String output = Client.run(dir, null, KILL + "attack Gem\nattack Gem\nwait 300\nattack Gem\nwait 1000\nattack Gem\n");
		assertEquals(2, count(output, "sound minecraft:entity.villager.no pitch 1.0 volume 0.7"), output);
		assertEquals(1, count(output, "attack sent: Steve -> Gem"), output);
	}

	@Test
	void noSoundWhenItIsSwitchedOff() throws Exception {
		String output = Client.run(dir, "{\"playSoundOnBlock\": false}", KILL + "attack Gem\n");
		assertEquals(0, output.lines().filter(line -> line.startsWith("sound")).count(), output);
		assertEquals(0, count(output, "attack sent: Steve -> Gem"), output);
	}

	@Test
	void crystalPlacementAndAnchorDetonationFail() throws Exception {
		// A 5 s guard outlasts the script. Expected results match the nine uses in order: crystal
		// before the kill succeeds, then obsidian and bedrock fail, and stone succeeds. Glowstone
		// on the anchor with 2 succeeds and on the one with 4 fails. An empty hand on the empty
		// anchor succeeds and on the charged one fails, but in the nether it succeeds.
		String output = Client.run(dir, "{\"blockDurationSeconds\": 5.0}", """
				block 0 63 0 obsidian
				block 1 63 0 bedrock
				block 2 63 0 stone
				block 3 63 0 respawn_anchor 2
				block 4 63 0 respawn_anchor 4
				block 5 63 0 respawn_anchor
				hold end_crystal
				use 0 63 0
				""" + KILL + """
				use 0 63 0
				use 1 63 0
				use 2 63 0
				hold glowstone
				use 3 63 0
				use 4 63 0
				hold air
				use 5 63 0
				use 3 63 0
				dimension the_nether
				use 3 63 0
				""");
		// results() yields every match in order, so each use must print exactly one "result:"
		// line.
		Matcher results = Pattern.compile("result: (\\w+)").matcher(output);
		List<String> expected = List.of("SUCCESS", "FAIL", "FAIL", "SUCCESS", "SUCCESS", "FAIL", "SUCCESS", "FAIL", "SUCCESS");
		assertEquals(expected, results.results().map(result -> result.group(1)).toList(), output);
	}
}
