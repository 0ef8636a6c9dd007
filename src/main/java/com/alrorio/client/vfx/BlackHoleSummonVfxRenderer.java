/*
 * Draws a client-side summoning effect for each BlackHoleSummonVfxPayload received: a beam that
 * grows down from a start height to a target block, then a dark sphere inside tilted glowing rings
 * that fades out. The payload receiver adds an instance to the shared ACTIVE_BLACK_HOLES list, an
 * end-of-tick callback drops expired ones, and a world render callback walks the list every frame.
 * Each instance's age is counted from its start tick plus the partial tick. That age picks the
 * phase and drives every size, spin and alpha. The two phase methods build their geometry from
 * shared helpers that queue vertices on the frame's command queue under the current matrix stack.
 */
package com.alrorio.client.vfx;

import com.alrorio.network.BlackHoleSummonVfxPayload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_7833;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class BlackHoleSummonVfxRenderer {
    /**
     * The core and glow layers use the same beam texture and differ only in the boolean passed to
     * method_75988. The ray and lightning layers take no texture and carry the untextured rays,
     * rings and sphere shells.
     */
    private static final class_2960 BEAM_TEXTURE = class_2960.method_60656("textures/entity/beacon_beam.png");
    private static final class_1921 BEAM_CORE_LAYER = class_12249.method_75988(BEAM_TEXTURE, false);
    private static final class_1921 BEAM_GLOW_LAYER = class_12249.method_75988(BEAM_TEXTURE, true);
    private static final class_1921 RAY_LAYER = class_12249.method_76005();
    private static final class_1921 LIGHTNING_LAYER = class_12249.method_76003();

    /**
     * With width w, the points (-0.866w, -0.5w), (0.866w, -0.5w) and (0, w) lie on a circle of
     * radius w, 120 degrees apart, forming the far end of each three-sided ray in renderRayBurst.
     */
    private static final float HALF_SQRT_3 = (float) (Math.sqrt(3.0) / 2.0);
    /**
     * Packs 15 into bits 20 to 23 and bits 4 to 7, giving 15728880 (0xF000F0); renderBeam gives it
     * to every beam vertex.
     */
    private static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
    /**
     * Length of the descent phase: renderWorld switches to the singularity phase once age reaches
     * 24, and getMaxAge adds it to the payload duration.
     */
    private static final int DESCENT_TICKS = 24;
    /**
     * Ticks after the payload duration over which the singularity's fade factor drops from 1 to 0;
     * for example, 6 ticks past the duration gives 0.5.
     */
    private static final int FADE_OUT_TICKS = 12;

    /**
     * Live effects, shared by the network receiver, the tick callback and the render callback; the
     * receiver defers its add through execute so the add runs with the client's own work rather
     * than on the network thread.
     */
    private static final List<BlackHoleVfxInstance> ACTIVE_BLACK_HOLES = new ArrayList<>();

    private BlackHoleSummonVfxRenderer() {
    }

    /**
     * Each call hooks all three callbacks anew, so calling it twice would add every payload twice
     * and render everything twice.
     */
    public static void register() {
        // Each payload becomes one new instance and duplicates are not merged, so the same payload
        // received twice draws two overlapping effects.
        ClientPlayNetworking.registerGlobalReceiver(
                BlackHoleSummonVfxPayload.ID,
                (payload, context) -> context.client().execute(() -> ACTIVE_BLACK_HOLES.add(new BlackHoleVfxInstance(
                        payload.target().method_10062(),
                        payload.startY(),
                        payload.startTick(),
                        payload.durationTicks()))));

        // With no world loaded, every effect is dropped, so nothing from a previous world is left
        // to render later.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 == null) {
                ACTIVE_BLACK_HOLES.clear();
                return;
            }

            long worldTime = client.field_1687.method_75260();
            // Removal goes through the iterator rather than the list, which avoids a
            // ConcurrentModificationException mid-loop.
            Iterator<BlackHoleVfxInstance> iterator = ACTIVE_BLACK_HOLES.iterator();
            while (iterator.hasNext()) {
                BlackHoleVfxInstance blackHole = iterator.next();
                if (blackHole.isExpired(worldTime)) {
                    iterator.remove();
                }
            }
        });

        WorldRenderEvents.BEFORE_TRANSLUCENT.register(BlackHoleSummonVfxRenderer::renderWorld);
    }

    /**
     * Runs before translucent geometry each frame. For each instance it computes a fractional age
     * and skips instances not yet started or already past their end. It moves the origin to the
     * top of the effect and hands off to exactly one phase.
     */
    private static void renderWorld(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || ACTIVE_BLACK_HOLES.isEmpty()) {
            return;
        }

        // The partial-tick progress is added to the whole-tick age so motion stays smooth between
        // ticks.
        float tickProgress = client.method_61966().method_60637(false);
        // The camera position is subtracted in the translation below, so everything is queued
        // relative to the camera.
        class_243 cameraPos = client.field_1773.method_19418().method_71156();
        class_4587 matrices = context.matrices();
        class_11659 commandQueue = context.commandQueue();

        for (BlackHoleVfxInstance blackHole : ACTIVE_BLACK_HOLES) {
            // Start tick 1000, world time 1010 and progress 0.4 give age 10.4. A start tick still
            // ahead of world time gives a negative age, so the instance is skipped until it
            // begins.
            float age = (client.field_1687.method_75260() - blackHole.startTick) + tickProgress;
            if (age < 0.0F || age > blackHole.getMaxAge()) {
                continue;
            }

            // Opened here and closed by method_22909 at the end of the body. Each phase method
            // keeps its own pairs balanced, so the next instance starts from the same origin.
            matrices.method_22903();
            // The origin goes to the centre of the target column (block x and z plus 0.5) at
            // startY, and the phases reach down from there with negative y offsets.
            matrices.method_22904(
                    blackHole.target.method_10263() + 0.5 - cameraPos.field_1352,
                    blackHole.startY - cameraPos.field_1351,
                    blackHole.target.method_10260() + 0.5 - cameraPos.field_1350);

            // Ages from 0 to just under 24 draw the descent. From 24 on, the singularity gets an
            // age counted from its own start, so age 30 becomes active age 6.
            if (age < DESCENT_TICKS) {
                renderDescentPhase(blackHole, age, matrices, commandQueue);
            } else {
                renderSingularityPhase(blackHole, age - DESCENT_TICKS, matrices, commandQueue);
            }

            matrices.method_22909();
        }
    }

    /**
     * Draws three nested beams growing from the origin toward the target, plus a ray burst and a
     * shock ring riding the beam's lower tip. A second ring sits near the target block. Every size
     * grows with progress, the share of the 24 descent ticks that has elapsed.
     */
    private static void renderDescentPhase(
            BlackHoleVfxInstance blackHole,
            float age,
            class_4587 matrices,
            class_11659 commandQueue) {
        // Drop from startY to the target block's Y, at least 1: startY 100 over target Y 64 gives
        // 36. A start at or below the target still yields a 1-block beam.
        float fullLength = Math.max(1.0F, blackHole.startY - blackHole.target.method_10264());
        // At age 12, progress is 0.5, so a 36-block drop gives an 18-block beam and headOffset
        // -18. At age 0, the 0.8 floor keeps the beam above renderBeam's 0.001 cutoff.
        float progress = class_3532.method_15363(age / DESCENT_TICKS, 0.0F, 1.0F);
        float descentLength = Math.max(0.8F, fullLength * progress);
        float headOffset = -descentLength;
        // Each layer spins at its own rate in radians per tick, with the glow turning the opposite
        // way, so the layers slide past one another.
        float outerRotation = age * 0.028F;
        float glowRotation = -age * 0.075F;
        float coreRotation = age * 0.12F;
        // At progress 0.5 the shell, glow and core radii are 7.2, 2.75 and 0.56.
        float shellRadius = 5.8F + progress * 2.8F;
        float glowRadius = 2.2F + progress * 1.1F;
        float coreRadius = 0.48F + progress * 0.16F;

        // The wide, faint outer shell; its rotation value, negated, also turns the ground ring
        // further down.
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                headOffset,
                0.0F,
                age * 0.25F,
                outerRotation,
                matrices, commandQueue,
                shellRadius,
                1.04F,
                color(0x120205, 0.10F),
                color(0x6f140a, 0.34F),
                0.02F);

        // The middle glow gets a negative time, so its texture scrolls opposite to the shell and
        // core.
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                headOffset,
                0.0F,
                -age * 0.82F,
                glowRotation,
                matrices, commandQueue,
                glowRadius,
                1.01F,
                color(0x351104, 0.36F),
                color(0xff8c1a, 0.78F),
                0.07F);

        // The narrow bright core has the fastest scroll: at age 10 its vStart is -(14 * 0.18) =
        // -2.52.
        renderBeam(
                BEAM_CORE_LAYER,
                0.0F,
                headOffset,
                0.0F,
                age * 1.4F,
                coreRotation,
                matrices, commandQueue,
                coreRadius,
                0.98F,
                color(0xffb65a, 0.58F),
                color(0xfffceb, 0.96F),
                0.18F);

        // The burst and the first ring are placed at the moving tip and share the glow layer's
        // spin.
        matrices.method_22903();
        matrices.method_22904(0.0, headOffset, 0.0);
        matrices.method_22907(class_7833.field_40716.rotation(glowRotation));
        // XORing the instance seed with a constant gives the burst its own random stream, fixed
        // per instance, so the same 14 rays are rebuilt each frame and only the time term moves
        // them.
        renderRayBurst(
                matrices, commandQueue,
                blackHole.seed ^ 0x6ab1b1d9L,
                age * 1.8F,
                6.4F + progress * 2.8F,
                14,
                color(0xfff6de, 0.88F),
                color(0xff8822, 0.28F));
        renderShockRing(
                matrices, commandQueue,
                1.2F + progress * 0.35F,
                2.0F + progress * 0.55F,
                0.12F,
                color(0xfff5d7, 0.66F),
                color(0xff6d1c, 0.0F));
        matrices.method_22909();

        // Unless fullLength was raised to 1, this ring sits 0.55 above the target block's Y, where
        // the beam ends once descent completes, and it turns against the outer shell.
        matrices.method_22903();
        matrices.method_22904(0.0, -fullLength + 0.55, 0.0);
        matrices.method_22907(class_7833.field_40716.rotation(-outerRotation));
        renderShockRing(
                matrices, commandQueue,
                1.9F + progress * 1.3F,
                3.0F + progress * 1.8F,
                0.10F,
                color(0xffeecc, 0.48F),
                color(0xd73eff, 0.0F));
        matrices.method_22909();
    }

    /**
     * Draws a dark sphere 0.55 above the target block inside a faint larger shell, with two
     * flattened tilted rings, two flat halos and a shrinking tether beam back up to the origin.
     * warmup grows over the first 20 active ticks, and fade multiplies every alpha.
     */
    private static void renderSingularityPhase(
            BlackHoleVfxInstance blackHole,
            float activeAge,
            class_4587 matrices,
            class_11659 commandQueue) {
        float fullLength = Math.max(1.0F, blackHole.startY - blackHole.target.method_10264());
        float warmup = class_3532.method_15363(activeAge / 20.0F, 0.0F, 1.0F);
        // fade stays 1 until activeAge passes durationTicks, then drops by 1/12 per tick.
        // renderWorld's cutoff keeps activeAge at most durationTicks + 12, so fade reaches 0 on
        // the last drawn frame.
        float fade = class_3532.method_15363(1.0F - Math.max(0.0F, activeAge - blackHole.durationTicks) / FADE_OUT_TICKS, 0.0F, 1.0F);
        // pulse multiplies sphereRadius, and every ring and halo radius below is a multiple of
        // sphereRadius, so they all pulse together.
        float pulse = 1.0F + class_3532.method_15374(activeAge * 0.09F) * 0.07F;
        float outerRotation = activeAge * 0.038F;
        float ringSpin = activeAge * 0.065F;
        float diskTilt = 72.0F + class_3532.method_15374(activeAge * 0.017F) * 2.2F;
        float diskYaw = 0.34F + class_3532.method_15374(activeAge * 0.01F) * 0.04F;
        float sphereRadius = (1.38F + warmup * 0.08F) * pulse;

        // The tether shrinks over the first 26 active ticks, for example to 0.5 at active age 13
        // with full fade. After that the factor is not positive and both beams are skipped. The
        // core keeps a 0.08 floor so its radius never falls to renderBeam's cutoff while drawn.
        float tetherFade = class_3532.method_15363(1.0F - (activeAge / 26.0F), 0.0F, 1.0F) * fade;
        if (tetherFade > 0.0F) {
            renderBeam(
                    BEAM_GLOW_LAYER,
                    0.0F,
                    -fullLength,
                    0.0F,
                    activeAge * 0.48F,
                    outerRotation,
                    matrices, commandQueue,
                    2.2F * tetherFade,
                    1.02F,
                    color(0x160306, 0.14F * tetherFade),
                    color(0xff6a1b, 0.40F * tetherFade),
                    0.045F);
            renderBeam(
                    BEAM_CORE_LAYER,
                    0.0F,
                    -fullLength,
                    0.0F,
                    activeAge * 1.1F,
                    -ringSpin,
                    matrices, commandQueue,
                    0.58F * tetherFade + 0.08F,
                    0.98F,
                    color(0xffb057, 0.34F * tetherFade),
                    color(0xfff9e7, 0.64F * tetherFade),
                    0.12F);
        }

        // Opened here and closed after the sphere shells, so every ring and shell below is centred
        // 0.55 below the unraised fullLength, which is 0.55 above the target block.
        matrices.method_22903();
        matrices.method_22904(0.0, -fullLength + 0.55, 0.0);

        matrices.method_22903();
        // Each ring gets yaw, tilt and a fixed 18-degree roll, then a non-uniform scale. The scale
        // stretches its flat circle to 2.55 and 0.42 in the two in-plane axes and leaves ring
        // height unchanged.
        matrices.method_22907(class_7833.field_40716.rotation(diskYaw + ringSpin));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(diskTilt));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(18.0F));
        matrices.method_22905(2.55F, 1.0F, 0.42F);
        // The time term drives the edge ripples; this ring's ripples run with positive time and
        // the second ring's with negative time.
        renderBlackHoleRing(
                matrices, commandQueue,
                0.54F * sphereRadius,
                0.86F * sphereRadius,
                1.46F * sphereRadius,
                activeAge * 0.72F,
                color(0xfff6db, 0.98F * fade),
                color(0xffb130, 0.90F * fade),
                color(0xd339ff, 0.18F * fade));
        matrices.method_22909();

        // A tighter, thinner ring, spun 8 percent faster and tilted two degrees less.
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotation(diskYaw + ringSpin * 1.08F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(diskTilt - 2.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(18.0F));
        matrices.method_22905(2.20F, 1.0F, 0.26F);
        renderBlackHoleRing(
                matrices, commandQueue,
                0.70F * sphereRadius,
                0.90F * sphereRadius,
                1.18F * sphereRadius,
                -activeAge * 0.86F,
                color(0xffffff, 0.96F * fade),
                color(0xffd766, 0.86F * fade),
                color(0xff6c12, 0.18F * fade));
        matrices.method_22909();

        // Two flat halos at 1.04 to 1.28 and 1.34 to 1.62 times sphereRadius, each with a
        // transparent outer colour so it fades outward.
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotation(outerRotation));
        renderShockRing(
                matrices, commandQueue,
                1.04F * sphereRadius,
                1.28F * sphereRadius,
                0.0F,
                color(0xfff2d6, 0.54F * fade),
                color(0xff751a, 0.0F));
        renderShockRing(
                matrices, commandQueue,
                1.34F * sphereRadius,
                1.62F * sphereRadius,
                0.0F,
                color(0xb332ff, 0.16F * fade),
                color(0x611328, 0.0F));
        matrices.method_22909();

        // A faint shell 8 percent larger than the sphere, 18 by 30 quads.
        matrices.method_22903();
        renderSphereShell(
                matrices, commandQueue,
                sphereRadius * 1.08F,
                18,
                30,
                color(0x2a0835, 0.12F * fade),
                color(0x6a18a0, 0.04F * fade));
        matrices.method_22909();

        // The near-black sphere at the base radius, 20 by 34 quads, is queued last.
        matrices.method_22903();
        renderSphereShell(
                matrices, commandQueue,
                sphereRadius,
                20,
                34,
                color(0x020102, 0.98F * fade),
                color(0x14020a, 0.94F * fade));
        matrices.method_22909();

        matrices.method_22909();
    }

    /**
     * Queues 72 segments of four triangles each: two span innerRadius to the rippled core edge,
     * and two span the core edge to the rippled glow edge. Inner points stay at height 0 while
     * edge points bob, and colour goes inner to mid to outer across the two bands.
     */
    private static void renderBlackHoleRing(
            class_4587 matrices,
            class_11659 commandQueue,
            float innerRadius,
            float coreOuterRadius,
            float glowOuterRadius,
            float time,
            int innerColor,
            int midColor,
            int outerColor) {
        commandQueue.method_73483(matrices, LIGHTNING_LAYER, (entry, vertexConsumer) -> {
            int segments = 72;
            float tau = (float) (Math.PI * 2.0);

            for (int i = 0; i < segments; i++) {
                float angle0 = tau * i / segments;
                float angle1 = tau * (i + 1) / segments;
                // The core edge ripples five times around the ring and the glow edge three times,
                // their time terms having opposite signs. The 0.035 and 0.06 amounts are added to
                // the radius.
                float ripple0 = class_3532.method_15374(angle0 * 5.0F + time * 0.24F) * 0.035F;
                float ripple1 = class_3532.method_15374(angle1 * 5.0F + time * 0.24F) * 0.035F;
                float glowRipple0 = class_3532.method_15374(angle0 * 3.0F - time * 0.18F) * 0.06F;
                float glowRipple1 = class_3532.method_15374(angle1 * 3.0F - time * 0.18F) * 0.06F;
                float innerX0 = class_3532.method_15362(angle0) * innerRadius;
                float innerZ0 = class_3532.method_15374(angle0) * innerRadius;
                float innerX1 = class_3532.method_15362(angle1) * innerRadius;
                float innerZ1 = class_3532.method_15374(angle1) * innerRadius;
                float coreX0 = class_3532.method_15362(angle0) * (coreOuterRadius + ripple0);
                float coreZ0 = class_3532.method_15374(angle0) * (coreOuterRadius + ripple0);
                float coreX1 = class_3532.method_15362(angle1) * (coreOuterRadius + ripple1);
                float coreZ1 = class_3532.method_15374(angle1) * (coreOuterRadius + ripple1);
                float glowX0 = class_3532.method_15362(angle0) * (glowOuterRadius + glowRipple0);
                float glowZ0 = class_3532.method_15374(angle0) * (glowOuterRadius + glowRipple0);
                float glowX1 = class_3532.method_15362(angle1) * (glowOuterRadius + glowRipple1);
                float glowZ1 = class_3532.method_15374(angle1) * (glowOuterRadius + glowRipple1);
                float coreY0 = class_3532.method_15374(angle0 * 4.0F + time * 0.22F) * 0.025F;
                float coreY1 = class_3532.method_15374(angle1 * 4.0F + time * 0.22F) * 0.025F;
                float glowY0 = class_3532.method_15374(angle0 * 2.0F - time * 0.16F) * 0.05F;
                float glowY1 = class_3532.method_15374(angle1 * 2.0F - time * 0.16F) * 0.05F;

                // Each pair of triangles shares the first corner, so together they cover one quad
                // of the band.
                vertexConsumer.method_56824(entry, innerX0, 0.0F, innerZ0).method_39415(innerColor);
                vertexConsumer.method_56824(entry, coreX0, coreY0, coreZ0).method_39415(midColor);
                vertexConsumer.method_56824(entry, coreX1, coreY1, coreZ1).method_39415(midColor);

                vertexConsumer.method_56824(entry, innerX0, 0.0F, innerZ0).method_39415(innerColor);
                vertexConsumer.method_56824(entry, coreX1, coreY1, coreZ1).method_39415(midColor);
                vertexConsumer.method_56824(entry, innerX1, 0.0F, innerZ1).method_39415(innerColor);

                vertexConsumer.method_56824(entry, coreX0, coreY0, coreZ0).method_39415(midColor);
                vertexConsumer.method_56824(entry, glowX0, glowY0, glowZ0).method_39415(outerColor);
                vertexConsumer.method_56824(entry, glowX1, glowY1, glowZ1).method_39415(outerColor);

                vertexConsumer.method_56824(entry, coreX0, coreY0, coreZ0).method_39415(midColor);
                vertexConsumer.method_56824(entry, glowX1, glowY1, glowZ1).method_39415(outerColor);
                vertexConsumer.method_56824(entry, coreX1, coreY1, coreZ1).method_39415(midColor);
            }
        });
    }

    /**
     * Queues a grid of latSegments by lonSegments quads, two triangles each, with theta stepping
     * over pi and phi over a full turn. Colour is blended per theta row, so every vertex in a row
     * gets the same colour.
     */
    private static void renderSphereShell(
            class_4587 matrices,
            class_11659 commandQueue,
            float radius,
            int latSegments,
            int lonSegments,
            int innerColor,
            int outerColor) {
        commandQueue.method_73483(matrices, LIGHTNING_LAYER, (entry, vertexConsumer) -> {
            for (int lat = 0; lat < latSegments; lat++) {
                float theta0 = (float) Math.PI * lat / latSegments;
                float theta1 = (float) Math.PI * (lat + 1) / latSegments;
                float sinTheta0 = class_3532.method_15374(theta0);
                float cosTheta0 = class_3532.method_15362(theta0);
                float sinTheta1 = class_3532.method_15374(theta1);
                float cosTheta1 = class_3532.method_15362(theta1);

                for (int lon = 0; lon < lonSegments; lon++) {
                    float phi0 = (float) (Math.PI * 2.0) * lon / lonSegments;
                    float phi1 = (float) (Math.PI * 2.0) * (lon + 1) / lonSegments;

                    float x00 = class_3532.method_15362(phi0) * sinTheta0 * radius;
                    float y00 = cosTheta0 * radius;
                    float z00 = class_3532.method_15374(phi0) * sinTheta0 * radius;
                    float x01 = class_3532.method_15362(phi1) * sinTheta0 * radius;
                    float y01 = y00;
                    float z01 = class_3532.method_15374(phi1) * sinTheta0 * radius;
                    float x10 = class_3532.method_15362(phi0) * sinTheta1 * radius;
                    float y10 = cosTheta1 * radius;
                    float z10 = class_3532.method_15374(phi0) * sinTheta1 * radius;
                    float x11 = class_3532.method_15362(phi1) * sinTheta1 * radius;
                    float y11 = y10;
                    float z11 = class_3532.method_15374(phi1) * sinTheta1 * radius;

                    // luminance runs from 0.55 when cosTheta is 0 to 1.0 when its magnitude is 1.
                    // The blend amount therefore ranges from 0.2475 to 0.45, so rows with larger
                    // cosTheta lean more toward outerColor.
                    float luminance0 = 0.55F + Math.abs(cosTheta0) * 0.45F;
                    float luminance1 = 0.55F + Math.abs(cosTheta1) * 0.45F;
                    int color0 = blendColor(innerColor, outerColor, luminance0 * 0.45F);
                    int color1 = blendColor(innerColor, outerColor, luminance1 * 0.45F);

                    vertexConsumer.method_56824(entry, x00, y00, z00).method_39415(color0);
                    vertexConsumer.method_56824(entry, x10, y10, z10).method_39415(color1);
                    vertexConsumer.method_56824(entry, x11, y11, z11).method_39415(color1);

                    vertexConsumer.method_56824(entry, x00, y00, z00).method_39415(color0);
                    vertexConsumer.method_56824(entry, x11, y11, z11).method_39415(color1);
                    vertexConsumer.method_56824(entry, x01, y01, z01).method_39415(color0);
                }
            }
        });
    }

    /**
     * Blends each 8-bit channel separately, alpha included, using the amount after method_15363
     * with bounds 0 and 1. For example, 0.5 between alpha 0x80 and 0x00 gives 0x40; fractions are
     * cut off by the int cast.
     */
    private static int blendColor(int from, int to, float amount) {
        float clamped = class_3532.method_15363(amount, 0.0F, 1.0F);
        int fromA = (from >>> 24) & 0xFF;
        int fromR = (from >>> 16) & 0xFF;
        int fromG = (from >>> 8) & 0xFF;
        int fromB = from & 0xFF;
        int toA = (to >>> 24) & 0xFF;
        int toR = (to >>> 16) & 0xFF;
        int toG = (to >>> 8) & 0xFF;
        int toB = to & 0xFF;

        int a = class_3532.method_15340((int) (fromA + (toA - fromA) * clamped), 0, 255);
        int r = class_3532.method_15340((int) (fromR + (toR - fromR) * clamped), 0, 255);
        int g = class_3532.method_15340((int) (fromG + (toG - fromG) * clamped), 0, 255);
        int b = class_3532.method_15340((int) (fromB + (toB - fromB) * clamped), 0, 255);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Queues a 24-sided open tube from the origin to (dx, dy, dz). The three rotations orient it
     * and then spin it by rotation. The start ring has radius times startRadiusScale, the end ring
     * has radius, and colour and texture V run from start to end. Every caller here passes dx and
     * dz of 0, so distance is the magnitude of dy.
     */
    private static void renderBeam(
            class_1921 renderLayer,
            float dx,
            float dy,
            float dz,
            float time,
            float rotation,
            class_4587 matrices,
            class_11659 commandQueue,
            float radius,
            float startRadiusScale,
            int startColor,
            int endColor,
            float scrollSpeed) {
        float horizontal = class_3532.method_15355(dx * dx + dz * dz);
        float distance = class_3532.method_15355(dx * dx + dy * dy + dz * dz);
        // Returns before method_22903 so no pair is left open; a zero-length beam or one with zero
        // radius queues nothing.
        if (distance <= 0.001F || radius <= 0.001F) {
            return;
        }

        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotation((float) -Math.atan2(dz, dx) - (float) (Math.PI / 2.0)));
        matrices.method_22907(class_7833.field_40714.rotation((float) -Math.atan2(horizontal, dy) - (float) (Math.PI / 2.0)));
        matrices.method_22907(class_7833.field_40718.rotation(rotation));

        // V scrolls with time and spans distance/14, one V unit per 14 blocks; for example, a
        // 36-block beam spans about 2.57.
        float vStart = -time * scrollSpeed;
        float vEnd = distance / 14.0F + vStart;
        float startRadius = radius * startRadiusScale;

        commandQueue.method_73483(matrices, renderLayer, (entry, vertexConsumer) -> {
            // Seeded with the start edge at angle zero. Each pass draws the quad from the previous
            // edge to the new one and carries the new edge forward, and u steps from 0 to 1 in
            // 1/24 increments.
            float lastStartX = 0.0F;
            float lastStartZ = startRadius;
            float lastEndX = 0.0F;
            float lastEndZ = radius;
            float u = 0.0F;
            int segments = 24;

            for (int segment = 1; segment <= segments; segment++) {
                float angle = segment * (float) (Math.PI * 2.0) / segments;
                float endX = class_3532.method_15374(angle) * radius;
                float endZ = class_3532.method_15362(angle) * radius;
                float startX = class_3532.method_15374(angle) * startRadius;
                float startZ = class_3532.method_15362(angle) * startRadius;
                float nextU = (float) segment / segments;

                // Ring coordinates go in the first two position arguments and the length in the
                // third, so the tube runs along the third local axis. Every vertex gets
                // FULL_BRIGHT and the same (0, -1, 0) normal.
                vertexConsumer.method_56824(entry, lastStartX, lastStartZ, 0.0F)
                        .method_39415(startColor)
                        .method_22913(u, vStart)
                        .method_22922(class_4608.field_21444)
                        .method_60803(FULL_BRIGHT)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, lastEndX, lastEndZ, distance)
                        .method_39415(endColor)
                        .method_22913(u, vEnd)
                        .method_22922(class_4608.field_21444)
                        .method_60803(FULL_BRIGHT)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, endX, endZ, distance)
                        .method_39415(endColor)
                        .method_22913(nextU, vEnd)
                        .method_22922(class_4608.field_21444)
                        .method_60803(FULL_BRIGHT)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, startX, startZ, 0.0F)
                        .method_39415(startColor)
                        .method_22913(nextU, vStart)
                        .method_22922(class_4608.field_21444)
                        .method_60803(FULL_BRIGHT)
                        .method_60831(entry, 0.0F, -1.0F, 0.0F);

                lastStartX = startX;
                lastStartZ = startZ;
                lastEndX = endX;
                lastEndZ = endZ;
                u = nextU;
            }
        });

        matrices.method_22909();
    }

    /**
     * Queues count thin three-sided spikes from the origin, each a fan of three triangles, with
     * innerColor at the centre and outerColor at the far end. A fresh random is built from seed
     * inside the callback, so calls with the same seed repeat the same directions, lengths and
     * widths.
     */
    private static void renderRayBurst(
            class_4587 matrices,
            class_11659 commandQueue,
            long seed,
            float time,
            float scale,
            int count,
            int innerColor,
            int outerColor) {
        commandQueue.method_73483(matrices, RAY_LAYER, (entry, vertexConsumer) -> {
            class_5819 random = class_5819.method_43049(seed);
            Vector3f origin = new Vector3f();
            Vector3f v1 = new Vector3f();
            Vector3f v2 = new Vector3f();
            Vector3f v3 = new Vector3f();
            Quaternionf rotation = new Quaternionf();

            for (int i = 0; i < count; i++) {
                // Each ray draws eight values in a fixed order: three for a base orientation,
                // three for an extra tilt, then length, then width. Adding or reordering a draw
                // changes every following ray. Only the last tilt angle includes time, which turns
                // the rays.
                rotation.rotationXYZ(
                        random.method_43057() * (float) (Math.PI * 2.0),
                        random.method_43057() * (float) (Math.PI * 2.0),
                        random.method_43057() * (float) (Math.PI * 2.0))
                        .rotateXYZ(
                                random.method_43057() * 0.60F,
                                random.method_43057() * 0.60F,
                                time * 0.08F + random.method_43057() * 1.10F);
                // The ray's rotation is applied through the entry before its vertices; origin
                // stays at zero, so every ray starts at the burst centre.
                entry.method_67798(rotation);

                // At descent progress 0.5, scale is 7.8, giving a length base of 6.396 and a width
                // base of 0.858 before the random parts are added.
                float length = scale * (0.82F + random.method_43057() * 0.45F);
                float width = scale * (0.11F + random.method_43057() * 0.08F);
                v1.set(-HALF_SQRT_3 * width, length, -0.5F * width);
                v2.set(HALF_SQRT_3 * width, length, -0.5F * width);
                v3.set(0.0F, length, width);

                vertexConsumer.method_61032(entry, origin).method_39415(innerColor);
                vertexConsumer.method_61032(entry, v1).method_39415(outerColor);
                vertexConsumer.method_61032(entry, v2).method_39415(outerColor);

                vertexConsumer.method_61032(entry, origin).method_39415(innerColor);
                vertexConsumer.method_61032(entry, v2).method_39415(outerColor);
                vertexConsumer.method_61032(entry, v3).method_39415(outerColor);

                vertexConsumer.method_61032(entry, origin).method_39415(innerColor);
                vertexConsumer.method_61032(entry, v3).method_39415(outerColor);
                vertexConsumer.method_61032(entry, v1).method_39415(outerColor);
            }
        });
    }

    /**
     * Queues a flat band of 40 segments between innerRadius and outerRadius at height y, two
     * triangles per segment, with colour going from innerColor inside to outerColor outside. Every
     * caller here passes a fully transparent outer colour.
     */
    private static void renderShockRing(
            class_4587 matrices,
            class_11659 commandQueue,
            float innerRadius,
            float outerRadius,
            float y,
            int innerColor,
            int outerColor) {
        commandQueue.method_73483(matrices, LIGHTNING_LAYER, (entry, vertexConsumer) -> {
            int segments = 40;
            float tau = (float) (Math.PI * 2.0);

            for (int i = 0; i < segments; i++) {
                float angle0 = tau * i / segments;
                float angle1 = tau * (i + 1) / segments;
                float innerX0 = class_3532.method_15362(angle0) * innerRadius;
                float innerZ0 = class_3532.method_15374(angle0) * innerRadius;
                float innerX1 = class_3532.method_15362(angle1) * innerRadius;
                float innerZ1 = class_3532.method_15374(angle1) * innerRadius;
                float outerX0 = class_3532.method_15362(angle0) * outerRadius;
                float outerZ0 = class_3532.method_15374(angle0) * outerRadius;
                float outerX1 = class_3532.method_15362(angle1) * outerRadius;
                float outerZ1 = class_3532.method_15374(angle1) * outerRadius;

                vertexConsumer.method_56824(entry, innerX0, y, innerZ0).method_39415(innerColor);
                vertexConsumer.method_56824(entry, outerX0, y, outerZ0).method_39415(outerColor);
                vertexConsumer.method_56824(entry, outerX1, y, outerZ1).method_39415(outerColor);

                vertexConsumer.method_56824(entry, innerX0, y, innerZ0).method_39415(innerColor);
                vertexConsumer.method_56824(entry, outerX1, y, outerZ1).method_39415(outerColor);
                vertexConsumer.method_56824(entry, innerX1, y, innerZ1).method_39415(innerColor);
            }
        });
    }

    /**
     * Puts alpha in the top byte over the low 24 bits of rgb; alpha times 255 is truncated, then
     * passed through method_15340 with bounds 0 and 255. For example, color(0xff8c1a, 0.78) gives
     * alpha 198 (0xC6), so 0xC6FF8C1A.
     */
    private static int color(int rgb, float alpha) {
        int clampedAlpha = class_3532.method_15340((int) (alpha * 255.0F), 0, 255);
        return (clampedAlpha << 24) | (rgb & 0x00FFFFFF);
    }

    /**
     * One received effect; its fields are set once in the constructor, and all ages are measured
     * from startTick.
     */
    private static final class BlackHoleVfxInstance {
        private final class_2338 target;
        /**
         * World Y the effect starts from; the beams reach down from here toward target's Y.
         */
        private final int startY;
        private final long startTick;
        /**
         * Ticks the singularity holds full alpha before its 12-tick fade.
         */
        private final int durationTicks;
        private final long seed;

        private BlackHoleVfxInstance(class_2338 target, int startY, long startTick, int durationTicks) {
            this.target = target;
            this.startY = startY;
            this.startTick = startTick;
            this.durationTicks = durationTicks;
            // Mixes target.method_10063(), the start tick times 37 and a fixed string hash, so the
            // same target and start tick give the same seed and hence the same rays.
            this.seed = target.method_10063() ^ (startTick * 37L) ^ "alrorio".hashCode();
        }

        /**
         * durationTicks 100 gives 136: 24 descent ticks, 100 active ticks and 12 fading ticks.
         */
        private float getMaxAge() {
            return DESCENT_TICKS + this.durationTicks + FADE_OUT_TICKS;
        }

        /**
         * Allows two ticks past getMaxAge: with max age 136, removal comes once world time exceeds
         * startTick + 138, while renderWorld stops drawing after age 136. The long difference is
         * compared as a float.
         */
        private boolean isExpired(long worldTime) {
            return worldTime - this.startTick > this.getMaxAge() + 2.0F;
        }
    }
}
