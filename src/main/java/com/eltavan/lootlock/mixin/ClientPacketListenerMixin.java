/*
 * Observes three client packet handlers and feeds the combat tracker. Damage events that target a
 * player record the victim together with the entity behind the damage source. Combat-kill packets
 * and entity events with id 3 that concern a player both report a death. Each hook returns early
 * when no level is loaded or the entity is not a Player, and none of them cancels the packet.
 */
package com.eltavan.lootlock.mixin;

import com.eltavan.lootlock.LootLockClient;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundDamageEventPacket;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * All hooks run in the vanilla handlers right after their thread check, so only on the client
 * thread, before the game applies the packet, and only observe it.
 */
@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {
    /**
     * Names the method without a signature; the same target string is used by all three
     * injections.
     */
    private static final String THREAD_CHECK = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread";

    /**
     * Shadows the listener's level field; it is null until a world is loaded, which is why every
     * hook checks it first.
     */
    @Shadow
    private ClientLevel level;

    @Inject(method = "handleDamageEvent", at = @At(value = "INVOKE", target = THREAD_CHECK, shift = At.Shift.AFTER))
    private void lootlock$trackDamagePacket(ClientboundDamageEventPacket packet, CallbackInfo ci) {
        if (this.level == null) {
            return;
        }

        // The id lookup can miss if the entity is not loaded, and then the instanceof check
        // returns early.
        Entity target = this.level.getEntity(packet.entityId());
        if (!(target instanceof Player victim)) {
            return;
        }

        // Any exception is swallowed so a source that cannot be resolved never stops the vanilla
        // handler that runs next; source.getEntity() is passed through even when it has no entity.
        try {
            DamageSource source = packet.getSource(this.level);
            LootLockClient.combat().recordDamage(victim, source.getEntity());
        } catch (Exception ignored) {
            // Failures while resolving the damage source are ignored.
        }
    }

    @Inject(method = "handlePlayerCombatKill", at = @At(value = "INVOKE", target = THREAD_CHECK, shift = At.Shift.AFTER))
    private void lootlock$trackCombatKill(ClientboundPlayerCombatKillPacket packet, CallbackInfo ci) {
        if (this.level == null) {
            return;
        }

        // Both the kill packet here and the entity-event hook below lead to the same
        // handlePlayerDeath call.
        Entity entity = this.level.getEntity(packet.playerId());
        if (entity instanceof Player victim) {
            LootLockClient.combat().handlePlayerDeath(victim);
        }
    }

    @Inject(method = "handleEntityEvent", at = @At(value = "INVOKE", target = THREAD_CHECK, shift = At.Shift.AFTER))
    private void lootlock$trackDeathStatus(ClientboundEntityEventPacket packet, CallbackInfo ci) {
        if (this.level == null || packet.getEventId() != 3) {
            return;
        }

        Entity entity = packet.getEntity(this.level);
        if (entity instanceof Player victim) {
            LootLockClient.combat().handlePlayerDeath(victim);
        }
    }
}
