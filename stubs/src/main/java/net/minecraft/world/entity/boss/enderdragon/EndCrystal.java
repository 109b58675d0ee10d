// Stand-in for Minecraft's EndCrystal.
package net.minecraft.world.entity.boss.enderdragon;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EndCrystal extends Entity {
	/**
	 * Minecraft's constructor takes a level and coordinates, not a name.
	 */
	public EndCrystal(String name, Vec3 position) {
		super(name, UUID.randomUUID(), position);
	}
}
