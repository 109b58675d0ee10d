/*
 * Wires the client side together at startup: it loads the config, registers a config key with no
 * default binding, then hooks per-tick updates and a HUD element drawn after the hotbar. One guard
 * controller and one combat tracker live here as static singletons, and other classes reach them
 * through the accessors, so their state is shared for the whole client session. Each end-of-tick
 * pass handles key presses first, then expires the guard and prunes the tracker.
 */
package com.eltavan.lootlock;

import com.mojang.blaze3d.platform.InputConstants;
import com.eltavan.lootlock.block.GuardController;
import com.eltavan.lootlock.combat.CombatTracker;
import com.eltavan.lootlock.config.LootLockConfig;
import com.eltavan.lootlock.config.LootLockConfigManager;
import com.eltavan.lootlock.config.LootLockConfigScreen;
import com.eltavan.lootlock.render.GuardHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class LootLockClient implements ClientModInitializer {
	private static final GuardController GUARD = new GuardController();
	private static final CombatTracker COMBAT = new CombatTracker();
	private static KeyMapping openConfigKey;

	@Override
	public void onInitializeClient() {
		// Loading replaces the manager's built-in defaults with the saved file, or writes a fresh
		// file if none exists.
		LootLockConfigManager.load();
		registerKeybind();
		registerEvents();
	}

	public static LootLockConfig config() {
		return LootLockConfigManager.get();
	}

	public static GuardController guard() {
		return GUARD;
	}

	public static CombatTracker combat() {
		return COMBAT;
	}

	private static void registerKeybind() {
		KeyMapping.Category category = KeyMapping.Category.register(LootLock.id("category"));
		openConfigKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.lootlock.open_config",
				InputConstants.Type.KEYSYM,
				InputConstants.UNKNOWN.getValue(),
				category
		));
	}

	private static void registerEvents() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop drains every queued press, and the current screen is passed in as the
			// parent to return to.
			while (openConfigKey.consumeClick()) {
				client.setScreen(new LootLockConfigScreen(client.screen));
			}
			GUARD.tick();
			COMBAT.tick();
		});

		ClientTickEvents.START_LEVEL_TICK.register(level -> {
			Minecraft client = Minecraft.getInstance();
			// A level tick with no local player leaves nothing to track, so hit and death timers
			// are dropped instead of carrying into the next session.
			if (client.player == null) {
				COMBAT.clear();
			}
		});

		HudElementRegistry.attachElementAfter(
				VanillaHudElements.HOTBAR,
				LootLock.id("guard_status"),
				(context, tickCounter) -> GuardHud.render(context)
		);
	}
}
