/*
 * Decides on the client whether another player's death was a kill by the local player, and if so
 * starts the guard. Three maps keyed by victim UUID hold the local player's last hit, the last
 * player attacker seen, and recent death times. The record methods fill them, handlePlayerDeath
 * reads them, and tick prunes old entries.
 */
package com.eltavan.lootlock.combat;

import com.eltavan.lootlock.LootLockClient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CombatTracker {
	private static final long LOCAL_KILL_WINDOW_MS = 4500L;
	private static final long DEATH_DEBOUNCE_MS = 900L;

	private final Map<UUID, Long> localHits = new HashMap<>();
	private final Map<UUID, DamageStamp> lastDamageByPlayer = new HashMap<>();
	private final Map<UUID, Long> recentDeaths = new HashMap<>();

	public void tick() {
		// Pruning limits of 10 s for hits and damage and 3 s for deaths exceed the 4.5 s kill
		// window and the 0.9 s death debounce, so pruning never changes a decision.
		long cutoff = now() - 10_000L;
		localHits.entrySet().removeIf(entry -> entry.getValue() < cutoff);
		lastDamageByPlayer.entrySet().removeIf(entry -> entry.getValue().timeMs < cutoff);
		recentDeaths.entrySet().removeIf(entry -> entry.getValue() < now() - 3_000L);
	}

	public void recordLocalAttack(Player victim) {
		Minecraft client = Minecraft.getInstance();
		if (client.player == null || victim == null || victim == client.player) {
			return;
		}
		long time = now();
		UUID victimId = victim.getUUID();
		localHits.put(victimId, time);
		// The local hit is also stored as the latest damage, so the check at the end of
		// handlePlayerDeath sees the local player as the most recent attacker.
		lastDamageByPlayer.put(victimId, new DamageStamp(client.player.getUUID(), time));
	}

	public void recordDamage(Player victim, Entity attacker) {
		if (!(attacker instanceof Player playerAttacker) || victim == null || victim == playerAttacker) {
			return;
		}
		lastDamageByPlayer.put(victim.getUUID(), new DamageStamp(playerAttacker.getUUID(), now()));
	}

	public void handlePlayerDeath(Player victim) {
		Minecraft client = Minecraft.getInstance();
		if (client.player == null || victim == null || victim == client.player) {
			return;
		}

		long time = now();
		UUID victimId = victim.getUUID();
		Long previousDeath = recentDeaths.get(victimId);
		// A repeat death event for the same victim within 900 ms is ignored, so the guard fires
		// only once.
		if (previousDeath != null && time - previousDeath < DEATH_DEBOUNCE_MS) {
			return;
		}
		recentDeaths.put(victimId, time);

		Long localHit = localHits.get(victimId);
		if (localHit == null || time - localHit > LOCAL_KILL_WINDOW_MS) {
			// Conservative detector: no fresh local-attack context means we should not guess.
			return;
		}

		// If the most recent observed damage came from someone else, this likely was not a local kill.
		DamageStamp lastDamage = lastDamageByPlayer.get(victimId);
		// Example: with a local hit at t=1000, another player's damage at t=1030 is more than 25
		// ms later, so no kill is credited. At t=1020 it still counts as local.
		if (lastDamage != null && !lastDamage.attackerId.equals(client.player.getUUID()) && lastDamage.timeMs > localHit + 25L) {
			return;
		}

		LootLockClient.guard().tryActivateFor(victim);
	}

	public void clear() {
		localHits.clear();
		lastDamageByPlayer.clear();
		recentDeaths.clear();
	}

	private static long now() {
		return System.currentTimeMillis();
	}

	private record DamageStamp(UUID attackerId, long timeMs) {
	}
}
