/*
 * Defines fixed keyframe animations for a dragon model as static constants, each built once when
 * the class loads. Each constant chains method_41820 calls on a class_7184.class_7185 builder, and
 * each call pairs a named model part with a class_7179 track of keyframes; method_41821 finishes
 * the chain. Every keyframe comes from rot or pos, so each one takes a time followed by x, y and
 * z. FLYING, VOID_RUPTURE and VOID_METEOR pass their builder through addWingFlap, which appends
 * the same wing tracks before method_41821 runs. VOID_SENTENCE builds its own wing pose instead.
 */
package com.alrorio.client.animation;

import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

/**
 * Holds only shared constants. Each field is built once in the static initializer, and every read
 * returns that same instance.
 */
public final class VoidDragonAnimations {
    /**
     * Private so that no instance can be made, since every member is static.
     */
    private VoidDragonAnimations() {
    }

    /**
     * FLYING has only the addWingFlap tracks. Its length of 1.0833 equals the last wing-root
     * keyframe time. The wing roots have the same value at 0 and at 1.0833 (left z 15, right z
     * -15), so the cycle ends in the pose it started from. FLYING is the only constant that calls
     * method_41817 before method_41821.
     */
    public static final class_7184 FLYING = addWingFlap(class_7184.class_7185.method_41818(1.0833F).method_41817()).method_41821();
    /**
     * The closing parenthesis after the tail3 track means these part tracks are added first and
     * addWingFlap appends the wing tracks after them. By 0.625 each neck segment reaches x
     * rotation 22.5, and its offset grows by -4 on y and +1 on z per segment: neck2 is (0,-4,1),
     * neck3 (0,-8,2), neck4 (0,-12,3) and neck5 (0,-16,4). The head then moves to (0,-22,5) and
     * the jaw to (0,-27,8). neck1 rotates but has no position track. The jaw keeps opening from 30
     * to 62.5 by 0.7083. Only tail3 has keyframes up to the full 1.0833.
     */
    public static final class_7184 VOID_RUPTURE = addWingFlap(class_7184.class_7185.method_41818(1.0833F)
            .method_41820("head", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 30.0F, 0.0F, 0.0F)))
            .method_41820("head", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -22.0F, 5.0F)))
            .method_41820("jaw", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 30.0F, 0.0F, 0.0F),
                    rot(0.7083F, 62.5F, 0.0F, 0.0F)))
            .method_41820("jaw", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -27.0F, 8.0F),
                    pos(0.7083F, 0.0F, -26.0F, 8.0F)))
            .method_41820("neck1", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck2", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck2", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -4.0F, 1.0F)))
            .method_41820("neck3", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck3", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -8.0F, 2.0F)))
            .method_41820("neck4", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck4", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -12.0F, 3.0F)))
            .method_41820("neck5", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck5", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -16.0F, 4.0F)))
            .method_41820("tail3", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0833F, 2.5F, 0.0F, 0.0F)))).method_41821();

    /**
     * VOID_METEOR repeats VOID_RUPTURE's keyframes track for track, but it is a separate instance
     * built by its own chain. A change meant for both constants has to be made in both places.
     */
    public static final class_7184 VOID_METEOR = addWingFlap(class_7184.class_7185.method_41818(1.0833F)
            .method_41820("head", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 30.0F, 0.0F, 0.0F)))
            .method_41820("head", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -22.0F, 5.0F)))
            .method_41820("jaw", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 30.0F, 0.0F, 0.0F),
                    rot(0.7083F, 62.5F, 0.0F, 0.0F)))
            .method_41820("jaw", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -27.0F, 8.0F),
                    pos(0.7083F, 0.0F, -26.0F, 8.0F)))
            .method_41820("neck1", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck2", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck2", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -4.0F, 1.0F)))
            .method_41820("neck3", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck3", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -8.0F, 2.0F)))
            .method_41820("neck4", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck4", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -12.0F, 3.0F)))
            .method_41820("neck5", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.625F, 22.5F, 0.0F, 0.0F)))
            .method_41820("neck5", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.625F, 0.0F, -16.0F, 4.0F)))
            .method_41820("tail3", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0833F, 2.5F, 0.0F, 0.0F)))).method_41821();

    /**
     * VOID_SENTENCE is 0.4545 long and does not go through addWingFlap. Both wing roots and both
     * wing tips reach x rotation 45 and y offset -16 at 0.303, which is two thirds of the length.
     * Only left_wing_tip has an extra rotation key at 0.4545 that repeats 45. The jaw reaches 25
     * at the full length. Each leg, shin and foot track has a single keyframe at time 0, so these
     * parts get one set pose and no motion. For example, front_left_foot is turned -77.5 on x and
     * placed at (0,24,-35). The left and right sides differ slightly, such as -77.5 against -80 on
     * the front feet.
     */
    public static final class_7184 VOID_SENTENCE = class_7184.class_7185.method_41818(0.4545F)
            .method_41820("jaw", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.4545F, 25.0F, 0.0F, 0.0F)))
            .method_41820("left_wing", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.303F, 45.0F, 0.0F, 0.0F)))
            .method_41820("left_wing", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.303F, 0.0F, -16.0F, 0.0F)))
            .method_41820("left_wing_tip", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.303F, 45.0F, 0.0F, 0.0F),
                    rot(0.4545F, 45.0F, 0.0F, 0.0F)))
            .method_41820("left_wing_tip", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.303F, 0.0F, -16.0F, 0.0F)))
            .method_41820("right_wing", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.303F, 45.0F, 0.0F, 0.0F)))
            .method_41820("right_wing", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.303F, 0.0F, -16.0F, 0.0F)))
            .method_41820("right_wing_tip", new class_7179(class_7179.class_7183.field_37887,
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(0.303F, 45.0F, 0.0F, 0.0F)))
            .method_41820("right_wing_tip", new class_7179(class_7179.class_7183.field_37886,
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(0.303F, 0.0F, -16.0F, 0.0F)))
            .method_41820("front_left_leg", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -60.0F, 0.0F, 0.0F)))
            .method_41820("front_left_shin", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -60.0F, 0.0F, 0.0F)))
            .method_41820("front_left_shin", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 5.0F, -20.0F)))
            .method_41820("front_left_foot", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -77.5F, 0.0F, 0.0F)))
            .method_41820("front_left_foot", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 24.0F, -35.0F)))
            .method_41820("front_right_leg", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -60.0F, 0.0F, 0.0F)))
            .method_41820("front_right_shin", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -60.0F, 0.0F, 0.0F)))
            .method_41820("front_right_shin", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 9.0F, -18.0F)))
            .method_41820("front_right_foot", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -80.0F, 0.0F, 0.0F)))
            .method_41820("front_right_foot", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 27.0F, -31.0F)))
            .method_41820("back_left_leg", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -45.0F, 0.0F, 0.0F)))
            .method_41820("back_left_shin", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -80.0F, 0.0F, 0.0F)))
            .method_41820("back_left_shin", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 23.0F, -7.0F)))
            .method_41820("back_left_foot", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -72.5F, 0.0F, 0.0F)))
            .method_41820("back_left_foot", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 33.0F, -47.0F)))
            .method_41820("back_right_leg", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -45.0F, 0.0F, 0.0F)))
            .method_41820("back_right_shin", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -82.5F, 0.0F, 0.0F)))
            .method_41820("back_right_shin", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 25.0F, -5.0F)))
            .method_41820("back_right_foot", new class_7179(class_7179.class_7183.field_37887, rot(0.0F, -72.5F, 0.0F, 0.0F)))
            .method_41820("back_right_foot", new class_7179(class_7179.class_7183.field_37886, pos(0.0F, 0.0F, 34.0F, -48.0F)))
            .method_41821();

    // Shared wing-flap keyframes used by the flight-based animations.
    private static class_7184.class_7185 addWingFlap(class_7184.class_7185 builder) {
        // Appends the wing tracks and returns the same builder, so the caller can still end the
        // chain with method_41821. The times are absolute, so 1.0833 here lines up with the 1.0833
        // each caller passes to method_41818. If that length changes, these times must change with
        // it. The left wing root's z goes 15, then 0 at 0.3333, -15 at 0.4167, 0 at 0.8333 and 15
        // at 1.0833. The right wing root uses the same times with the signs flipped. The tips
        // follow a finer schedule with peaks of 30 and -45, and their last rotation key is at
        // 0.9583. Their position x is -3 on the left and 3 on the right.
        return builder.method_41820("left_wing", new class_7179(class_7179.class_7183.field_37887,
                        rot(0.0F, 0.0F, 0.0F, 15.0F),
                        rot(0.3333F, 0.0F, 0.0F, 0.0F),
                        rot(0.4167F, 0.0F, 0.0F, -15.0F),
                        rot(0.8333F, 0.0F, 0.0F, 0.0F),
                        rot(1.0833F, 0.0F, 0.0F, 15.0F)))
                .method_41820("left_wing_tip", new class_7179(class_7179.class_7183.field_37887,
                        rot(0.0F, 0.0F, 0.0F, 15.0F),
                        rot(0.125F, 0.0F, 0.0F, 30.0F),
                        rot(0.25F, 0.0F, 0.0F, 15.0F),
                        rot(0.3333F, 0.0F, 0.0F, 0.0F),
                        rot(0.4167F, 0.0F, 0.0F, -15.0F),
                        rot(0.5417F, 0.0F, 0.0F, -45.0F),
                        rot(0.6667F, 0.0F, 0.0F, -15.0F),
                        rot(0.75F, 0.0F, 0.0F, 0.0F),
                        rot(0.9583F, 0.0F, 0.0F, 15.0F)))
                .method_41820("left_wing_tip", new class_7179(class_7179.class_7183.field_37886,
                        pos(0.0F, -3.0F, -15.0F, 0.0F),
                        pos(0.3333F, 0.0F, 0.0F, -1.0F),
                        pos(0.4167F, -3.0F, 14.0F, -1.0F),
                        pos(0.8333F, 0.0F, 0.0F, -1.0F),
                        pos(1.0833F, -3.0F, -14.0F, -1.0F)))
                .method_41820("right_wing", new class_7179(class_7179.class_7183.field_37887,
                        rot(0.0F, 0.0F, 0.0F, -15.0F),
                        rot(0.3333F, 0.0F, 0.0F, 0.0F),
                        rot(0.4167F, 0.0F, 0.0F, 15.0F),
                        rot(0.8333F, 0.0F, 0.0F, 0.0F),
                        rot(1.0833F, 0.0F, 0.0F, -15.0F)))
                .method_41820("right_wing_tip", new class_7179(class_7179.class_7183.field_37887,
                        rot(0.0F, 0.0F, 0.0F, -15.0F),
                        rot(0.125F, 0.0F, 0.0F, -30.0F),
                        rot(0.25F, 0.0F, 0.0F, -15.0F),
                        rot(0.3333F, 0.0F, 0.0F, 0.0F),
                        rot(0.4167F, 0.0F, 0.0F, 15.0F),
                        rot(0.5417F, 0.0F, 0.0F, 45.0F),
                        rot(0.6667F, 0.0F, 0.0F, 15.0F),
                        rot(0.75F, 0.0F, 0.0F, 0.0F),
                        rot(0.9583F, 0.0F, 0.0F, -15.0F)))
                .method_41820("right_wing_tip", new class_7179(class_7179.class_7183.field_37886,
                        pos(0.0F, 3.0F, -15.0F, 0.0F),
                        pos(0.3333F, 0.0F, 0.0F, -1.0F),
                        pos(0.4167F, 3.0F, 14.0F, -1.0F),
                        pos(0.8333F, 0.0F, 0.0F, -1.0F),
                        pos(1.0833F, 3.0F, -14.0F, -1.0F)));
    }

    /**
     * Builds one keyframe for a field_37887 track. The time comes first, and x, y and z are passed
     * in that order to class_7187.method_41829. For example, rot(0.625F, 30.0F, 0.0F, 0.0F) puts
     * 30 on x at time 0.625.
     */
    private static class_7186 rot(float time, float x, float y, float z) {
        // Both helpers pass the same class_7179.class_7181 constant, so keyframes in this class
        // differ only in their time and vector.
        return new class_7186(time, class_7187.method_41829(x, y, z), class_7179.class_7181.field_37884);
    }

    /**
     * The counterpart of rot for field_37886 tracks, with x, y and z going to
     * class_7187.method_41823. Nothing ties either helper to a track's target, so each track has
     * to pair field_37886 with pos and field_37887 with rot by hand, as every track in this class
     * does.
     */
    private static class_7186 pos(float time, float x, float y, float z) {
        // The time argument is not checked. Keyframe order within a track comes only from the
        // order of the arguments in each track, and every track here lists its keyframes with
        // times rising.
        return new class_7186(time, class_7187.method_41823(x, y, z), class_7179.class_7181.field_37884);
    }
}
