// Stand-in for Minecraft's client: the local player, the level, the open screen, and what a tick and a
// frame run, and the tasks that other threads hand to the client thread.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private static final int GUI_WIDTH = 640;
	private static final int GUI_HEIGHT = 360;

	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public final Font font = new Font();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	private final ClientPacketListener connection = new ClientPacketListener(this);
	private final SoundManager soundManager = new SoundManager();
	private final Thread thread = Thread.currentThread();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	/** Shows a screen, laid out at the GUI size, or none. */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(this, GUI_WIDTH, GUI_HEIGHT);
		}
		System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
	}

	public boolean isSameThread() {
		return Thread.currentThread() == thread;
	}

	/** Runs the task on the client thread at the start of its next tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/**
	 * One client tick: the handed-on tasks run, the level's tick starts while there is a level, then
	 * the client's tick ends.
	 */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		if (level != null) {
			ClientTickEvents.START_LEVEL_TICK.listeners().forEach(listener -> listener.onStartTick(level));
		}
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
	}

	/** One frame: the HUD, then the open screen. */
	public void render() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT);
		HudElementRegistry.render(graphics, 0.0F);
		if (screen != null) {
			screen.extractRenderState(graphics, 0, 0, 0.0F);
		}
	}
}
