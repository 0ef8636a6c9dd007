/*
 * Loads the black_hole structure and places it through the host's generate command, then checks
 * the blocks and the loot chest it left. It also checks that a template manager with no templates
 * gives no structure start, and that a saved piece's NBT keeps its rotation when read back.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.worldgen.structure.BlackHoleTemplateStructure;
import com.alrorio.worldgen.structure.BlackHoleTemplateStructurePiece;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2621;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3443;
import net.minecraft.class_3485;
import net.minecraft.class_6625;
import org.junit.jupiter.api.Test;

// The black hole structure from its data file, placed as world generation places it.
class StructureTest {
    private static final ExampleHost HOST = TestHost.HOST;
    private static final class_2960 BLACK_HOLE = class_2960.method_60655("alrorio", "black_hole");

    @Test
    void generatesTheObsidianChamberWithItsLootChest() {
        TestHost.at(6400, 40);
        // Fills the 7-by-7-by-7 cube around the chamber centre with stone, so any cell the
        // template leaves alone stays stone. The count below splits those 343 cells into 26 air, 1
        // chest, 98 obsidian and 218 stone.
        HOST.run("fill 6405 71 5 6411 77 11 minecraft:stone");
        assertTrue(HOST.run("generate alrorio:black_hole 400 0").contains("1 pieces placed"));
        // The 15x30x15 template starts at (6401, 64, 1), so the chamber is centred on (6408, 74, 8).
        assertEquals("blocks {minecraft:air=26, minecraft:chest=1, minecraft:obsidian=98, minecraft:stone=218}\n",
                HOST.run("count 6405 71 5 6411 77 11"));
        // The chest sits one block below the chamber centre, and a block entity there must carry
        // the loot table the template assigns.
        class_2338 chest = new class_2338(6408, 73, 8);
        assertSame(class_2246.field_10034, HOST.world().method_8320(chest).method_26204());
        class_2621 lootable = assertInstanceOf(class_2621.class, HOST.world().method_8321(chest));
        assertEquals(class_2960.method_60655("alrorio", "chests/black_hole_chamber"), lootable.lootTable().method_29177());
        // A nonzero seed shows the chest got a seed of its own when it was placed.
        assertNotEquals(0L, lootable.lootTableSeed());
    }

    @Test
    void aTemplateWithNoSizeGivesNoStart() {
        class_3195 structure = assertInstanceOf(BlackHoleTemplateStructure.class, class_3195.read(BLACK_HOLE));
        // With a null parent, only the bootstrap loader is searched, so no mod template is found
        // and the template's size stays unset.
        class_3485 noTemplates = new class_3485(new ClassLoader(null) {
        });
        // Looking for a start at chunk (410, 0) must give an empty result rather than throwing.
        assertTrue(structure.method_47932(new class_3195.class_7149(noTemplates, new class_1923(410, 0))).isEmpty());
    }

    @Test
    void aSavedPieceLoadsBackWithItsRotation() {
        class_6625 context = new class_6625(new class_3485());
        // Saves a piece rotated clockwise_90. Its Rot entry holds the rotation's lower-case name.
        class_2487 saved = new BlackHoleTemplateStructurePiece(context.templateManager(), new class_2338(6561, 64, 1),
                class_2470.CLOCKWISE_90).method_14946(context);
        assertEquals("clockwise_90", saved.get("Rot"));
        // Reading back through the general piece loader must rebuild the same piece class. Saving
        // that piece again must write the same Rot.
        class_3443 loaded = class_3443.fromNbt(context, saved);
        assertInstanceOf(BlackHoleTemplateStructurePiece.class, loaded);
        assertEquals("clockwise_90", loaded.method_14946(context).get("Rot"));
    }
}
