// Stand-in for Fabric Loader's FabricLoader: the game folder and the entrypoints that the mods declare.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final Map<String, Object> entrypoints = new HashMap<>();
	private Path gameDir = Path.of(".");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	public void setGameDir(Path gameDir) {
		this.gameDir = gameDir;
	}

	public void addEntrypoint(String key, String modId, Object entrypoint) {
		entrypoints.put(key + "/" + modId, entrypoint);
	}

	/** The entrypoint of this kind that the mod declares, or null. */
	public Object getEntrypoint(String key, String modId) {
		return entrypoints.get(key + "/" + modId);
	}
}
