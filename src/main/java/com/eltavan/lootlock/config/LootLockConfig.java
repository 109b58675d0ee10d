/*
 * Holds the user settings as public mutable fields that Gson maps directly, with clamp enforcing
 * their ranges and cleaning the friend list. Friends are stored as trimmed strings and are
 * matched, ignoring case, against either a player's profile name or their UUID text.
 */
package com.eltavan.lootlock.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class LootLockConfig {
	public float blockDurationSeconds = 1.0f;
	public int enemyRadius = 30;
	public boolean alwaysBlock = false;
	public boolean showHudMessage = true;
	public boolean playSoundOnBlock = true;
	public int highlightColor = 0x35F6C8;
	public List<String> friends = new ArrayList<>();

	public static LootLockConfig defaults() {
		return new LootLockConfig();
	}

	public LootLockConfig copy() {
		LootLockConfig copy = new LootLockConfig();
		copy.blockDurationSeconds = blockDurationSeconds;
		copy.enemyRadius = enemyRadius;
		copy.alwaysBlock = alwaysBlock;
		copy.showHudMessage = showHudMessage;
		copy.playSoundOnBlock = playSoundOnBlock;
		copy.highlightColor = highlightColor;
		// The friend list is copied so later edits to the copy don't reach this list. The copy is
		// clamped so its values are always in range.
		copy.friends = new ArrayList<>(friends == null ? List.of() : friends);
		copy.clamp();
		return copy;
	}

	public void clamp() {
		// Duration is rounded to one decimal and bounded to 0–5 s, so 1.26 becomes 1.3. Radius is
		// bounded to 5–60, and the colour keeps only its low 24 bits.
		blockDurationSeconds = Mth.clamp(Math.round(blockDurationSeconds * 10.0f) / 10.0f, 0.0f, 5.0f);
		enemyRadius = Mth.clamp(enemyRadius, 5, 60);
		highlightColor = highlightColor & 0x00FFFFFF;
		if (friends == null) {
			friends = new ArrayList<>();
		}

		List<String> cleaned = new ArrayList<>();
		for (String friend : friends) {
			String value = normalizeEntry(friend);
			if (value.isEmpty()) {
				continue;
			}
			// Entries that differ only in case collapse to the first spelling seen, and null or
			// blank entries are dropped.
			if (cleaned.stream().noneMatch(existing -> existing.equalsIgnoreCase(value))) {
				cleaned.add(value);
			}
		}
		friends = cleaned;
	}

	public boolean isFriend(Player player) {
		if (player == null || friends == null || friends.isEmpty()) {
			return false;
		}
		String name = player.getGameProfile().name();
		String uuid = player.getUUID().toString();
		for (String friend : friends) {
			// Each entry matches either form, so a name and a UUID for the same player can both be
			// listed.
			if (friend.equalsIgnoreCase(name) || friend.equalsIgnoreCase(uuid)) {
				return true;
			}
		}
		return false;
	}

	public boolean addFriend(String rawEntry) {
		String entry = normalizeEntry(rawEntry);
		if (entry.isEmpty()) {
			return false;
		}
		if (friends == null) {
			friends = new ArrayList<>();
		}
		for (String friend : friends) {
			if (friend.equalsIgnoreCase(entry)) {
				return false;
			}
		}
		friends.add(entry);
		return true;
	}

	public void removeFriend(String entry) {
		if (friends == null) {
			return;
		}
		friends.removeIf(friend -> friend.equalsIgnoreCase(entry));
	}

	public String colorHex() {
		return String.format(Locale.ROOT, "#%06X", highlightColor & 0x00FFFFFF);
	}

	private static String normalizeEntry(String entry) {
		if (entry == null) {
			return "";
		}
		return entry.trim();
	}
}
