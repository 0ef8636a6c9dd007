/*
 * Shows orbital strike effects on the client as beams and bursts of spikes. register adds a
 * receiver that turns each strike payload into an instance in ACTIVE_STRIKES, an end-of-tick
 * handler drops expired instances, and a before-translucent world render handler draws the
 * instances still active. Each strike's age picks its stage: 100 ticks of targeting with thin
 * growing beams, then a head falling 3 blocks per tick from startY to the target, then a 28 tick
 * hold with an impact burst. All geometry goes through renderBeam, a scrolling textured tube, and
 * renderRayBurst, seeded spikes fanning from a point.
 */
package com.alrorio.client.vfx;

import com.alrorio.network.OrbitalStrikeVfxPayload;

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

public final class OrbitalStrikeVfxRenderer {
    private static final class_2960 BEAM_TEXTURE = class_2960.method_60656("textures/entity/beacon_beam.png");
    /**
     * Both layers use the beacon beam texture; the core passes false and the glow passes true to
     * the same factory.
     */
    private static final class_1921 BEAM_CORE_LAYER = class_12249.method_75988(BEAM_TEXTURE, false);
    private static final class_1921 BEAM_GLOW_LAYER = class_12249.method_75988(BEAM_TEXTURE, true);
    private static final class_1921 RAY_LAYER = class_12249.method_76005();
    /**
     * Spike tips sit at (±√3/2·w, −w/2) and (0, w), three points 120 degrees apart on a circle of
     * radius w.
     */
    private static final float HALF_SQRT_3 = (float) (Math.sqrt(3.0D) / 2.0D);
    private static final int FULL_BRIGHT = 15728880;
    private static final int TARGETING_TICKS = 100;
    private static final int STRIKE_STEP_PER_TICK = 3;
    private static final int IMPACT_HOLD_TICKS = 28;
    /**
     * Shared by the receiver, tick handler and renderer; the receiver adds through
     * client().execute, so the add runs on the client thread rather than the network thread.
     */
    private static final List<OrbitalStrikeVfxInstance> ACTIVE_STRIKES = new ArrayList<>();

    private OrbitalStrikeVfxRenderer() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(
                OrbitalStrikeVfxPayload.ID,
                (payload, context) -> context.client().execute(() -> ACTIVE_STRIKES.add(new OrbitalStrikeVfxInstance(
                        payload.target().method_10062(),
                        payload.startY(),
                        payload.startTick()
                )))
        );
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no world loaded every pending strike is dropped rather than kept for later.
            if (client.field_1687 == null) {
                ACTIVE_STRIKES.clear();
                return;
            }
            long worldTime = client.field_1687.method_75260();
            Iterator<OrbitalStrikeVfxInstance> iterator = ACTIVE_STRIKES.iterator();
            while (iterator.hasNext()) {
                OrbitalStrikeVfxInstance strike = iterator.next();
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list.
                if (strike.isExpired(worldTime)) {
                    iterator.remove();
                }
            }
        });
        WorldRenderEvents.BEFORE_TRANSLUCENT.register(OrbitalStrikeVfxRenderer::renderWorld);
    }

    private static void renderWorld(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || ACTIVE_STRIKES.isEmpty()) {
            return;
        }
        // Adding the partial tick to the tick difference makes age advance smoothly between ticks.
        float tickProgress = client.method_61966().method_60637(false);
        class_243 cameraPos = client.field_1773.method_19418().method_71156();
        class_4587 matrices = context.matrices();
        class_11659 commandQueue = context.commandQueue();
        for (OrbitalStrikeVfxInstance strike : ACTIVE_STRIKES) {
            // A strike whose startTick is still ahead gives a negative age and is skipped until it
            // starts.
            float age = client.field_1687.method_75260() - strike.startTick + tickProgress;
            if (age < 0.0F || age > strike.getMaxAge()) {
                continue;
            }
            // Each strike gets its own push and pop so translations from one strike never shift
            // the next.
            matrices.method_22903();
            // Origin sits at the top of the beam, centred above the target block.
            matrices.method_22904(
                    strike.target.method_10263() + 0.5D - cameraPos.field_1352,
                    strike.startY - cameraPos.field_1351,
                    strike.target.method_10260() + 0.5D - cameraPos.field_1350
            );
            // Example: age 130 is past the 100 targeting ticks, so the strike phase is drawn with
            // strikeAge 30.
            if (age < TARGETING_TICKS) {
                renderTargetingPhase(strike, age, matrices, commandQueue);
            } else {
                renderStrikePhase(strike, age - TARGETING_TICKS, matrices, commandQueue);
            }
            matrices.method_22909();
        }
    }

    private static void renderTargetingPhase(OrbitalStrikeVfxInstance strike, float age, class_4587 matrices, class_11659 commandQueue) {
        // Vertical drop from startY to the target block, floored at 1 so beams never shrink below
        // the zero-length cutoff in renderBeam.
        float fullLength = Math.max(1.0F, strike.startY - strike.target.method_10264());
        // charge rises from 0 to 1 over the targeting ticks, so the aura radius grows from 2.4 to
        // 4.2, the sheath from 0.62 to 0.90 and the core from 0.18 to 0.26.
        float charge = age / TARGETING_TICKS;
        float auraRadius = 2.4F + charge * 1.8F;
        float sheathRadius = 0.62F + charge * 0.28F;
        float coreRadius = 0.18F + charge * 0.08F;
        float outerRotation = age * 0.045F;
        float innerRotation = -age * 0.085F;
        float coreRotation = age * 0.12F;

        // Three concentric full-length beams, aura, sheath and core, each with its own spin,
        // scroll direction and colour fade from top to bottom.
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                -fullLength,
                0.0F,
                age * 0.6F,
                outerRotation,
                matrices,
                commandQueue,
                auraRadius,
                1.02F,
                0x14FF2020,
                0x78FF5050,
                0.05F
        );
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                -fullLength,
                0.0F,
                -age * 0.9F,
                innerRotation,
                matrices,
                commandQueue,
                sheathRadius,
                0.99F,
                0xA0FF3D62,
                0xF0FFF1F5,
                0.16F
        );
        renderBeam(
                BEAM_CORE_LAYER,
                0.0F,
                -fullLength,
                0.0F,
                age * 1.4F,
                coreRotation,
                matrices,
                commandQueue,
                coreRadius,
                0.98F,
                0xF0FFF3F8,
                0xFFFFFFFF,
                0.22F
        );

        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotation(outerRotation));
        renderRayBurst(matrices, commandQueue, strike.seed ^ 0x4F1BBCDCL, age, 10.0F + charge * 8.0F, 20, 0xF8FFFFFF, 0x28FF4040);
        matrices.method_22909();

        matrices.method_22903();
        // Second burst sits 0.8 above the bottom of the beam and is flipped 180 degrees, so its
        // spikes fan the opposite way from the top burst.
        matrices.method_22904(0.0D, -fullLength + 0.8D, 0.0D);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(180.0F));
        matrices.method_22907(class_7833.field_40716.rotation(innerRotation));
        renderRayBurst(matrices, commandQueue, strike.seed ^ 0x65D0A25BL, age * 1.15F, 4.2F + charge * 2.4F, 12, 0xF4FFF4F6, 0x34FF4466);
        matrices.method_22909();
    }

    private static void renderStrikePhase(OrbitalStrikeVfxInstance strike, float strikeAge, class_4587 matrices, class_11659 commandQueue) {
        float fullLength = Math.max(1.0F, strike.startY - strike.target.method_10264());
        // The head falls 3 blocks per tick and stops at the ground; with a 60 block drop,
        // strikeAge 10 gives 30 and strikeAge 20 reaches the ground.
        float descentLength = Math.min(fullLength, strikeAge * STRIKE_STEP_PER_TICK);
        float headOffset = -descentLength;
        // Each radius grows with age, but Math.min caps the growth; the atmosphere gains 0.22 per
        // tick up to 6.5, so it stays at 19.0 after about 30 ticks.
        float atmosphereRadius = 12.5F + Math.min(6.5F, strikeAge * 0.22F);
        float glowRadius = 5.4F + Math.min(2.2F, strikeAge * 0.12F);
        float sheathRadius = 1.45F + Math.min(0.45F, strikeAge * 0.05F);
        float coreRadius = 0.42F + Math.min(0.12F, strikeAge * 0.02F);
        float outerRotation = strikeAge * 0.03F;
        float glowRotation = -strikeAge * 0.06F;
        float sheathRotation = strikeAge * 0.11F;
        float coreRotation = -strikeAge * 0.15F;

        // Faint full-length column.
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                -fullLength,
                0.0F,
                strikeAge * 0.28F,
                outerRotation,
                matrices,
                commandQueue,
                atmosphereRadius * 0.82F,
                1.02F,
                0x16FF1818,
                0x90FF4040,
                0.025F
        );
        // The glow, sheath and core columns also span the whole drop, with the same colour and
        // scroll pattern as the layers drawn at the head.
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                -fullLength,
                0.0F,
                -strikeAge * 0.52F,
                glowRotation,
                matrices,
                commandQueue,
                glowRadius * 0.92F,
                1.0F,
                0x40FF2830,
                0xB8FF6161,
                0.055F
        );
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                -fullLength,
                0.0F,
                strikeAge * 1.45F,
                sheathRotation,
                matrices,
                commandQueue,
                sheathRadius * 0.98F,
                0.995F,
                0xC4FF3458,
                0xFCFFF0F4,
                0.14F
        );
        renderBeam(
                BEAM_CORE_LAYER,
                0.0F,
                -fullLength,
                0.0F,
                strikeAge * 2.05F,
                coreRotation,
                matrices,
                commandQueue,
                coreRadius * 0.94F,
                0.985F,
                0xF6FFF5F7,
                0xFFFFFFFF,
                0.2F
        );

        // Descending head of the strike.
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                headOffset,
                0.0F,
                strikeAge * 0.35F,
                outerRotation,
                matrices,
                commandQueue,
                atmosphereRadius,
                1.03F,
                0x20FF2020,
                0xA4FF4708,
                0.03F
        );
        // These head layers are wider and brighter than the column layers above and end at
        // headOffset, so they follow the falling head.
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                headOffset,
                0.0F,
                -strikeAge * 0.8F,
                glowRotation,
                matrices,
                commandQueue,
                glowRadius,
                1.01F,
                0x64FF3044,
                0xD8FF8A8A,
                0.08F
        );
        renderBeam(
                BEAM_GLOW_LAYER,
                0.0F,
                headOffset,
                0.0F,
                strikeAge * 2.3F,
                sheathRotation,
                matrices,
                commandQueue,
                sheathRadius,
                0.995F,
                0xE0FF3A5E,
                0xFFFFF2F5,
                0.18F
        );
        renderBeam(
                BEAM_CORE_LAYER,
                0.0F,
                headOffset,
                0.0F,
                strikeAge * 3.1F,
                coreRotation,
                matrices,
                commandQueue,
                coreRadius,
                0.98F,
                0xFAFFF7F8,
                0xFFFFFFFF,
                0.24F
        );

        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotation(outerRotation));
        renderRayBurst(matrices, commandQueue, strike.seed ^ 0x45B6A81DL, strikeAge * 1.1F, 30.0F, 28, 0xFCFFFFFF, 0x28FF3838);
        matrices.method_22909();

        matrices.method_22903();
        // Moves to the head's current height, so this burst travels down with it.
        matrices.method_22904(0.0D, headOffset, 0.0D);
        matrices.method_22907(class_7833.field_40716.rotation(sheathRotation));
        renderRayBurst(matrices, commandQueue, strike.seed ^ 0x5AB2A72DL, strikeAge * 2.3F, 9.5F, 20, 0xFCFFF4F6, 0x74FF3B60);
        matrices.method_22909();

        // Impact burst once the head has reached the ground.
        if (descentLength >= fullLength - 0.1F) {
            // impactAge is measured from the rounded-up fall time in getStrikeDuration and is
            // clamped at 0; the pulse, 1 + max(0, cos(impactAge·0.6))·0.18, starts at 1.18 and
            // dips to 1 whenever the cosine is negative, so the burst scale swings between 14 and
            // 16.52.
            float impactAge = strikeAge - strike.getStrikeDuration();
            float impactPulse = 1.0F + Math.max(0.0F, class_3532.method_15362(Math.max(0.0F, impactAge) * 0.6F)) * 0.18F;
            matrices.method_22903();
            matrices.method_22904(0.0D, -fullLength + 0.9D, 0.0D);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(180.0F));
            matrices.method_22907(class_7833.field_40716.rotation(glowRotation));
            renderRayBurst(matrices, commandQueue, strike.seed ^ 0x27CE1849L, strikeAge * 1.8F, 14.0F * impactPulse, 26, 0xFF_FFFFFF, 0x90FF4468);
            matrices.method_22909();
        }
    }

    /**
     * Draws an open 24-sided tube from the local origin to (dx, dy, dz), with a ring of
     * radius·startRadiusScale at the start and radius at the end and colours fading from
     * startColor to endColor. Every caller here passes dx = dz = 0 and a negative dy, so each beam
     * points straight down.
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
            float scrollSpeed
    ) {
        float horizontal = class_3532.method_15355(dx * dx + dz * dz);
        float distance = class_3532.method_15355(dx * dx + dy * dy + dz * dz);
        // Zero-length beams are skipped, since they give no direction to aim the tube along.
        if (distance <= 0.001F) {
            return;
        }
        matrices.method_22903();
        // Align the local Z axis with the (dx, dy, dz) direction, then spin around it.
        matrices.method_22907(class_7833.field_40716.rotation((float) -Math.atan2(dz, dx) - (float) (Math.PI / 2.0D)));
        matrices.method_22907(class_7833.field_40714.rotation((float) -Math.atan2(horizontal, dy) - (float) (Math.PI / 2.0D)));
        matrices.method_22907(class_7833.field_40718.rotation(rotation));
        // Texture v spans distance/14, so a 60 block beam repeats the texture about 4.3 times;
        // time·scrollSpeed shifts both ends equally, so the pattern slides along the beam as time
        // grows.
        float vStart = -time * scrollSpeed;
        float vEnd = distance / 14.0F + vStart;
        float startRadius = radius * startRadiusScale;
        commandQueue.method_73483(matrices, renderLayer, (entry, vertexConsumer) -> {
            float lastStartX = 0.0F;
            float lastStartZ = startRadius;
            float lastEndX = 0.0F;
            float lastEndZ = radius;
            float u = 0.0F;
            int segments = 24;
            // Each step emits one quad of four vertices: previous start, previous end, current
            // end, current start. The angle starts at 0, where sin gives x = 0 and cos gives z = r
            // to match the initial last* values, and reaches 2π to close the tube while u runs
            // from 0 to 1 around it.
            for (int segment = 1; segment <= segments; segment++) {
                float angle = segment * (float) (Math.PI * 2.0D) / segments;
                float endX = class_3532.method_15374(angle) * radius;
                float endZ = class_3532.method_15362(angle) * radius;
                float startX = class_3532.method_15374(angle) * startRadius;
                float startZ = class_3532.method_15362(angle) * startRadius;
                float nextU = segment / (float) segments;
                vertexConsumer.method_56824(entry, lastStartX, lastStartZ, 0.0F).method_39415(startColor).method_22913(u, vStart).method_22922(class_4608.field_21444).method_60803(FULL_BRIGHT).method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, lastEndX, lastEndZ, distance).method_39415(endColor).method_22913(u, vEnd).method_22922(class_4608.field_21444).method_60803(FULL_BRIGHT).method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, endX, endZ, distance).method_39415(endColor).method_22913(nextU, vEnd).method_22922(class_4608.field_21444).method_60803(FULL_BRIGHT).method_60831(entry, 0.0F, -1.0F, 0.0F);
                vertexConsumer.method_56824(entry, startX, startZ, 0.0F).method_39415(startColor).method_22913(nextU, vStart).method_22922(class_4608.field_21444).method_60803(FULL_BRIGHT).method_60831(entry, 0.0F, -1.0F, 0.0F);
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
     * Draws count spikes, each a three-sided pyramid of three triangles from the origin to the
     * tips v1, v2 and v3, with innerColor at the origin and outerColor at the tips. Lengths range
     * over 0.85–1.40 × scale and widths over 0.12–0.22 × scale.
     */
    private static void renderRayBurst(
            class_4587 matrices,
            class_11659 commandQueue,
            long seed,
            float time,
            float scale,
            int count,
            int innerColor,
            int outerColor
    ) {
        commandQueue.method_73483(matrices, RAY_LAYER, (entry, vertexConsumer) -> {
            // Seeded so the burst keeps the same shape across frames.
            class_5819 random = class_5819.method_43049(seed);
            Vector3f origin = new Vector3f();
            Vector3f v1 = new Vector3f();
            Vector3f v2 = new Vector3f();
            Vector3f v3 = new Vector3f();
            Quaternionf rotation = new Quaternionf();
            for (int i = 0; i < count; i++) {
                // Eight random draws are taken per spike in a fixed order, so one seed always
                // yields the same spikes, and only the time term changes from frame to frame,
                // turning each spike slowly; reordering the draws would change every burst's
                // shape.
                rotation.rotationXYZ(random.method_43057() * (float) (Math.PI * 2.0D), random.method_43057() * (float) (Math.PI * 2.0D), random.method_43057() * (float) (Math.PI * 2.0D))
                        .rotateXYZ(random.method_43057() * 0.65F, random.method_43057() * 0.65F, time * 0.08F + random.method_43057() * 0.9F);
                entry.method_67798(rotation);
                float length = scale * (0.85F + random.method_43057() * 0.55F);
                float width = scale * (0.12F + random.method_43057() * 0.10F);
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
     * One scheduled strike. It keeps only its target, top height, start tick and derived seed; all
     * timing is computed from these in world ticks.
     */
    private static final class OrbitalStrikeVfxInstance {
        private final class_2338 target;
        private final int startY;
        private final long startTick;
        private final long seed;

        private OrbitalStrikeVfxInstance(class_2338 target, int startY, long startTick) {
            this.target = target;
            this.startY = startY;
            this.startTick = startTick;
            // Mixing the block position, the start tick and a constant gives strikes at one spot
            // but different ticks different seeds; each burst then XORs its own constant so the
            // bursts differ from one another.
            this.seed = target.method_10063() ^ (startTick * 31L) ^ "alrorio".hashCode();
        }

        private float getStrikeDuration() {
            // Example: startY 100 and target y 40 give a 60 block drop and 20 ticks; a 1 block
            // drop rounds 0.33 up to 1; a drop of zero or less is floored at 1.
            return Math.max(1.0F, class_3532.method_15386((startY - target.method_10264()) / (float) STRIKE_STEP_PER_TICK));
        }

        private float getMaxAge() {
            // Example: a 20 tick fall gives 100 + 20 + 28 = 148 ticks of rendering.
            return TARGETING_TICKS + getStrikeDuration() + IMPACT_HOLD_TICKS;
        }

        private boolean isExpired(long worldTime) {
            // Removal waits two ticks past the render cutoff, so a strike has already stopped
            // drawing before the tick handler drops it.
            return worldTime - startTick > getMaxAge() + 2.0F;
        }
    }
}
