// Stand-in for Minecraft's RespawnAnchorBlock: a block that holds 0 to 4 charges.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RespawnAnchorBlock extends Block {
	public static final IntegerProperty CHARGE = new IntegerProperty("charges");

	public RespawnAnchorBlock() {
		super("respawn_anchor");
	}
}
