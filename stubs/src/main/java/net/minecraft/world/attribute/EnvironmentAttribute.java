// Stand-in for Minecraft's EnvironmentAttribute: a property of a dimension's environment, with its default.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(String name, T defaultValue) {
}
