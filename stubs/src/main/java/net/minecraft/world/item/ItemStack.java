// Stand-in for Minecraft's ItemStack: an item in a hand.
package net.minecraft.world.item;

public record ItemStack(Item item) {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);

	public boolean is(Item other) {
		return item == other;
	}
}
