/*
 * Keeps a short client-side time window, started after a qualifying kill. During it, hitting end
 * crystals, placing crystals on obsidian or bedrock, and triggering a charged respawn anchor where
 * anchors don't work are reported as blockable. All state is wall-clock milliseconds:
 * tryActivateFor sets the window, isActive compares it with now, and tick zeroes expired
 * timestamps. The HUD helpers derive a countdown and a fade alpha from the same window, and
 * notifyBlocked plays a rate-limited refusal sound.
 */
package com.eltavan.lootlock.block;

import com.eltavan.lootlock.LootLockClient;
import com.eltavan.lootlock.config.LootLockConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class GuardController {
	private static final long SOUND_DEBOUNCE_MS = 250L;
	private long activatedAtMs;
	private long activeUntilMs;
	private long lastSoundMs;
	private Vec3 lastDeathPos = Vec3.ZERO;

	public void tick() {
		if (!isActive()) {
			activeUntilMs = 0L;
			activatedAtMs = 0L;
		}
	}

	public void tryActivateFor(Player victim) {
		LootLockConfig config = LootLockClient.config();
		// A duration of zero or less disables the guard completely.
		if (victim == null || config.blockDurationSeconds <= 0.0f) {
			return;
		}
		// Unless always blocking, only guard when no other hostile player is close to the death spot.
		if (!config.alwaysBlock && hasNearbyHostile(victim, config)) {
			return;
		}

		long now = now();
		activatedAtMs = now;
		// Example: 1.5 s gives now + 1500 ms. A new kill restarts the window rather than extending
		// it.
		activeUntilMs = now + Math.round(config.blockDurationSeconds * 1000.0f);
		lastDeathPos = victim.position();
	}

	public boolean shouldBlockAttack(Entity target) {
		return isActive() && target instanceof EndCrystal;
	}

	public InteractionResult blockedUseResult() {
		return InteractionResult.FAIL;
	}

	public boolean shouldBlockUseOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
		if (!isActive() || player == null || hand == null || hitResult == null) {
			return false;
		}

		ItemStack stack = player.getItemInHand(hand);
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null) {
			return false;
		}

		BlockPos blockPos = hitResult.getBlockPos();
		BlockState state = level.getBlockState(blockPos);

		// Crystals can only sit on obsidian or bedrock, so those are the placements refused,
		// whatever the anchor checks below would say.
		if (stack.is(Items.END_CRYSTAL) && (state.is(Blocks.OBSIDIAN) || state.is(Blocks.BEDROCK))) {
			return true;
		}

		if (!state.is(Blocks.RESPAWN_ANCHOR)) {
			return false;
		}

		// An uncharged anchor cannot explode, and glowstone on an anchor below its maximum charge
		// of 4 only adds charge, so both cases are allowed through.
		int charge = state.getValue(RespawnAnchorBlock.CHARGE);
		if (charge <= 0) {
			return false;
		}
		if (stack.is(Items.GLOWSTONE) && charge < 4) {
			return false;
		}

		// Any other use of a charged anchor is blocked only where anchors don't work, because that
		// is where it explodes instead of setting a spawn.
		return !respawnAnchorWorks(level, blockPos);
	}

	public boolean isActive() {
		return activeUntilMs > now();
	}

	public void notifyBlocked() {
		LootLockConfig config = LootLockClient.config();
		if (!config.playSoundOnBlock) {
			return;
		}

		long now = now();
		// Sounds less than 250 ms apart are dropped, so a burst of blocked clicks makes one sound.
		// Because lastSoundMs starts at 0, the first call passes.
		if (now - lastSoundMs < SOUND_DEBOUNCE_MS) {
			return;
		}
		lastSoundMs = now;

		Minecraft client = Minecraft.getInstance();
		if (client.player == null) {
			return;
		}
		client.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.VILLAGER_NO, 1.0f, 0.7f));
	}

	public float remainingSeconds() {
		if (!isActive()) {
			return 0.0f;
		}
		return Math.max(0.0f, (activeUntilMs - now()) / 1000.0f);
	}

	public float hudAlpha() {
		if (!isActive()) {
			return 0.0f;
		}
		long now = now();
		// Alpha rises from 0 to 1 over the first 150 ms and falls over the last 220 ms. For
		// example, 110 ms before expiry gives 0.5.
		float fadeIn = Math.min(1.0f, (now - activatedAtMs) / 150.0f);
		float fadeOut = Math.min(1.0f, (activeUntilMs - now) / 220.0f);
		return Math.max(0.0f, Math.min(fadeIn, fadeOut));
	}

	public Vec3 lastDeathPos() {
		return lastDeathPos;
	}

	private boolean hasNearbyHostile(Player victim, LootLockConfig config) {
		Minecraft client = Minecraft.getInstance();
		// Without a level or player no hostile can be found, so activation goes ahead.
		if (client.level == null || client.player == null) {
			return false;
		}

		// Comparing squared distances avoids a square root per player. With radius 30, any player
		// within 900 squared blocks counts as hostile.
		double radiusSqr = config.enemyRadius * config.enemyRadius;
		Vec3 deathPos = victim.position();

		for (AbstractClientPlayer player : client.level.players()) {
			// The local player, the victim, spectators and configured friends are never counted as
			// hostile.
			if (player == client.player || player == victim || player.isSpectator() || config.isFriend(player)) {
				continue;
			}
			if (player.position().distanceToSqr(deathPos) <= radiusSqr) {
				return true;
			}
		}
		return false;
	}

	private boolean respawnAnchorWorks(Level level, BlockPos pos) {
		try {
			// This reads the level's anchor attribute at the position. If that lookup throws, only
			// the Nether is treated as a dimension where anchors work.
			return Boolean.TRUE.equals(level.environmentAttributes().getValue(EnvironmentAttributes.RESPAWN_ANCHOR_WORKS, pos));
		} catch (Exception ignored) {
			return level.dimension() == Level.NETHER;
		}
	}

	private static long now() {
		return System.currentTimeMillis();
	}
}
