/*
 * Defines a network payload with a target position, a starting height and a start tick, identified
 * by the alrorio orbital_strike_vfx id and encoded by a three-component codec.
 */
package com.alrorio.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OrbitalStrikeVfxPayload(class_2338 target, int startY, long startTick) implements class_8710 {
    public static final class_8710.class_9154<OrbitalStrikeVfxPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("alrorio", "orbital_strike_vfx"));
    /**
     * Encodes target, startY and startTick in that order, and a reader must decode them in the
     * same order.
     */
    public static final class_9139<class_9129, OrbitalStrikeVfxPayload> CODEC = class_9139.method_56436(class_2338.field_48404.method_56430(), OrbitalStrikeVfxPayload::target, class_9135.field_49675, OrbitalStrikeVfxPayload::startY, class_9135.field_54505, OrbitalStrikeVfxPayload::startTick, OrbitalStrikeVfxPayload::new);

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
