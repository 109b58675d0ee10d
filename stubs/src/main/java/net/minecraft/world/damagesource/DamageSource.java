// Stand-in for Minecraft's DamageSource: what dealt some damage; the attacker entity, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity entity) {
	public Entity getEntity() {
		return entity;
	}
}
