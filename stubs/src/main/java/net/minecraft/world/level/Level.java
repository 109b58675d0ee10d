// Stand-in for Minecraft's Level: the entities and blocks of one dimension, and that dimension's
// environment attributes.
package net.minecraft.world.level;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = new ResourceKey<>(Identifier.withDefaultNamespace("the_end"));
	public static final List<ResourceKey<Level>> DIMENSIONS = List.of(OVERWORLD, NETHER, END);
	private static final BlockState AIR = new BlockState(Blocks.AIR, Map.of());

	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private ResourceKey<Level> dimension;
	private EnvironmentAttributeMap attributes;

	protected Level() {
		setDimension(OVERWORLD);
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public Collection<Entity> entities() {
		return entities.values();
	}

	public void addEntity(Entity entity) {
		entities.put(entity.getId(), entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity.getId());
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, AIR);
	}

	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	/** Respawn anchors work in the Nether alone. */
	public void setDimension(ResourceKey<Level> dimension) {
		// Lets a level change dimension in place; a Minecraft level keeps one dimension for life,
		// and the client makes a new level when the player changes dimension.
		this.dimension = dimension;
		this.attributes = new EnvironmentAttributeMap(Map.of(EnvironmentAttributes.RESPAWN_ANCHOR_WORKS, dimension == NETHER));
	}

	public EnvironmentAttributeMap environmentAttributes() {
		return attributes;
	}
}
