// Stand-in for Minecraft's ClientboundEntityEventPacket: a numbered event for an entity (3 is a death).
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public record ClientboundEntityEventPacket(int entityId, byte eventId) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		listener.handleEntityEvent(this);
	}

	public byte getEventId() {
		return eventId;
	}

	public Entity getEntity(Level level) {
		return level.getEntity(entityId);
	}
}
