/*
 * Checks what mod start-up left in the shared test host: the ids that blocks, items, entity types
 * and structure types are registered under, the creative tab's entries and order, the direction
 * each network payload type is registered for, and the join and command callbacks. Most tests only
 * read state set at boot. The last test also moves the player and runs /voidrealm, which changes
 * the world the shared host reports afterwards.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.entity.OrbitalEntityRegistry;
import com.alrorio.network.BlackHoleSummonVfxPayload;
import com.alrorio.network.OrbitalStrikeVfxPayload;
import com.alrorio.network.SelectAbilityC2SPayload;
import com.alrorio.worldgen.OrbitalStructureRegistry;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

// What the main entry point and the static registrations leave in the game's registries.
class LoadingTest {
    /**
     * This is the one host from TestHost, so every test here shares the same player, server and
     * worlds, and a change one test makes is seen by the others.
     */
    private static final ExampleHost HOST = TestHost.HOST;

    /**
     * Builds an id in the mod's "alrorio" namespace, so id("void_stone") names alrorio:void_stone.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("alrorio", path);
    }

    @Test
    void registersBlocksItemsAndEntityTypesUnderTheirIds() {
        // The altar is checked by identity, so the registry must hold the very block constant that
        // AlroRioMod exposes. The other blocks only need to be present under their id.
        assertSame(AlroRioMod.ALTAR_OF_SUMMONING, class_7923.field_41175.get(id("altar_of_summoning")));
        for (String block : List.of("void_stone", "void_cobble", "void_grass", "void_portal", "void_dragon_egg")) {
            // The id path is passed as the failure message, so a missing entry is named in the
            // report.
            assertNotNull(class_7923.field_41175.get(id(block)), block);
        }
        // The altar, void stone, cobble, grass and egg appear again here because their block items
        // are registered separately from the blocks. The blade, black hole and spawn eggs have
        // only an item.
        for (String item : List.of("altar_of_summoning", "void_stone", "void_cobble", "void_grass", "void_dragon_egg",
                "orbital_blade", "black_hole", "void_crawler_spawn_egg", "void_dragon_spawn_egg")) {
            assertNotNull(class_7923.field_41178.get(id(item)), item);
        }
        assertSame(OrbitalEntityRegistry.VOID_CAT, class_7923.field_41177.get(id("void_cat")));
        assertSame(OrbitalEntityRegistry.VOID_CRAWLER, class_7923.field_41177.get(id("void_crawler")));
        assertSame(OrbitalEntityRegistry.VOID_DRAGON, class_7923.field_41177.get(id("void_dragon")));
        // Each entity type has its default attributes.
        assertNotNull(OrbitalEntityRegistry.VOID_CAT.attributes.createInstance(class_5134.field_23716));
        assertNotNull(OrbitalEntityRegistry.VOID_CRAWLER.attributes.createInstance(class_5134.field_23716));
        assertNotNull(OrbitalEntityRegistry.VOID_DRAGON.attributes.createInstance(class_5134.field_23716));
        // Structure types and structure piece types sit in their own registries and are compared
        // by identity against the constants in OrbitalStructureRegistry.
        assertSame(OrbitalStructureRegistry.BLACK_HOLE_TEMPLATE_STRUCTURE_TYPE, class_7923.field_41147.get(id("black_hole_template")));
        assertSame(OrbitalStructureRegistry.BLACK_HOLE_TEMPLATE_PIECE_TYPE, class_7923.field_41146.get(id("black_hole_template_piece")));
    }

    @Test
    void tabListsItsNineEntriesInOrderWithTheBlackHoleAsIcon() {
        // Reduces each displayed stack to its item, so the comparison ignores counts and
        // components. List.equals compares position by position, so a change in order fails the
        // test just as a missing entry does.
        List<class_1792> entries = AlroRioMod.ORBITAL_TAB.method_47313().stream().map(class_1799::method_7909).toList();
        assertEquals(List.of(AlroRioMod.ALTAR_OF_SUMMONING_ITEM, AlroRioMod.BLACK_HOLE, AlroRioMod.ORBITAL_BLADE,
                AlroRioMod.VOID_STONE_ITEM, AlroRioMod.VOID_COBBLE_ITEM, AlroRioMod.VOID_GRASS_ITEM, AlroRioMod.VOID_DRAGON_EGG_ITEM,
                AlroRioMod.VOID_CRAWLER_SPAWN_EGG, AlroRioMod.VOID_DRAGON_SPAWN_EGG), entries);
        // The tab's icon stack must hold the BLACK_HOLE item itself, not just another item that
        // looks like it.
        assertSame(AlroRioMod.BLACK_HOLE, AlroRioMod.ORBITAL_TAB.method_7747().method_7909());
        assertEquals("Orbital", AlroRioMod.ORBITAL_TAB.method_7737().getString());
    }

    @Test
    void payloadTypesTravelOnlyInTheirDirection() {
        // Each id is checked against both directions. A payload registered the wrong way, or both
        // ways, fails one of the paired assertTrue and assertFalse checks. The black hole payload
        // is checked only for server-to-client.
        assertTrue(PayloadTypeRegistry.playC2S().isRegistered(SelectAbilityC2SPayload.ID));
        assertFalse(PayloadTypeRegistry.playS2C().isRegistered(SelectAbilityC2SPayload.ID));
        assertTrue(PayloadTypeRegistry.playS2C().isRegistered(BlackHoleSummonVfxPayload.ID));
        assertTrue(PayloadTypeRegistry.playS2C().isRegistered(OrbitalStrikeVfxPayload.ID));
        assertFalse(PayloadTypeRegistry.playC2S().isRegistered(OrbitalStrikeVfxPayload.ID));
        // A server-to-client send of a client-to-server type is refused, as the game refuses it.
        assertThrows(IllegalArgumentException.class, () -> ServerPlayNetworking.send(HOST.player, new SelectAbilityC2SPayload(1)));
    }

    @Test
    void joinAndCommandCallbacksAreWired() {
        // The join callback tagged the player when it gave the guide book at boot.
        assertTrue(HOST.player.method_5752().contains("alrorio.received_guide.v8"));
        // Puts the player at a known spot before the command runs. "command returned 1" is the
        // host's report of the command's return value, and the last line reads the key of the
        // world the host now reports.
        TestHost.at(0, 0);
        assertTrue(HOST.run("/voidrealm").contains("command returned 1"));
        assertEquals("alrorio:void_realm", HOST.world().method_27983().method_29177().toString());
    }
}
