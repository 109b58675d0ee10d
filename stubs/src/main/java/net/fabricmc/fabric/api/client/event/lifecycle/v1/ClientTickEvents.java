// Stand-in for Fabric API's ClientTickEvents: the end of each client tick and the start of each level tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public final class ClientTickEvents {
	public static final Event<EndTick> END_CLIENT_TICK = new Event<>();
	public static final Event<StartLevelTick> START_LEVEL_TICK = new Event<>();

	private ClientTickEvents() {
	}

	public interface EndTick {
		void onEndTick(Minecraft client);
	}

	public interface StartLevelTick {
		void onStartTick(ClientLevel level);
	}
}
