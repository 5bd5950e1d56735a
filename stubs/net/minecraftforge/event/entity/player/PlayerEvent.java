// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerEvent {
	private ServerPlayerEntity player;

	public ServerPlayerEntity getPlayer() {
		return player;
	}

	/**
	 * Unlike Forge, the player is set after construction, through this.
	 */
	public PlayerEvent with(ServerPlayerEntity player) {
		this.player = player;
		return this;
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
	}
}
