// Stand-in for Minecraft's LocalPlayer: the player this client plays.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(GameProfile profile, Vec3 position) {
		super(profile, position, false);
	}
}
