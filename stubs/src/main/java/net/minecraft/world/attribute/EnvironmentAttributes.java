// Stand-in for Minecraft's EnvironmentAttributes: the environment attributes that the game knows.
package net.minecraft.world.attribute;

public final class EnvironmentAttributes {
	public static final EnvironmentAttribute<Boolean> RESPAWN_ANCHOR_WORKS = new EnvironmentAttribute<>("respawn_anchor_works", false);

	private EnvironmentAttributes() {
	}
}
