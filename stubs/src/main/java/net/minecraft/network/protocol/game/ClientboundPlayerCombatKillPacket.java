// Stand-in for Minecraft's ClientboundPlayerCombatKillPacket: a player was killed in combat.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public record ClientboundPlayerCombatKillPacket(int playerId) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		listener.handlePlayerCombatKill(this);
	}
}
