// Stand-in for Minecraft's MultiPlayerGameMode: sends the local player's attacks and block uses to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
	public void attack(Player player, Entity target) {
		System.out.println("attack sent: " + player.getName() + " -> " + target.getName());
	}

	/**
	 * Always gives SUCCESS; Minecraft's result depends on the held item and the block.
	 */
	public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
		String block = Minecraft.getInstance().level.getBlockState(hitResult.getBlockPos()).block().getName();
		System.out.println("use sent: " + player.getItemInHand(hand).item().name() + " on " + block + " at " + hitResult.getBlockPos());
		return InteractionResult.SUCCESS;
	}
}
