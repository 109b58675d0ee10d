/*
 * Sets up the mod's shared identity: a fixed namespace and logger, a startup hook that only logs,
 * and a helper that builds identifiers inside that namespace.
 */
package com.eltavan.lootlock;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LootLock implements ModInitializer {
	public static final String MOD_ID = "lootlock";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("LootLock initialized");
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
