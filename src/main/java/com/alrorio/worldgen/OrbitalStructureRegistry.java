/*
 * Holds the ids and registered type objects for the black hole template structure and its piece.
 * The static initializers do the registration, so both type fields exist once the class loads, and
 * the structure and piece classes read them from here.
 */
package com.alrorio.worldgen;

import com.alrorio.worldgen.structure.BlackHoleTemplateStructure;
import com.alrorio.worldgen.structure.BlackHoleTemplateStructurePiece;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3773;
import net.minecraft.class_7151;
import net.minecraft.class_7923;

public final class OrbitalStructureRegistry {
    public static final class_2960 BLACK_HOLE_TEMPLATE_STRUCTURE_ID =
            class_2960.method_60655("alrorio", "black_hole_template");
    public static final class_2960 BLACK_HOLE_TEMPLATE_PIECE_ID =
            class_2960.method_60655("alrorio", "black_hole_template_piece");

    /**
     * The supplier hands back BlackHoleTemplateStructure.CODEC, which is built from the
     * structure's one-argument constructor.
     */
    public static final class_7151<BlackHoleTemplateStructure> BLACK_HOLE_TEMPLATE_STRUCTURE_TYPE =
            class_2378.method_10230(
                    class_7923.field_41147,
                    BLACK_HOLE_TEMPLATE_STRUCTURE_ID,
                    () -> BlackHoleTemplateStructure.CODEC
            );

    public static final class_3773.class_6616 BLACK_HOLE_TEMPLATE_PIECE_TYPE =
            class_2378.method_10230(
                    class_7923.field_41146,
                    BLACK_HOLE_TEMPLATE_PIECE_ID,
                    BlackHoleTemplateStructurePiece::new
            );

    private OrbitalStructureRegistry() {
    }

    /**
     * The body is empty, so a call only forces class initialization. That runs both static
     * registrations above and gives them a fixed point in startup.
     */
    public static void register() {
    }
}
