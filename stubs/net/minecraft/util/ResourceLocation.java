// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.AbstractMap;

public class ResourceLocation extends AbstractMap.SimpleImmutableEntry<String, String> {
	public ResourceLocation(String namespace, String path) {
		// No check on characters here; Minecraft rejects invalid namespaces and paths.
		super(namespace, path);
	}

	@Override
	public String toString() {
		return getKey() + ":" + getValue();
	}
}
