// Stand-in for Minecraft's Entity: its id, UUID, name and position.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final String name;
	private final UUID uuid;
	private final Vec3 position;

	public Entity(String name, UUID uuid, Vec3 position) {
		this.name = name;
		this.uuid = uuid;
		this.position = position;
	}

	public int getId() {
		return id;
	}

	/**
	 * Gives a plain String, where Minecraft's getName gives a Component.
	 */
	public String getName() {
		return name;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Vec3 position() {
		return position;
	}
}
