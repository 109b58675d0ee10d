// Stand-in for Minecraft's KeyMapping: a named action, the key bound to it, and its queued presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	/** Every registered mapping, as the Controls screen lists them. */
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private int key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setKey(InputConstants.Key key) {
		this.key = key.getValue();
	}

	/** A press of a key queues one click on each mapping bound to it. */
	public static void click(InputConstants.Key key) {
		for (KeyMapping mapping : ALL) {
			if (key != InputConstants.UNKNOWN && mapping.key == key.getValue()) {
				mapping.clickCount++;
			}
		}
	}

	public boolean consumeClick() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
