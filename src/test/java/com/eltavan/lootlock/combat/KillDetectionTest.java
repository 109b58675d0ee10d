/*
 * Checks when a kill starts the guard, each case in its own game folder and seen through
 * guardStarts. The tests expect a death report to count only after the player's own hit. Another
 * nearby non-spectator player stops the guard unless they are a friend or alwaysBlock is set.
 * Damage from another player after the hit also stops it. So do a second report within 900 ms and
 * leaving the level.
 */
package com.eltavan.lootlock.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.eltavan.lootlock.Client;

/** The guard is seen to start by the HUD that a render prints once it has faded in. */
class KillDetectionTest {
	private static final String BOB = "player Bob 3 64 0\n";

	@TempDir
	Path dir;

	/**
	 * A new folder per call keeps each case's config and output apart. The 100 ms wait lets the
	 * HUD fade in before the render is searched for its text.
	 */
	private boolean guardStarts(String config, String script) throws Exception {
		return Client.run(Files.createTempDirectory(dir, "game"), config, script + "wait 100\nrender\n").contains("Loot protected");
	}

	@Test
	void hitThenDeathReportStartsTheGuard() throws Exception {
		assertEquals(true, guardStarts(null, BOB + "attack Bob\nkill Bob\n"));
		assertEquals(true, guardStarts(null, BOB + "attack Bob\nevent Bob 3\n"));
		assertEquals(false, guardStarts(null, BOB + "attack Bob\nevent Bob 2\n"));
		// A death report with no earlier hit by the player does not count.
		assertEquals(false, guardStarts(null, BOB + "kill Bob\n"));
	}

	@Test
	void anotherPlayerNearTheDeathSpotStopsIt() throws Exception {
		String kill = BOB + "attack Bob\nkill Bob\n";
		// Carl at x 20 is 17 blocks from Bob at x 3, inside the default radius of 30. At x 40 he
		// is 37 blocks away, beyond it.
		assertEquals(false, guardStarts(null, "player Carl 20 64 0\n" + kill));
		assertEquals(true, guardStarts(null, "player Carl 40 64 0\n" + kill));
		assertEquals(true, guardStarts(null, "player Carl 20 64 0 spectator\n" + kill));
		// The friend "carl" matches the player Carl regardless of case.
		assertEquals(true, guardStarts("{\"friends\": [\"carl\"]}", "player Carl 20 64 0\n" + kill));
		assertEquals(true, guardStarts("{\"alwaysBlock\": true}", "player Carl 20 64 0\n" + kill));
	}

	@Test
	void laterDamageByAnotherPlayerVetoesIt() throws Exception {
		String carl = "player Carl 100 64 0\n" + BOB;
		assertEquals(false, guardStarts(null, carl + "attack Bob\nwait 50\ndamage Bob Carl\nkill Bob\n"));
		assertEquals(true, guardStarts(null, carl + "attack Bob\nwait 50\ndamage Bob Steve\nkill Bob\n"));
	}

	@Test
	void aSecondDeathReportWithin900msCountsOnce() throws Exception {
		// The first report has no hit behind it. The second comes within 900 ms of it and is
		// dropped, even though a hit came in between.
		assertEquals(false, guardStarts(null, BOB + "kill Bob\nattack Bob\nkill Bob\n"));
	}

	@Test
	void leavingTheLevelDropsTheHitHistory() throws Exception {
		// Leaving and rejoining clears the earlier hit, so the kill afterwards has no hit
		// recorded.
		assertEquals(false, guardStarts(null, BOB + "attack Bob\nleave\njoin\n" + BOB + "kill Bob\n"));
	}
}
