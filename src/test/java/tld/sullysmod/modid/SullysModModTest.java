/*
 * Boots the mod once through ExampleHost and checks what that run left behind. The tagged element
 * classes log their calls into the static calls list for the first test. The second test reads the
 * host's registries. The third compares the client-variable snapshots that the host took before
 * login, after login and after a change of dimension.
 */
package tld.sullysmod.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.ExampleHost;
import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import tld.sullysmod.modid.SullysModModVariables.MapVariables;
import tld.sullysmod.modid.SullysModModVariables.WorldVariables;

public class SullysModModTest {
	static final List<String> calls = new ArrayList<>();

	/**
	 * Declared first but numbered 2, so the expected order shows elements sorted by that number,
	 * not by declaration.
	 */
	@SullysModModElements.ModElement.Tag
	public static class SecondElement extends SullysModModElements.ModElement {
		public SecondElement(SullysModModElements elements) {
			super(elements, 2);
		}

		public void initElements() {
			calls.add("2 initElements");
			elements.getBlocks().add(() -> new Block().setRegistryName(new ResourceLocation("sullys_mod", "test_block")));
		}

		public void init(FMLCommonSetupEvent event) {
			calls.add("2 init");
		}
	}

	@SullysModModElements.ModElement.Tag
	public static class FirstElement extends SullysModModElements.ModElement {
		public FirstElement(SullysModModElements elements) {
			super(elements, 1);
		}

		public void initElements() {
			calls.add("1 initElements");
		}

		public void init(FMLCommonSetupEvent event) {
			calls.add("1 init");
		}

		public void clientLoad(FMLClientSetupEvent event) {
			calls.add("1 clientLoad");
		}

		public void serverLoad(FMLServerStartingEvent event) {
			calls.add("1 serverLoad");
		}
	}

	/**
	 * Tagged but not a direct ModElement subclass; the expected list has one entry per call, so
	 * this class must not be made, or its inherited methods would log a second "1 ..." line for
	 * each call.
	 */
	@SullysModModElements.ModElement.Tag
	public static class IndirectElement extends FirstElement {
		public IndirectElement(SullysModModElements elements) {
			super(elements);
		}
	}

	@BeforeAll
	static void loadInExampleHost() throws Exception {
		ExampleHost.main(new String[0]);
	}

	@Test
	public void directTaggedElementsAreMadeAndSetUpInSortidOrder() {
		// Both initElements calls come before any setup event; SecondElement overrides neither
		// clientLoad nor serverLoad, so those entries come only from FirstElement.
		assertEquals(Arrays.asList("1 initElements", "2 initElements", "1 init", "2 init", "1 clientLoad", "1 serverLoad"), calls);
	}

	@Test
	public void soundsAndElementBlocksAreRegistered() {
		// Entries are keyed by registry name, so this counts distinct sound names.
		assertEquals(26, ExampleHost.registries.get(SoundEvent.class).size());
		assertEquals("[sullys_mod:test_block]", ExampleHost.registries.get(Block.class).keySet().toString());
	}

	@Test
	public void onlyServerLoginsSendNewVariablesAndChangesOfDimensionNewWorldVariables() throws Exception {
		List<Object> client = ExampleHost.client;
		World world = ExampleHost.player.field_70170_p;
		// Snapshots come in map-then-world pairs at indexes 0-1, 2-3 and 4-5: login replaced both
		// client objects, while the dimension change kept the map object and replaced the world
		// object.
		assertTrue(client.get(2) != client.get(0) && client.get(3) != client.get(1));
		assertTrue(client.get(4) == client.get(2) && client.get(5) != client.get(3));
		assertTrue(client.get(4) != MapVariables.get(world) && client.get(5) != WorldVariables.get(world));
		assertTrue(MapVariables.get(world) == MapVariables.get(world.overworld) && WorldVariables.get(world) != WorldVariables.get(world.overworld));
		// A login whose world is client-side must send nothing, so both clientSide fields must
		// still be the objects seen after the dimension change.
		ExampleHost.player.field_70170_p = new World(true, null);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent().with(ExampleHost.player));
		assertTrue(MapVariables.clientSide == client.get(4) && WorldVariables.clientSide == client.get(5));
	}
}
