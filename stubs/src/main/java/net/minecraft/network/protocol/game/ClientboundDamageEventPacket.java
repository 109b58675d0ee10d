// Stand-in for Minecraft's ClientboundDamageEventPacket: an entity took damage, caused by another entity
// (or by none, id -1).
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public record ClientboundDamageEventPacket(int entityId, int sourceCauseId) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		listener.handleDamageEvent(this);
	}

	public DamageSource getSource(Level level) {
		return new DamageSource(level.getEntity(sourceCauseId));
	}
}
