/*
 * Keeps the mod's saved variables in two scopes and carries them to the client. On a server world,
 * WorldVariables live in that world and MapVariables in its overworld, so every dimension shares
 * one map object; client worlds get the static clientSide copies instead. A sync message writes a
 * type tag and then the data's NBT, is read back in that order into a fresh object, and handler
 * puts that object into the matching clientSide field.
 */
package tld.sullysmod.modid;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.network.NetworkEvent;

public class SullysModModVariables {
	public static class WorldVariables extends WorldSavedData {
		public static final String DATA_NAME = "sullys_mod_worldvars";
		/**
		 * Starts as an empty instance, so client reads made before any sync get an object rather
		 * than null.
		 */
		public static WorldVariables clientSide = new WorldVariables();

		public WorldVariables() {
			super(DATA_NAME);
		}

		public static WorldVariables get(World world) {
			return world.field_72995_K ? clientSide : world.getOrCreate(WorldVariables::new, DATA_NAME);
		}
	}

	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "sullys_mod_mapvars";
		public static MapVariables clientSide = new MapVariables();

		public MapVariables() {
			super(DATA_NAME);
		}

		public static MapVariables get(World world) {
			return world.field_72995_K ? clientSide : world.overworld.getOrCreate(MapVariables::new, DATA_NAME);
		}
	}

	public static class WorldSavedDataSyncMessage {
		public int type;
		public WorldSavedData data;

		public WorldSavedDataSyncMessage(PacketBuffer buffer) {
			this.type = buffer.readInt();
			// Type 0 means map data and any other number means world data, so sender and receiver
			// must keep that numbering.
			this.data = this.type == 0 ? new MapVariables() : new WorldVariables();
			this.data.read(buffer.readCompoundTag());
		}

		public WorldSavedDataSyncMessage(int type, WorldSavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(WorldSavedDataSyncMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.type);
			buffer.writeCompoundTag(message.data.write(new CompoundNBT()));
		}

		public static void handler(WorldSavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The old clientSide object is replaced, not copied into, so code still holding it
			// keeps the old values.
			context.enqueueWork(() -> {
				if (message.type == 0)
					MapVariables.clientSide = (MapVariables) message.data;
				else
					WorldVariables.clientSide = (WorldVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}
}
