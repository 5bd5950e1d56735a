// Stand-in for Minecraft.
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;

public class WorldSavedData {
	public WorldSavedData(String name) {
	}

	/**
	 * Does nothing here; Minecraft declares read and write abstract.
	 */
	public void read(CompoundNBT nbt) {
	}

	public CompoundNBT write(CompoundNBT compound) {
		return compound;
	}
}
