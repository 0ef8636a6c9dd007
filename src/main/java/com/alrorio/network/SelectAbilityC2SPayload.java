/*
 * Defines a network payload holding one integer ability index, identified by the alrorio
 * select_ability id, with a codec that encodes only that integer.
 */
package com.alrorio.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SelectAbilityC2SPayload(int abilityIndex) implements class_8710 {
    public static final class_8710.class_9154<SelectAbilityC2SPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("alrorio", "select_ability"));
    public static final class_9139<class_9129, SelectAbilityC2SPayload> CODEC = class_9139.method_56434(class_9135.field_49675, SelectAbilityC2SPayload::abilityIndex, SelectAbilityC2SPayload::new);

    /**
     * Returns the shared ID so the networking layer can match this payload to its registered type
     * and codec.
     */
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
