/*
 * Defines a network payload with a target position, a starting height, a start tick and a duration
 * in ticks. It is identified by the alrorio black_hole_summon_vfx id, and its codec writes and
 * reads those four values.
 */
package com.alrorio.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record BlackHoleSummonVfxPayload(class_2338 target, int startY, long startTick, int durationTicks) implements class_8710 {
    public static final class_8710.class_9154<BlackHoleSummonVfxPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("alrorio", "black_hole_summon_vfx"));
    /**
     * The codec writes the components in the order target, startY, startTick, durationTicks, and
     * the reading side must follow the same sequence.
     */
    public static final class_9139<class_9129, BlackHoleSummonVfxPayload> CODEC = class_9139.method_56905(class_2338.field_48404.method_56430(), BlackHoleSummonVfxPayload::target, class_9135.field_49675, BlackHoleSummonVfxPayload::startY, class_9135.field_54505, BlackHoleSummonVfxPayload::startTick, class_9135.field_49675, BlackHoleSummonVfxPayload::durationTicks, BlackHoleSummonVfxPayload::new);

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
