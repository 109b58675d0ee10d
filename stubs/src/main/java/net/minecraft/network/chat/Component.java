// Stand-in for Minecraft's Component: a piece of text shown to the player.
package net.minecraft.network.chat;

public final class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component empty() {
		return new Component("");
	}

	public String getString() {
		return text;
	}
}
