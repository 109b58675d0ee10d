// Stand-in for Minecraft's Packet: a message from the server, handed to its listener.
package net.minecraft.network.protocol;

public interface Packet<T> {
	void handle(T listener);
}
