/*
 * Owns the single active config and moves it to and from lootlock.json in the loader's config
 * directory using Gson. Loading falls back to defaults when the file is missing or unreadable, but
 * writes a default file only when it is missing. set stores a clamped copy, so later edits to the
 * object passed in don't reach the live config.
 */
package com.eltavan.lootlock.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.eltavan.lootlock.LootLock;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class LootLockConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static LootLockConfig config = LootLockConfig.defaults();

	private LootLockConfigManager() {
	}

	public static LootLockConfig get() {
		return config;
	}

	public static void set(LootLockConfig newConfig) {
		config = newConfig == null ? LootLockConfig.defaults() : newConfig.copy();
	}

	public static void load() {
		Path path = configPath();
		if (!Files.exists(path)) {
			config = LootLockConfig.defaults();
			save();
			return;
		}

		try (Reader reader = Files.newBufferedReader(path)) {
			LootLockConfig loaded = GSON.fromJson(reader, LootLockConfig.class);
			// An empty file makes Gson return null, which is replaced by defaults. Fields absent
			// from the JSON keep their declared default values.
			config = loaded == null ? LootLockConfig.defaults() : loaded;
			config.clamp();
		} catch (Exception exception) {
			LootLock.LOGGER.warn("Could not read LootLock config, using defaults", exception);
			config = LootLockConfig.defaults();
		}
	}

	public static void save() {
		// Clamping before writing keeps any out-of-range edits made through get() out of the saved
		// file.
		config.clamp();
		Path path = configPath();
		try {
			Files.createDirectories(path.getParent());
			try (Writer writer = Files.newBufferedWriter(path)) {
				GSON.toJson(config, writer);
			}
		} catch (IOException exception) {
			LootLock.LOGGER.warn("Could not save LootLock config", exception);
		}
	}

	private static Path configPath() {
		return FabricLoader.getInstance().getConfigDir().resolve("lootlock.json");
	}
}
