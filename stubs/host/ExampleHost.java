// Example host: plays Forge's part for the mod; not the real game.
package host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent.Register;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import tld.sullysmod.modid.SullysModMod;
import tld.sullysmod.modid.SullysModModVariables.MapVariables;
import tld.sullysmod.modid.SullysModModVariables.WorldVariables;

public class ExampleHost {
	public static final Map<Class<?>, Register<?>> registries = new LinkedHashMap<>();
	public static final List<Object> client = new ArrayList<>();
	public static ServerPlayerEntity player;

	public static void main(String[] args) throws Exception {
		new SullysModMod();
		EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Forge posts registry events for more types than these five.
		for (Class<?> type : new Class<?>[] {Block.class, Item.class, Biome.class, EntityType.class, SoundEvent.class}) {
			registries.put(type, new Register<>(type));
			modBus.post(registries.get(type));
			System.out.println(type.getSimpleName() + ": " + registries.get(type).keySet());
		}
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
		player = new ServerPlayerEntity(new World(false, null));
		seeClient();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent().with(player));
		seeClient();
		player.field_70170_p = new World(false, player.field_70170_p);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent().with(player));
		seeClient();
		System.out.println("Client's variables before login, after it and after the change of dimension: " + client);
	}

	static void seeClient() {
		Collections.addAll(client, MapVariables.clientSide, WorldVariables.clientSide);
	}
}
