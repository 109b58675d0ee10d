// Stand-in for Minecraft's AbstractClientPlayer: a player as this client sees it.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(GameProfile profile, Vec3 position, boolean spectator) {
		super(profile, position, spectator);
	}
}
