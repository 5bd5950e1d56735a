/*
 * Builds the mod's registry of content elements and its sound table, and syncs saved variables to
 * players over the network. The constructor fills the shared sound map, creates every element
 * class marked with Tag from the mod's scan data, sorts the elements by sort id and runs their
 * initElements hooks in that order. It then registers the sync message and subscribes this
 * instance to the event bus. Elements get this instance in their constructors and can reach the
 * public lists and addNetworkMessage through it, so message ids depend on the order of these
 * calls.
 */
package tld.sullysmod.modid;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class SullysModModElements {
	/**
	 * Holds the created elements, kept sorted by sortid once the constructor has run; the getters
	 * hand out these same live lists, not copies.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Suppliers rather than built objects, so each object is made only when a reader calls get().
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<Biome>> biomes = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	/**
	 * Static, so every instance shares one map; keys are unique, so building a second instance
	 * replaces each entry with a new SoundEvent under the same name.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	/**
	 * Each sound key uses the same path as the SoundEvent it maps to, and registerSounds later
	 * sets that key as the registry name.
	 */
	public SullysModModElements() {
		sounds.put(new ResourceLocation("sullys_mod", "babywitherambient"),
				new SoundEvent(new ResourceLocation("sullys_mod", "babywitherambient")));
		sounds.put(new ResourceLocation("sullys_mod", "babywitherdeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "babywitherdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "babywitherhurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "babywitherhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "babywithershoot"),
				new SoundEvent(new ResourceLocation("sullys_mod", "babywithershoot")));
		sounds.put(new ResourceLocation("sullys_mod", "hermitambient"),
				new SoundEvent(new ResourceLocation("sullys_mod", "hermitambient")));
		sounds.put(new ResourceLocation("sullys_mod", "hermitdeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "hermitdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "hermithurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "hermithurt")));
		sounds.put(new ResourceLocation("sullys_mod", "nautilusambient"),
				new SoundEvent(new ResourceLocation("sullys_mod", "nautilusambient")));
		sounds.put(new ResourceLocation("sullys_mod", "nautilusdeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "nautilusdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "nautilushurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "nautilushurt")));
		sounds.put(new ResourceLocation("sullys_mod", "scarabambient"),
				new SoundEvent(new ResourceLocation("sullys_mod", "scarabambient")));
		sounds.put(new ResourceLocation("sullys_mod", "scarabdeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "scarabdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "scarabhurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "scarabhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "goblinambient"),
				new SoundEvent(new ResourceLocation("sullys_mod", "goblinambient")));
		sounds.put(new ResourceLocation("sullys_mod", "goblindeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "goblindeath")));
		sounds.put(new ResourceLocation("sullys_mod", "goblinhurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "goblinhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "snappingturtlebite"),
				new SoundEvent(new ResourceLocation("sullys_mod", "snappingturtlebite")));
		sounds.put(new ResourceLocation("sullys_mod", "snappingturtledeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "snappingturtledeath")));
		sounds.put(new ResourceLocation("sullys_mod", "snappingturtlehurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "snappingturtlehurt")));
		sounds.put(new ResourceLocation("sullys_mod", "jellyfishdeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "jellyfishdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "jellyfishhurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "jellyfishhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "birdambient"),
				new SoundEvent(new ResourceLocation("sullys_mod", "birdambient")));
		sounds.put(new ResourceLocation("sullys_mod", "birddeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "birddeath")));
		sounds.put(new ResourceLocation("sullys_mod", "birdhurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "birdhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "tortoisedeath"),
				new SoundEvent(new ResourceLocation("sullys_mod", "tortoisedeath")));
		sounds.put(new ResourceLocation("sullys_mod", "tortoisehurt"),
				new SoundEvent(new ResourceLocation("sullys_mod", "tortoisehurt")));
		try {
			// Instantiate every direct ModElement subclass annotated with @ModElement.Tag in this mod's jar
			ModFileScanData modFileInfo = ModList.get().getModFileById("sullys_mod").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = modFileInfo.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses qualify; a tagged class that extends another
					// ModElement subclass is skipped. Each must have a public constructor taking
					// exactly this class.
					if (clazz.getSuperclass() == ModElement.class)
						elements.add((ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sorts ascending by sortid, so an element with sortid 2 runs initElements before one with
		// sortid 5.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
		// Registered after initElements, so any messages the elements add in that hook take the
		// lower ids; with two such calls they get 0 and 1 and this message gets 2.
		addNetworkMessage(SullysModModVariables.WorldSavedDataSyncMessage.class, SullysModModVariables.WorldSavedDataSyncMessage::buffer, SullysModModVariables.WorldSavedDataSyncMessage::new,
				SullysModModVariables.WorldSavedDataSyncMessage::handler);
		// Registers this object's SubscribeEvent methods, the player login and dimension change
		// handlers.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Registers each sound in the shared map and names it with its map key.
	 */
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Runs the sends only when the player's field_70170_p.field_72995_K is false; the
		// ServerPlayerEntity cast inside the suppliers depends on that check.
		if (!event.getPlayer().field_70170_p.field_72995_K) {
			// Either lookup may return null; each message is sent only when its data exists.
			WorldSavedData mapdata = SullysModModVariables.MapVariables.get(event.getPlayer().field_70170_p);
			WorldSavedData worlddata = SullysModModVariables.WorldVariables.get(event.getPlayer().field_70170_p);
			// Message type 0 carries map variables, type 1 world variables
			if (mapdata != null)
				SullysModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new SullysModModVariables.WorldSavedDataSyncMessage(0, mapdata));
			if (worlddata != null)
				SullysModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new SullysModModVariables.WorldSavedDataSyncMessage(1, worlddata));
		}
	}

	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		// On a dimension change only the world variables (type 1) are sent; map variables are not
		// sent again.
		if (!event.getPlayer().field_70170_p.field_72995_K) {
			WorldSavedData worlddata = SullysModModVariables.WorldVariables.get(event.getPlayer().field_70170_p);
			if (worlddata != null)
				SullysModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new SullysModModVariables.WorldSavedDataSyncMessage(1, worlddata));
		}
	}

	/**
	 * Next free channel id, starting at 0 and counting up once per addNetworkMessage call.
	 */
	private int messageID = 0;

	/**
	 * Registers one message type on the channel under the current id. Ids come from call order, so
	 * both sides must make the same calls in the same order for ids to match.
	 */
	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		SullysModMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Block>> getBlocks() {
		return blocks;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<Biome>> getBiomes() {
		return biomes;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	/**
	 * Base type for content elements; the hooks do nothing by default and subclasses override the
	 * ones they need.
	 */
	public static class ModElement implements Comparable<ModElement> {
		protected final SullysModModElements elements;
		/**
		 * Sets the order of elements in the sorted list and therefore the order in which
		 * initElements runs.
		 */
		protected final int sortid;

		public ModElement(SullysModModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Called once for each element during construction, after sorting.
		 */
		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		public void serverLoad(FMLServerStartingEvent event) {
		}

		/**
		 * Left out of non-client builds, so nothing in it may be needed on a dedicated server.
		 */
		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Gives a negative, zero or positive result, so sortid 5 against 2 gives 3 and the
			// element with 2 sorts first.
			return this.sortid - other.sortid;
		}

		/**
		 * The constructor matches this marker by its class name in the mod's scan data, so moving
		 * or renaming it changes what is found.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}
	}
}
