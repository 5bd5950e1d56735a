// Stand-in for Minecraft.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class ServerPlayerEntity {
	public World field_70170_p;

	/**
	 * Unlike Minecraft, this player is built from a World alone.
	 */
	public ServerPlayerEntity(World world) {
		field_70170_p = world;
	}
}
