// Stand-in for Minecraft's ClientPacketListener: joins a level, and handles the packets about damage
// and deaths that the server sends; they arrive on a network thread, as from a connection.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ClientboundDamageEventPacket;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.server.RunningOnDifferentThreadException;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientPacketListener {
	private final Minecraft minecraft;
	private ClientLevel level;
	private final ExecutorService network = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "network");
		thread.setDaemon(true);
		return thread;
	});

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** An offline-mode profile: the UUID follows from the name, so a player keeps it across levels. */
	public static GameProfile profile(String name) {
		return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
	}

	/** Joins a new overworld level, with the local player at 0 64 0. */
	public void handleLogin() {
		this.level = new ClientLevel();
		this.minecraft.level = this.level;
		this.minecraft.player = new LocalPlayer(profile("Steve"), new Vec3(0.0D, 64.0D, 0.0D));
		this.level.addEntity(this.minecraft.player);
		System.out.println("joined a new level as Steve");
	}

	/** The network thread hands the packet to its handler; this returns once it has. */
	public void receive(Packet<ClientPacketListener> packet) {
		CompletableFuture.runAsync(() -> {
			try {
				packet.handle(this);
			} catch (RunningOnDifferentThreadException handedOn) {
				// the client thread handles it on its next tick
			}
		}, network).join();
	}

	public void handleDamageEvent(ClientboundDamageEventPacket packet) {
		PacketUtils.ensureRunningOnSameThread(packet, this, this.minecraft);
		Entity attacker = packet.getSource(this.level).getEntity();
		System.out.println(name(packet.entityId()) + " was hurt" + (attacker == null ? "" : " by " + attacker.getName()));
	}

	public void handlePlayerCombatKill(ClientboundPlayerCombatKillPacket packet) {
		PacketUtils.ensureRunningOnSameThread(packet, this, this.minecraft);
		System.out.println(name(packet.playerId()) + " was killed");
	}

	public void handleEntityEvent(ClientboundEntityEventPacket packet) {
		PacketUtils.ensureRunningOnSameThread(packet, this, this.minecraft);
		System.out.println("entity event " + packet.getEventId() + " for " + name(packet.entityId()));
	}

	private String name(int entityId) {
		Entity entity = this.level.getEntity(entityId);
		return entity == null ? "entity " + entityId : entity.getName();
	}
}
