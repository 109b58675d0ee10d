// Stand-in for Minecraft's BlockHitResult: the block that the player is aiming at.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos blockPos) {
	public BlockPos getBlockPos() {
		return blockPos;
	}
}
