// Stand-in for Minecraft's SoundManager: prints each sound it plays.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
	public void play(SimpleSoundInstance sound) {
		System.out.println("sound " + sound.sound().location() + " pitch " + sound.pitch() + " volume " + sound.volume());
	}
}
