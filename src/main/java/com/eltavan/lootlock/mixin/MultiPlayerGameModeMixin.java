/*
 * Intercepts the start of two MultiPlayerGameMode methods, attack and useItemOn. When the guard
 * says to block, the hook notifies the guard and either cancels the attack or returns the guard's
 * result for the use, so the vanilla body does not run. Attacks on players that are not blocked
 * are recorded with the combat tracker.
 */
package com.eltavan.lootlock.mixin;

import com.eltavan.lootlock.LootLockClient;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public class MultiPlayerGameModeMixin {
    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void lootlock$blockCrystalAttack(Player player, Entity target, CallbackInfo ci) {
        // The guard is checked before recording, so blocked attacks never reach recordLocalAttack.
        if (LootLockClient.guard().shouldBlockAttack(target)) {
            LootLockClient.guard().notifyBlocked();
            ci.cancel();
            return;
        }
        if (target instanceof Player victim) {
            LootLockClient.combat().recordLocalAttack(victim);
        }
    }

    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    private void lootlock$blockRiskyUse(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult, CallbackInfoReturnable<InteractionResult> cir) {
        if (LootLockClient.guard().shouldBlockUseOn(player, hand, hitResult)) {
            LootLockClient.guard().notifyBlocked();
            // Setting a return value on this cancellable callback ends useItemOn with that result.
            cir.setReturnValue(LootLockClient.guard().blockedUseResult());
        }
    }
}
