/*
 * Tests LootLockConfig directly, without the client: the ranges and rounding of clamp, its cleanup
 * of friends, and the case-insensitive addFriend and removeFriend.
 */
package com.eltavan.lootlock.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LootLockConfigTest {
	@Test
	void clampBringsEveryValueIntoRange() {
		LootLockConfig config = new LootLockConfig();
		// Worked case: 1.26 rounds to 1.3, and 61 drops to the maximum of 60. The leading FF byte
		// is removed from the colour. Names are trimmed, blanks dropped, and "ALEX" dropped as a
		// case-insensitive duplicate of the first "Alex".
		config.blockDurationSeconds = 1.26f;
		config.enemyRadius = 61;
		config.highlightColor = 0xFF35F6C8;
		config.friends = new ArrayList<>(List.of(" Alex ", "", "  ", "ALEX", "Bob"));
		config.clamp();
		assertEquals(1.3f, config.blockDurationSeconds);
		assertEquals(60, config.enemyRadius);
		assertEquals(0x35F6C8, config.highlightColor);
		assertEquals(List.of("Alex", "Bob"), config.friends);

		// The lower bounds are 0.0 seconds and 5 blocks, and the upper bound on duration is 5.0.
		config.blockDurationSeconds = -1.0f;
		config.enemyRadius = 4;
		config.clamp();
		assertEquals(0.0f, config.blockDurationSeconds);
		assertEquals(5, config.enemyRadius);
		config.blockDurationSeconds = 7.0f;
		config.clamp();
		assertEquals(5.0f, config.blockDurationSeconds);
	}

	@Test
	void friendsAreAddedOnceAndRemovedInAnyCase() {
		LootLockConfig config = new LootLockConfig();
		// Added only when the trimmed name is neither blank nor already present in any case.
		assertTrue(config.addFriend(" Alex "));
		assertFalse(config.addFriend("   "));
		assertFalse(config.addFriend("aLEX"));
		assertEquals(List.of("Alex"), config.friends);
		config.removeFriend("ALEX");
		assertEquals(List.of(), config.friends);
	}
}
