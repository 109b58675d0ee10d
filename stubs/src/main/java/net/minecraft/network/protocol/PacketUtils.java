// Stand-in for Minecraft's PacketUtils: a handler called off the client thread hands its packet to the
// client thread and stops there.
package net.minecraft.network.protocol;

import net.minecraft.client.Minecraft;
import net.minecraft.server.RunningOnDifferentThreadException;

public final class PacketUtils {
	private PacketUtils() {
	}

	public static <T> void ensureRunningOnSameThread(Packet<T> packet, T listener, Minecraft minecraft) {
		if (!minecraft.isSameThread()) {
			minecraft.execute(() -> packet.handle(listener));
			throw new RunningOnDifferentThreadException();
		}
	}
}
