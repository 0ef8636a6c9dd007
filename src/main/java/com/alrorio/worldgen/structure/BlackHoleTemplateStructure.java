/*
 * Defines a structure that places one template piece at a fixed height, centered horizontally on
 * the chunk being generated. Generation loads the template and gives up when any of its dimensions
 * is non-positive. Otherwise it returns a result whose callback adds the piece later, at the
 * precomputed start position.
 */
package com.alrorio.worldgen.structure;

import com.mojang.serialization.MapCodec;
import com.alrorio.worldgen.OrbitalStructureRegistry;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_3195;
import net.minecraft.class_3499;
import net.minecraft.class_6626;
import net.minecraft.class_7151;

public class BlackHoleTemplateStructure extends class_3195 {
    public static final MapCodec<BlackHoleTemplateStructure> CODEC = class_3195.method_42699(BlackHoleTemplateStructure::new);
    /**
     * This is the fixed bottom Y for the piece; terrain height is never consulted.
     */
    private static final int VOID_PLACEMENT_Y = 64;

    public BlackHoleTemplateStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_3499 template = context.comp_565().method_15091(BlackHoleTemplateStructurePiece.TEMPLATE_ID);
        class_2382 templateSize = template.method_15160();
        // An empty Optional means nothing generates here. A template with any zero dimension never
        // yields a degenerate piece.
        if (templateSize.method_10263() <= 0 || templateSize.method_10264() <= 0 || templateSize.method_10260() <= 0) {
            return Optional.empty();
        }

        class_1923 chunkPos = context.comp_568();
        int centerX = chunkPos.method_33940();
        int centerZ = chunkPos.method_33942();
        // For example, with centerX 56 and a template 11 wide, startX is 56 - 5 = 51. The piece
        // spans 51..61, and integer halving puts any extra column on the positive side.
        int startX = centerX - templateSize.method_10263() / 2;
        int startZ = centerZ - templateSize.method_10260() / 2;

        class_2338 pieceStartPos = new class_2338(startX, VOID_PLACEMENT_Y, startZ);
        // The reported center sits halfway up the template: a height of 20 gives Y 64 + 10 = 74.
        class_2338 structureCenterPos = new class_2338(centerX, VOID_PLACEMENT_Y + templateSize.method_10264() / 2, centerZ);
        return Optional.of(new class_3195.class_7150(
                structureCenterPos,
                collector -> addPiece(collector, context, pieceStartPos)));
    }

    @Override
    public class_7151<?> method_41618() {
        return OrbitalStructureRegistry.BLACK_HOLE_TEMPLATE_STRUCTURE_TYPE;
    }

    private static void addPiece(class_6626 collector, class_3195.class_7149 context, class_2338 pieceStartPos) {
        collector.method_35462(new BlackHoleTemplateStructurePiece(context.comp_565(), pieceStartPos));
    }

}
