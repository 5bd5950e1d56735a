// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.nbt.CompoundNBT;

public class PacketBuffer extends ArrayDeque<Object> {
	public void writeInt(int value) {
		// Values queue as objects here, not as bytes as in Minecraft's PacketBuffer.
		add(value);
	}

	public int readInt() {
		return (Integer) remove();
	}

	public void writeCompoundTag(CompoundNBT nbt) {
		add(nbt);
	}

	public CompoundNBT readCompoundTag() {
		return (CompoundNBT) remove();
	}
}
