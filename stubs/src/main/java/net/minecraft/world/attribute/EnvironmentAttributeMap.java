// Stand-in for the reader of a level's environment attributes: the values its dimension sets.
package net.minecraft.world.attribute;

import java.util.Map;

import net.minecraft.core.BlockPos;

public record EnvironmentAttributeMap(Map<EnvironmentAttribute<?>, Object> values) {
	@SuppressWarnings("unchecked")
	public <T> T getValue(EnvironmentAttribute<T> attribute, BlockPos pos) {
		return (T) values.getOrDefault(attribute, attribute.defaultValue());
	}
}
