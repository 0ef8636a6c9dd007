package com.alrorio.client.model;

import com.alrorio.client.VoidDragonRenderState;
import com.alrorio.client.animation.VoidDragonAnimations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11509;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * The void dragon, posed only by VoidDragonAnimations. Model units are pixels with y pointing
 * down; the renderer lifts the model so y 24 is at the entity's feet, and the head faces -z.
 * The wings reach 126 pixels to each side, about the entity's 16 block width.
 */
@Environment(EnvType.CLIENT)
public class VoidDragonModel extends class_583<VoidDragonRenderState> {
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655("alrorio", "void_dragon"), "main");

    private static final int NECK_SEGMENTS = 5;
    private static final int TAIL_SEGMENTS = 8;
    /**
     * Neck and tail segments are all this long along z, so each one starts where the one before
     * ends.
     */
    private static final float SEGMENT_LENGTH = 10.0F;

    private final class_11509 flyingAnimation;
    private final class_11509 ruptureAnimation;
    private final class_11509 meteorAnimation;
    private final class_11509 sentenceAnimation;

    public VoidDragonModel(class_630 root) {
        super(root);
        this.flyingAnimation = VoidDragonAnimations.FLYING.method_71979(root);
        this.ruptureAnimation = VoidDragonAnimations.VOID_RUPTURE.method_71979(root);
        this.meteorAnimation = VoidDragonAnimations.VOID_METEOR.method_71979(root);
        this.sentenceAnimation = VoidDragonAnimations.VOID_SENTENCE.method_71979(root);
    }

    /**
     * The animations find parts by name anywhere under the root, so the nesting here is what
     * decides how their keyframes combine. VOID_RUPTURE moves each neck segment, the head and the
     * jaw by its own offset, and the wing flaps move each tip by its own offset. Those offsets only
     * add up to one bent neck or one folded wing when the parts are siblings, so necks, head, jaw,
     * wings, tips, legs, shins and feet all hang from the root. The tail is a chain instead: only
     * tail3 has a track, and it must swing every segment behind it.
     */
    public static class_5607 createModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        root.method_32117("body", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-14.0F, -14.0F, -32.0F, 28.0F, 28.0F, 64.0F), class_5603.method_32090(0.0F, -24.0F, 0.0F));

        // All segments share one texture region. neck1 starts at the front of the body.
        for (int i = 1; i <= NECK_SEGMENTS; i++) {
            root.method_32117("neck" + i, class_5606.method_32108().method_32101(184, 0)
                            .method_32097(-6.0F, -6.0F, -SEGMENT_LENGTH, 12.0F, 12.0F, SEGMENT_LENGTH),
                    class_5603.method_32090(0.0F, -30.0F, -32.0F - (i - 1) * SEGMENT_LENGTH));
        }
        float headZ = -32.0F - NECK_SEGMENTS * SEGMENT_LENGTH;
        root.method_32117("head", class_5606.method_32108().method_32101(0, 92)
                .method_32097(-9.0F, -8.0F, -20.0F, 18.0F, 12.0F, 20.0F), class_5603.method_32090(0.0F, -30.0F, headZ));
        // The jaw is hinged just under the head, so equal head and jaw pitches keep the mouth shut
        // and only the jaw's extra pitch opens it.
        root.method_32117("jaw", class_5606.method_32108().method_32101(76, 92)
                .method_32097(-8.0F, 0.0F, -20.0F, 16.0F, 6.0F, 20.0F), class_5603.method_32090(0.0F, -26.0F, headZ));

        addWing(root, "left_wing", 1.0F);
        addWing(root, "right_wing", -1.0F);

        addLeg(root, "front_left", 12.0F, -22.0F, false);
        addLeg(root, "front_right", -12.0F, -22.0F, false);
        addLeg(root, "back_left", 14.0F, 20.0F, true);
        addLeg(root, "back_right", -14.0F, 20.0F, true);

        // Each segment's pivot is the end of the one before it, relative to that parent.
        class_5610 tail = root.method_32117("tail1", class_5606.method_32108().method_32101(216, 52)
                .method_32097(-5.0F, -5.0F, 0.0F, 10.0F, 10.0F, SEGMENT_LENGTH), class_5603.method_32090(0.0F, -26.0F, 32.0F));
        for (int i = 2; i <= TAIL_SEGMENTS; i++) {
            tail = tail.method_32117("tail" + i, class_5606.method_32108().method_32101(216, 52)
                    .method_32097(-5.0F, -5.0F, 0.0F, 10.0F, 10.0F, SEGMENT_LENGTH), class_5603.method_32090(0.0F, 0.0F, SEGMENT_LENGTH));
        }

        return class_5607.method_32110(modelData, 256, 256);
    }

    /**
     * side is 1 for the left wing (+x) and -1 for the right. Both sides share texture regions.
     * Each half is a 56 long spar with a membrane trailing behind it, and the tip starts where the
     * wing's spar ends, which is where the flap keyframes expect it.
     */
    private static void addWing(class_5610 root, String name, float side) {
        float start = side > 0.0F ? 0.0F : -56.0F;
        root.method_32117(name, class_5606.method_32108()
                .method_32101(0, 124).method_32097(start, -3.0F, -3.0F, 56.0F, 6.0F, 6.0F)
                .method_32101(0, 136).method_32097(start, 0.0F, 3.0F, 56.0F, 1.0F, 40.0F),
                class_5603.method_32090(side * 14.0F, -34.0F, -16.0F));
        root.method_32117(name + "_tip", class_5606.method_32108()
                .method_32101(0, 177).method_32097(start, -2.0F, -2.0F, 56.0F, 4.0F, 4.0F)
                .method_32101(0, 185).method_32097(start, 0.0F, 2.0F, 56.0F, 1.0F, 40.0F),
                class_5603.method_32090(side * 70.0F, -34.0F, -16.0F));
    }

    /**
     * A leg is three stacked parts: the leg from the body, the shin from the leg's lower end and
     * the foot from the shin's lower end, reaching down to the feet line at y 24. Back legs are
     * thicker and start higher with a longer leg.
     */
    private static void addLeg(class_5610 root, String prefix, float x, float z, boolean back) {
        float top = back ? -16.0F : -14.0F;
        float legLength = back ? 20.0F : 16.0F;
        float shinLength = 14.0F;
        float width = back ? 10.0F : 8.0F;
        float shinY = top + legLength;
        float footY = shinY + shinLength;
        root.method_32117(prefix + "_leg", class_5606.method_32108().method_32101(back ? 184 : 148, back ? 22 : 92)
                .method_32097(-width / 2.0F, 0.0F, -width / 2.0F, width, legLength, width), class_5603.method_32090(x, top, z));
        root.method_32117(prefix + "_shin", class_5606.method_32108().method_32101(back ? 184 : 180, back ? 52 : 92)
                .method_32097(-width / 2.0F + 1.0F, 0.0F, -width / 2.0F + 1.0F, width - 2.0F, shinLength, width - 2.0F),
                class_5603.method_32090(x, shinY, z));
        root.method_32117(prefix + "_foot", class_5606.method_32108().method_32101(back ? 192 : 204, back ? 124 : 92)
                .method_32097(-width / 2.0F, 0.0F, -width - 4.0F, width, 24.0F - footY, width + 4.0F),
                class_5603.method_32090(x, footY, z));
    }

    /**
     * The superclass puts every part back to its baked pose first, because the animations add to
     * the pose rather than replace it. Flight plays whenever its state runs; the attack
     * animations play on top while the entity runs their states.
     */
    @Override
    public void method_2819(VoidDragonRenderState state) {
        super.method_2819(state);
        this.flyingAnimation.method_71985(state.flyingAnimationState, state.field_53328);
        this.ruptureAnimation.method_71985(state.ruptureAnimationState, state.field_53328);
        this.meteorAnimation.method_71985(state.meteorAnimationState, state.field_53328);
        this.sentenceAnimation.method_71985(state.sentenceAnimationState, state.field_53328);
    }
}
