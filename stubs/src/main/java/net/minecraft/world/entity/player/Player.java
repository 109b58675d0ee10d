// Stand-in for Minecraft's Player: its profile, game mode (spectator or not) and held item.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends Entity {
	private final GameProfile profile;
	private final boolean spectator;
	private ItemStack mainHand = ItemStack.EMPTY;

	protected Player(GameProfile profile, Vec3 position, boolean spectator) {
		super(profile.name(), profile.id(), position);
		this.profile = profile;
		this.spectator = spectator;
	}

	public GameProfile getGameProfile() {
		return profile;
	}

	public boolean isSpectator() {
		return spectator;
	}

	/**
	 * Ignores the hand and gives the main-hand stack; Minecraft's reads the hand asked for.
	 */
	public ItemStack getItemInHand(InteractionHand hand) {
		return mainHand;
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		mainHand = stack;
	}
}
