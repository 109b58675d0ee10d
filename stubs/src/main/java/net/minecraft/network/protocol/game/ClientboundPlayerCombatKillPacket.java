// Stand-in for Minecraft's ClientboundPlayerCombatKillPacket: a player was killed in combat.
package net.minecraft.network.protocol.game;

public record ClientboundPlayerCombatKillPacket(int playerId) {
}
