// Stand-in for Minecraft's RemotePlayer: another player in the level.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.phys.Vec3;

public class RemotePlayer extends AbstractClientPlayer {
	public RemotePlayer(GameProfile profile, Vec3 position, boolean spectator) {
		super(profile, position, spectator);
	}
}
