// Stand-in for Minecraft's SoundEvents: the game's sounds.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final SoundEvent VILLAGER_NO = new SoundEvent(Identifier.withDefaultNamespace("entity.villager.no"));

	private SoundEvents() {
	}
}
