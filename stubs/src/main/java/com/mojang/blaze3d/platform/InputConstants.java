// Stand-in for Minecraft's InputConstants: key types and keys, numbered as GLFW numbers them.
package com.mojang.blaze3d.platform;

public final class InputConstants {
	public static final Key UNKNOWN = new Key(-1);

	private InputConstants() {
	}

	public static final int ESCAPE = 256;
	public static final int BACKSPACE = 259;

	/** A key by its name: "escape", "backspace", or a single letter or digit. */
	public static Key getKey(String name) {
		if (name.equals("escape") || name.equals("backspace")) {
			return new Key(name.equals("escape") ? ESCAPE : BACKSPACE);
		}
		return name.length() == 1 ? new Key(Character.toUpperCase(name.charAt(0))) : UNKNOWN;
	}

	public enum Type {
		KEYSYM
	}

	public record Key(int value) {
		public int getValue() {
			return value;
		}
	}
}
