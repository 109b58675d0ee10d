// Stand-in for Minecraft's Items: the items that the stand-in client knows, by name.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class Items {
	private static final Map<String, Item> BY_NAME = new HashMap<>();
	public static final Item AIR = register("air");
	public static final Item END_CRYSTAL = register("end_crystal");
	public static final Item GLOWSTONE = register("glowstone");

	private Items() {
	}

	private static Item register(String name) {
		Item item = new Item(name);
		BY_NAME.put(name, item);
		return item;
	}

	/**
	 * Throws on an unknown name; Minecraft's item registry gives air instead.
	 */
	public static Item byName(String name) {
		Item item = BY_NAME.get(name);
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + name);
		}
		return item;
	}
}
