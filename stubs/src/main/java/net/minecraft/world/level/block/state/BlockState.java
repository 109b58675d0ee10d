// Stand-in for Minecraft's BlockState: a block with the values of its properties.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
	public boolean is(Block other) {
		return block == other;
	}

	public int getValue(IntegerProperty property) {
		Integer value = values.get(property);
		if (value == null) {
			throw new IllegalArgumentException(block.getName() + " has no property " + property.name());
		}
		return value;
	}
}
