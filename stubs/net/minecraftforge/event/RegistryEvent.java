// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.LinkedHashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class RegistryEvent {
	public static class Register<T extends ForgeRegistryEntry<T>> extends LinkedHashMap<ResourceLocation, T> {
		public final Class<?> type;

		public Register(Class<?> type) {
			this.type = type;
		}

		public Register<T> getRegistry() {
			return this;
		}

		public void register(T value) {
			// A null name simply becomes a key here; Forge rejects unnamed entries.
			put(value.getRegistryName(), value);
		}
	}
}
