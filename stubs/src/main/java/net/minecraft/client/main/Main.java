// Stand-in for the game's main loop: reads one command a line from standard input (a line starting with
// '#' is a comment), runs it, then runs one client tick.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundDamageEventPacket;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class Main {
	private Main() {
	}

	/**
	 * Plays a script from standard input, with one client tick after each command; Minecraft's
	 * Main instead parses launch options and runs the game until it is closed.
	 */
	public static void main(String[] args) throws Exception {
		Minecraft client = Minecraft.getInstance();
		client.getConnection().handleLogin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			String command = line.trim();
			if (command.isEmpty() || command.startsWith("#")) {
				continue;
			}
			try {
				run(client, command.split("\\s+"), command);
			} catch (RuntimeException exception) {
				System.out.println("error: " + exception);
			}
			client.tick();
		}
	}

	private static void run(Minecraft client, String[] w, String command) throws InterruptedException {
		ClientLevel level = client.level;
		ClientPacketListener connection = client.getConnection();
		switch (w[0]) {
			case "player" -> level.addEntity(new RemotePlayer(ClientPacketListener.profile(w[1]), vec(w), w.length > 5 && w[5].equals("spectator")));
			case "crystal" -> level.addEntity(new EndCrystal(w[1], vec(w)));
			case "block" -> {
				Block block = Blocks.byName(w[4]);
				int charge = w.length > 5 ? Integer.parseInt(w[5]) : 0;
				level.setBlock(pos(w), new BlockState(block, block == Blocks.RESPAWN_ANCHOR ? Map.of(RespawnAnchorBlock.CHARGE, charge) : Map.of()));
			}
			case "dimension" -> level.setDimension(Level.DIMENSIONS.stream()
					.filter(key -> key.location().path().equals(w[1])).findFirst().orElseThrow());
			case "hold" -> client.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.byName(w[1])));
			case "attack" -> client.gameMode.attack(client.player, entity(level, w[1]));
			case "use" -> System.out.println("result: " + client.gameMode.useItemOn(client.player, InteractionHand.MAIN_HAND, new BlockHitResult(pos(w))));
			case "damage" -> connection.receive(new ClientboundDamageEventPacket(
					entity(level, w[1]).getId(), w.length > 2 ? entity(level, w[2]).getId() : -1));
			case "kill" -> connection.receive(new ClientboundPlayerCombatKillPacket(entity(level, w[1]).getId()));
			case "event" -> connection.receive(new ClientboundEntityEventPacket(entity(level, w[1]).getId(), Byte.parseByte(w[2])));
			case "wait" -> {
				// Real time passes, with a client tick every 50 ms.
				for (long left = Long.parseLong(w[1]); left > 0; left -= 50) {
					Thread.sleep(Math.min(50, left));
					client.tick();
				}
			}
			// Drops only the local player and keeps the level; leaving a server in Minecraft also
			// clears the client's level.
			case "leave" -> {
				level.removeEntity(client.player);
				client.player = null;
				System.out.println("left; the level ticks on");
			}
			case "join" -> connection.handleLogin();
			case "bind" -> KeyMapping.ALL.stream().filter(mapping -> mapping.getName().equals(w[1])).findFirst().orElseThrow()
					.setKey(InputConstants.getKey(w[2]));
			case "key" -> {
				InputConstants.Key key = InputConstants.getKey(w[1]);
				if (client.screen == null || !client.screen.keyPressed(key.getValue())) {
					KeyMapping.click(key);
				}
			}
			case "click" -> client.screen.mouseClicked(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
			case "type" -> client.screen.charTyped(command.substring(4).trim());
			case "modmenu" -> {
				// Mod Menu's list of mods, and its settings button for lootlock.
				Screen mods = new Screen(Component.literal("Mods"));
				client.setScreen(mods);
				ModMenuApi api = (ModMenuApi) FabricLoader.getInstance().getEntrypoint("modmenu", "lootlock");
				client.setScreen(api.getModConfigScreenFactory().create(mods));
			}
			case "render" -> client.render();
			default -> System.out.println("unknown command: " + w[0]);
		}
	}

	private static Entity entity(ClientLevel level, String name) {
		return level.entities().stream().filter(entity -> entity.getName().equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no entity named " + name));
	}

	private static Vec3 vec(String[] w) {
		return new Vec3(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
	}

	private static BlockPos pos(String[] w) {
		return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}
}
