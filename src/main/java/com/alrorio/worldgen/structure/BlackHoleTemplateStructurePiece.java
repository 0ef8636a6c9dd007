/*
 * Places the black hole template as a single structure piece, saves and restores its rotation
 * through NBT, and carves a small hollow chamber with a loot chest after the template is down. The
 * placement constructors and the NBT constructor all build placement settings through
 * createPlacementData. On reload, the rotation comes from the saved tag, or the default when it is
 * absent. Generation lets the parent place the template, then derives the chamber center from the
 * piece position and template size, builds the chamber and places the chest, each clipped to the
 * chunk box.
 */
package com.alrorio.worldgen.structure;

import com.alrorio.worldgen.OrbitalStructureRegistry;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3470;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_5138;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6625;
import net.minecraft.class_7924;

public class BlackHoleTemplateStructurePiece extends class_3470 {
    /**
     * The structure reads the template size under this same id before any piece exists.
     */
    public static final class_2960 TEMPLATE_ID = class_2960.method_60655("alrorio", "black_hole");
    /**
     * The NBT key written in method_14943 and read back by the NBT constructor; both must use the
     * same key.
     */
    private static final String ROTATION_KEY = "Rot";
    /**
     * With both half extents at 2, the chamber is a 5x5x5 cube: its outer layer is shell and its
     * inner 3x3x3 is interior.
     */
    private static final int CHAMBER_HALF_WIDTH = 2;
    private static final int CHAMBER_HALF_HEIGHT = 2;

    private static final class_5321<class_52> BLACK_HOLE_CHEST_LOOT_TABLE = class_5321.method_29179(
            class_7924.field_50079,
            class_2960.method_60655("alrorio", "chests/black_hole_chamber")
    );

    public BlackHoleTemplateStructurePiece(class_3485 templateManager, class_2338 startPos) {
        this(templateManager, startPos, class_2470.field_11467);
    }

    public BlackHoleTemplateStructurePiece(class_3485 templateManager, class_2338 startPos, class_2470 rotation) {
        super(
                OrbitalStructureRegistry.BLACK_HOLE_TEMPLATE_PIECE_TYPE,
                0,
                templateManager,
                TEMPLATE_ID,
                TEMPLATE_ID.toString(),
                createPlacementData(rotation),
                startPos
        );
    }

    public BlackHoleTemplateStructurePiece(class_3485 templateManager, class_2487 nbt) {
        super(
                OrbitalStructureRegistry.BLACK_HOLE_TEMPLATE_PIECE_TYPE,
                nbt,
                templateManager,
                id -> createPlacementData(nbt.method_67491(ROTATION_KEY, class_2470.field_56670).orElse(class_2470.field_11467))
        );
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        super.method_14943(context, nbt);
        // Saves the current rotation so the NBT constructor can rebuild identical placement
        // settings.
        nbt.method_67494(ROTATION_KEY, class_2470.field_56670, this.field_15434.method_15113());
    }

    @Override
    public void method_14931(
            class_5281 world,
            class_5138 structureAccessor,
            class_2794 chunkGenerator,
            class_5819 random,
            class_3341 chunkBox,
            class_1923 chunkPos,
            class_2338 pivot) {
        // The template must be placed first, because the chamber then overwrites template blocks
        // inside it.
        super.method_14931(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, pivot);

        class_2382 templateSize = this.field_15433.method_15160();
        // This repeats the structure's guard, so a zero-sized template gets no chamber.
        if (templateSize.method_10263() <= 0 || templateSize.method_10264() <= 0 || templateSize.method_10260() <= 0) {
            return;
        }

        class_2338 chamberCenter = getChamberCenter(templateSize);
        buildChamber(world, chunkBox, chamberCenter);
        placeChamberChest(world, random, chunkBox, chamberCenter);
    }

    @Override
    protected void method_15026(String metadata, class_2338 pos, class_5425 world, class_5819 random, class_3341 boundingBox) {
        // The template has no data markers to handle.
    }

    private static class_3492 createPlacementData(class_2470 rotation) {
        // Mirror and pivot are fixed and only rotation varies, which is why rotation is the only
        // setting saved to NBT.
        return new class_3492()
                .method_15123(rotation)
                .method_15125(class_2415.field_11302)
                .method_15119(class_2338.field_10980);
    }

    private class_2338 getChamberCenter(class_2382 templateSize) {
        int centerX = this.field_15432.method_10263() + templateSize.method_10263() / 2;
        int centerZ = this.field_15432.method_10260() + templateSize.method_10260() / 2;

        // The center aims at a third of the template height, clamped so the chamber stays inside.
        // For a template 30 tall starting at Y 64: minY 67, maxY 90, target 74, center 74. For a
        // template 6 tall, maxY 66 falls below minY 67, and Math.max lets minY win, giving 67.
        int minY = this.field_15432.method_10264() + CHAMBER_HALF_HEIGHT + 1;
        int maxY = this.field_15432.method_10264() + templateSize.method_10264() - CHAMBER_HALF_HEIGHT - 2;
        int targetY = this.field_15432.method_10264() + templateSize.method_10264() / 3;
        int centerY = Math.max(minY, Math.min(maxY, targetY));

        return new class_2338(centerX, centerY, centerZ);
    }

    private void buildChamber(class_5281 world, class_3341 chunkBox, class_2338 chamberCenter) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int dx = -CHAMBER_HALF_WIDTH; dx <= CHAMBER_HALF_WIDTH; dx++) {
            for (int dy = -CHAMBER_HALF_HEIGHT; dy <= CHAMBER_HALF_HEIGHT; dy++) {
                for (int dz = -CHAMBER_HALF_WIDTH; dz <= CHAMBER_HALF_WIDTH; dz++) {
                    mutable.method_10103(
                            chamberCenter.method_10263() + dx,
                            chamberCenter.method_10264() + dy,
                            chamberCenter.method_10260() + dz
                    );

                    // Each call writes only inside its own chunk box. Each chunk recomputes the
                    // same center, so the chunks the cube crosses fill in their own parts.
                    if (!chunkBox.method_14662(mutable)) {
                        continue;
                    }

                    // Any block on one of the cube's six faces gets the shell state; the rest get
                    // the interior state.
                    boolean isShell = Math.abs(dx) == CHAMBER_HALF_WIDTH
                            || Math.abs(dy) == CHAMBER_HALF_HEIGHT
                            || Math.abs(dz) == CHAMBER_HALF_WIDTH;
                    world.method_8652(
                            mutable,
                            isShell ? class_2246.field_10540.method_9564() : class_2246.field_10124.method_9564(),
                            3
                    );
                }
            }
        }
    }

    private void placeChamberChest(class_5281 world, class_5819 random, class_3341 chunkBox, class_2338 chamberCenter) {
        class_2338 chestPos = chamberCenter.method_10087(1);
        // Only the chest position is checked against the chunk box. When it lies outside, this
        // chunk places neither chest nor floor, leaving both to the chunk that contains it.
        if (!chunkBox.method_14662(chestPos)) {
            return;
        }

        class_2338 floorPos = chestPos.method_10074();
        world.method_8652(floorPos, class_2246.field_10540.method_9564(), 3);
        world.method_8652(
                chestPos,
                class_2246.field_10034.method_9564()
                        .method_11657(class_2281.field_10768, class_2350.field_11043),
                3
        );

        class_2586 blockEntity = world.method_8321(chestPos);
        // If the placed block has no lootable container entity, the method stops and no loot table
        // is assigned.
        if (!(blockEntity instanceof class_2621 lootableContainer)) {
            return;
        }

        // The loot table is assigned with a seed drawn from the generation random passed to this
        // piece.
        lootableContainer.method_11285(BLACK_HOLE_CHEST_LOOT_TABLE);
        lootableContainer.method_54866(random.method_43055());
        lootableContainer.method_5431();
    }
}
