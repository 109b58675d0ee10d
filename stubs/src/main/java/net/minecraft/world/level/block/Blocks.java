// Stand-in for Minecraft's Blocks: the blocks that the stand-in client knows, by name.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows only these five blocks, unlike Minecraft's Blocks, which holds every block in the game.
 */
public final class Blocks {
	private static final Map<String, Block> BY_NAME = new HashMap<>();
	public static final Block AIR = register(new Block("air"));
	public static final Block STONE = register(new Block("stone"));
	public static final Block OBSIDIAN = register(new Block("obsidian"));
	public static final Block BEDROCK = register(new Block("bedrock"));
	public static final Block RESPAWN_ANCHOR = register(new RespawnAnchorBlock());

	private Blocks() {
	}

	private static Block register(Block block) {
		BY_NAME.put(block.getName(), block);
		return block;
	}

	public static Block byName(String name) {
		Block block = BY_NAME.get(name);
		if (block == null) {
			throw new IllegalArgumentException("unknown block " + name);
		}
		return block;
	}
}
