// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.world.storage.WorldSavedData;

public class World extends HashMap<String, WorldSavedData> {
	public final boolean field_72995_K;
	public final World overworld;

	public World(boolean isRemote, World overworld) {
		field_72995_K = isRemote;
		this.overworld = overworld == null ? this : overworld;
	}

	/**
	 * Unlike Minecraft's World, saved data lives in this map itself.
	 */
	public <T extends WorldSavedData> T getOrCreate(Supplier<T> defaultSupplier, String name) {
		return (T) computeIfAbsent(name, key -> defaultSupplier.get());
	}
}
