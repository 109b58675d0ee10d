// Stand-in for Minecraft's ClientboundEntityEventPacket: a numbered event for an entity (3 is a death).
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public record ClientboundEntityEventPacket(int entityId, byte eventId) {
	public byte getEventId() {
		return eventId;
	}

	public Entity getEntity(Level level) {
		return level.getEntity(entityId);
	}
}
