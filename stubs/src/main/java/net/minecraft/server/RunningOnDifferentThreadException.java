// Stand-in for Minecraft's RunningOnDifferentThreadException: ends a packet's handling on the network
// thread once the packet is handed to the client thread.
package net.minecraft.server;

public class RunningOnDifferentThreadException extends RuntimeException {
}
