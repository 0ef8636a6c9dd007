/*
 * Draws VoidDragonEntity in two steps. method_62354 copies wing position, death ticks, hurt flag,
 * fight-origin data, phase and animation states from the entity into a VoidDragonRenderState, and
 * method_3936 then reads only that state. The body uses a phase-dependent texture; while dying it
 * switches to an explosion-tinted pass plus a decal pass. An eyes layer, a burst of death rays and
 * an optional crystal beam follow. renderCrystalBeam is public and static and needs no renderer
 * instance.
 */
package com.alrorio.client;

import com.alrorio.client.model.VoidDragonModel;
import com.alrorio.entity.VoidDragonEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_9848;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class VoidDragonRenderer extends class_897<VoidDragonEntity, VoidDragonRenderState> {
    public static final class_2960 CRYSTAL_BEAM_TEXTURE = class_2960.method_60656(
            "textures/entity/end_crystal/end_crystal_beam.png"
    );

    private static final class_2960 EXPLOSION_TEXTURE = class_2960.method_60656(
            "textures/entity/enderdragon/dragon_exploding.png"
    );
    private static final class_2960 TEXTURE = class_2960.method_60655("alrorio", "textures/entity/void-dragon.png");
    private static final class_2960 TEXTURE_PHASE2 = class_2960.method_60655("alrorio", "textures/entity/void_dragon_phase2.png");
    private static final class_2960 TEXTURE_PHASE3 = class_2960.method_60655("alrorio", "textures/entity/void_dragon_phase3.png");
    private static final class_2960 EYE_TEXTURE = class_2960.method_60656("textures/entity/enderdragon/dragon_eyes.png");
    private static final class_1921 DRAGON_EYES = class_12249.method_76014(EYE_TEXTURE);
    private static final class_1921 CRYSTAL_BEAM_LAYER = class_12249.method_76004(CRYSTAL_BEAM_TEXTURE);
    /**
     * About 0.866. It places each death ray's three outer vertices 120 degrees apart on a circle
     * of radius width: (-0.866w, -0.5w), (0.866w, -0.5w) and (0, w).
     */
    private static final float HALF_SQRT_3 = (float) (Math.sqrt(3.0) / 2.0);

    private final VoidDragonModel model;

    public VoidDragonRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0.5F;
        this.model = new VoidDragonModel(context.method_32167(VoidDragonModel.LAYER));
    }

    @Override
    public void method_3936(VoidDragonRenderState state, class_4587 matrices, class_11659 renderQueue, class_12075 cameraState) {
        // This push is matched by the pop after the death rays, before the beam is drawn, so the
        // beam and super.method_3936 see the entity's untransformed stack.
        matrices.method_22903();
        class_2960 texture = getTexture(state.phase);
        class_1921 dragonCutout = class_12249.method_75994(texture);
        class_1921 dragonDecal = class_12249.method_76006(texture);

        // Yaw comes from frame-tracker sample 7. Pitch is the difference between the comp_2916
        // values of samples 5 and 10, scaled to degrees by 10: a difference of 2 tilts the body 20
        // degrees.
        float yaw = state.method_62611(7).comp_2917();
        float pitchDelta = (float) (state.method_62611(5).comp_2916() - state.method_62611(10).comp_2916());

        matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(pitchDelta * 10.0F));
        matrices.method_46416(0.0F, 0.0F, 1.0F);
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        // The scale comes first, so this offset is applied in flipped space. The -1.501 therefore
        // moves the model up by 1.501 in the unflipped frame.
        matrices.method_46416(0.0F, -1.501F, 0.0F);

        // field_53315 is true whenever dragon.field_6235 is positive, as set in method_62354.
        int overlayUv = class_4608.method_23624(0.0F, state.field_53315);

        // While field_53314 is positive, the body is drawn twice. The first pass, at order 0, uses
        // the explosion texture tinted from field_53314 / 200, and the second, at order 1, uses
        // the phase texture through the decal layer. Otherwise there is one cutout pass. For
        // example, 100 death ticks gives 0.5.
        if (state.field_53314 > 0.0F) {
            int tint = class_9848.method_61317(state.field_53314 / 200.0F);
            renderQueue.method_73529(0).method_73490(
                    this.model,
                    state,
                    matrices,
                    class_12249.method_76012(EXPLOSION_TEXTURE),
                    state.field_61820,
                    class_4608.field_21444,
                    tint,
                    null,
                    state.field_61821,
                    null
            );
            renderQueue.method_73529(1).method_73490(
                    this.model,
                    state,
                    matrices,
                    dragonDecal,
                    state.field_61820,
                    overlayUv,
                    -1,
                    null,
                    state.field_61821,
                    null
            );
        } else {
            renderQueue.method_73529(0).method_73490(
                    this.model,
                    state,
                    matrices,
                    dragonCutout,
                    state.field_61820,
                    overlayUv,
                    -1,
                    null,
                    state.field_61821,
                    null
            );
        }

        // The eyes are drawn on every frame, alive or dying, with the constant overlay
        // field_21444.
        renderQueue.method_73489(
                this.model,
                state,
                matrices,
                DRAGON_EYES,
                state.field_61820,
                class_4608.field_21444,
                state.field_61821,
                null
        );

        // The ray burst runs in its own push and pop, so its (0, -1, -2) offset stays confined to
        // this block. It is drawn once per layer, with both passes sharing the same progress.
        if (state.field_53314 > 0.0F) {
            float progress = state.field_53314 / 200.0F;
            matrices.method_22903();
            matrices.method_46416(0.0F, -1.0F, -2.0F);
            renderDeathAnimation(matrices, progress, renderQueue, class_12249.method_76005());
            renderDeathAnimation(matrices, progress, renderQueue, class_12249.method_76007());
            matrices.method_22909();
        }

        matrices.method_22909();

        // The beam uses field_53316's three components as the offset to its target and field_53328
        // as the scroll time.
        if (state.field_53316 != null) {
            renderCrystalBeam(
                    (float) state.field_53316.field_1352,
                    (float) state.field_53316.field_1351,
                    (float) state.field_53316.field_1350,
                    state.field_53328,
                    matrices,
                    renderQueue,
                    state.field_61820
            );
        }

        // Called last, once the dragon's own transforms have been popped.
        super.method_3936(state, matrices, renderQueue, cameraState);
    }

    private static void renderDeathAnimation(class_4587 matrices, float animationProgress, class_11659 renderQueue, class_1921 renderLayer) {
        renderQueue.method_73483(matrices, renderLayer, (entry, vertexConsumer) -> {
            // fade stays 0 until progress passes 0.8, then rises linearly to 1 at progress 1.0, so
            // 0.9 gives 0.5. innerColor's first component is 1 - fade.
            float fade = Math.min(animationProgress > 0.8F ? (animationProgress - 0.8F) / 0.2F : 0.0F, 1.0F);
            int innerColor = class_9848.method_61318(1.0F - fade, 1.0F, 1.0F, 1.0F);
            int beamColor = 0xFF00FF;
            // The fixed seed replays the same random sequence every frame. Rays keep their
            // directions, and only their count, extra spin and size change with progress. Each ray
            // draws eight values in a fixed order, so adding or reordering a draw would reshuffle
            // every ray after it.
            class_5819 random = class_5819.method_43049(432L);
            Vector3f origin = new Vector3f();
            Vector3f v1 = new Vector3f();
            Vector3f v2 = new Vector3f();
            Vector3f v3 = new Vector3f();
            Quaternionf quaternion = new Quaternionf();
            // The count is (p + p*p) / 2 * 60 before method_15375 turns it into an int. p = 0.5
            // gives 22.5, and p = 1 gives 60.
            int count = class_3532.method_15375((animationProgress + animationProgress * animationProgress) / 2.0F * 60.0F);

            for (int i = 0; i < count; i++) {
                // Two rotations with random angles pick the ray's direction. The last angle adds
                // progress * pi/2, so every ray turns up to a further 90 degrees over the
                // animation.
                quaternion.rotationXYZ(random.method_43057() * (float) (Math.PI * 2), random.method_43057() * (float) (Math.PI * 2), random.method_43057() * (float) (Math.PI * 2))
                        .rotateXYZ(random.method_43057() * (float) (Math.PI * 2), random.method_43057() * (float) (Math.PI * 2), random.method_43057() * (float) (Math.PI * 2) + animationProgress * (float) (Math.PI / 2));
                entry.method_67798(quaternion);
                // Length runs from 5 to 25 and width from 1 to 3; fade then adds up to 10 and 2
                // respectively.
                float length = random.method_43057() * 20.0F + 5.0F + fade * 10.0F;
                float width = random.method_43057() * 2.0F + 1.0F + fade * 2.0F;
                v1.set(-HALF_SQRT_3 * width, length, -0.5F * width);
                v2.set(HALF_SQRT_3 * width, length, -0.5F * width);
                v3.set(0.0F, length, width);
                // Three triangles share the origin vertex in innerColor, forming a three-sided
                // spike whose outer vertices use beamColor.
                vertexConsumer.method_61032(entry, origin).method_39415(innerColor);
                vertexConsumer.method_61032(entry, v1).method_39415(beamColor);
                vertexConsumer.method_61032(entry, v2).method_39415(beamColor);
                vertexConsumer.method_61032(entry, origin).method_39415(innerColor);
                vertexConsumer.method_61032(entry, v2).method_39415(beamColor);
                vertexConsumer.method_61032(entry, v3).method_39415(beamColor);
                vertexConsumer.method_61032(entry, origin).method_39415(innerColor);
                vertexConsumer.method_61032(entry, v3).method_39415(beamColor);
                vertexConsumer.method_61032(entry, v1).method_39415(beamColor);
            }
        });
    }

    /**
     * Moves 2 up from the current origin and rotates so local +z points along (dx, dy, dz). It
     * then draws an 8-sided tube of length distance, widening from radius 0.15 at the start to
     * 0.75 at the far end.
     */
    public static void renderCrystalBeam(
            float dx,
            float dy,
            float dz,
            float tickProgress,
            class_4587 matrices,
            class_11659 renderQueue,
            int light
    ) {
        // For example, (3, 4, 0) gives a horizontal length of 3 and a distance of 5.
        float horizontal = class_3532.method_15355(dx * dx + dz * dz);
        float distance = class_3532.method_15355(dx * dx + dy * dy + dz * dz);
        matrices.method_22903();
        matrices.method_46416(0.0F, 2.0F, 0.0F);
        // The yaw comes from atan2(dz, dx) and the pitch from atan2(horizontal, dy), each offset
        // by -pi/2, so that +z ends up aimed at the target.
        matrices.method_22907(class_7833.field_40716.rotation((float) (-Math.atan2(dz, dx)) - (float) (Math.PI / 2)));
        matrices.method_22907(class_7833.field_40714.rotation((float) (-Math.atan2(horizontal, dy)) - (float) (Math.PI / 2)));
        // The texture repeats every 32 units of length, so a distance of 64 spans two repeats.
        // Both v ends shift by -0.01 per unit of tickProgress, which scrolls the texture along the
        // beam.
        float vStart = 0.0F - tickProgress * 0.01F;
        float vEnd = distance / 32.0F - tickProgress * 0.01F;

        renderQueue.method_73483(matrices, CRYSTAL_BEAM_LAYER, (entry, vertexConsumer) -> {
            float lastX = 0.0F;
            float lastZ = 0.75F;
            float u = 0.0F;

            // Each of the 8 segments emits one quad from the previous angle to the next. The start
            // values are the angle-0 point (0, 0.75), and segment 8 returns to 2pi, closing the
            // ring while u runs from 0 to 1.
            for (int segment = 1; segment <= 8; segment++) {
                float x = class_3532.method_15374(segment * (float) (Math.PI * 2) / 8.0F) * 0.75F;
                float z = class_3532.method_15362(segment * (float) (Math.PI * 2) / 8.0F) * 0.75F;
                float nextU = segment / 8.0F;
                // Start vertices are scaled by 0.2, giving radius 0.15, and get 0xFF000000. Far
                // vertices keep the full 0.75 radius and get 0xFFFFFFFF.
                vertexConsumer.method_56824(entry, lastX * 0.2F, lastZ * 0.2F, 0.0F)
                        .method_39415(0xFF000000)
                        .method_22913(u, vStart)
                        .method_22922(class_4608.field_21444)
                        .method_60803(light)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, lastX, lastZ, distance)
                        .method_39415(0xFFFFFFFF)
                        .method_22913(u, vEnd)
                        .method_22922(class_4608.field_21444)
                        .method_60803(light)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, x, z, distance)
                        .method_39415(0xFFFFFFFF)
                        .method_22913(nextU, vEnd)
                        .method_22922(class_4608.field_21444)
                        .method_60803(light)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, x * 0.2F, z * 0.2F, 0.0F)
                        .method_39415(0xFF000000)
                        .method_22913(nextU, vStart)
                        .method_22922(class_4608.field_21444)
                        .method_60803(light)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);
                lastX = x;
                lastZ = z;
                u = nextU;
            }
        });
        matrices.method_22909();
    }

    @Override
    public VoidDragonRenderState method_55269() {
        return new VoidDragonRenderState();
    }

    @Override
    public void method_62354(VoidDragonEntity dragon, VoidDragonRenderState state, float tickDelta) {
        super.method_62354(dragon, state, tickDelta);
        // The wing position is interpolated between its last and current values by tickDelta.
        state.field_53313 = class_3532.method_16439(tickDelta, dragon.getLastWingPosition(), dragon.getWingPosition());
        int deathTicks = dragon.getDeathTicks();
        // Carries fractional death ticks: 150 ticks at tickDelta 0.4 gives 150.4, which is
        // progress 0.752 in method_3936. It is 0 while deathTicks is 0.
        state.field_53314 = deathTicks > 0 ? deathTicks + tickDelta : 0.0F;
        state.field_53315 = dragon.field_6235 > 0;
        state.field_53316 = null;
        state.field_53317 = false;
        state.field_53318 = false;
        class_2338 origin = dragon.getFightOrigin();
        state.field_53319 = origin.method_19770(dragon.method_73189());
        // Becomes 0 when method_29504 is true; otherwise it carries tickDelta.
        state.field_53320 = dragon.method_29504() ? 0.0F : tickDelta;
        state.field_53321.method_61486(dragon.getFrameTracker());
        state.phase = dragon.getPhase();
        state.flyingAnimationState = dragon.getFlyingAnimationState();
        state.ruptureAnimationState = dragon.getRuptureAnimationState();
        state.meteorAnimationState = dragon.getMeteorAnimationState();
        state.sentenceAnimationState = dragon.getSentenceAnimationState();
    }

    @Override
    protected boolean method_62406(VoidDragonEntity entity) {
        return false;
    }

    /**
     * Phases 2 and 3 get their own textures. Phase 1, and any other value, falls back to TEXTURE.
     */
    private static class_2960 getTexture(int phase) {
        return switch (phase) {
            case 2 -> TEXTURE_PHASE2;
            case 3 -> TEXTURE_PHASE3;
            default -> TEXTURE;
        };
    }
}
