/*
 * Draws a notched boss health bar at the top centre of the HUD for the nearest living void dragon
 * around the player. register hooks render into the HUD callback, and each frame render looks up a
 * dragon with findNearestDragon and turns its health into a 0–1 fraction. It then picks the frame
 * texture and fill colour by the dragon's phase, scales the texture region to at most 280 px wide,
 * and lets drawFill paint the segmented fill inside that same scaled matrix.
 */
package com.alrorio.client.hud;

import com.alrorio.entity.VoidDragonEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public final class VoidDragonBossBarHud {
    private static final class_2960 TEXTURE = class_2960.method_60655("alrorio", "textures/gui/void_dragon_bossbar.png");
    private static final class_2960 TEXTURE_PHASE2 = class_2960.method_60655("alrorio", "textures/gui/void_dragon_bossbar_phase2.png");
    private static final class_2960 TEXTURE_PHASE3 = class_2960.method_60655("alrorio", "textures/gui/void_dragon_bossbar_phase3.png");
    /**
     * Full atlas size passed to the blit so UVs resolve; BAR_U, BAR_V, BAR_WIDTH and BAR_HEIGHT
     * pick the frame region out of it.
     */
    private static final int TEXTURE_WIDTH = 600;
    private static final int TEXTURE_HEIGHT = 400;
    private static final int BAR_U = 40;
    private static final int BAR_V = 129;
    private static final int BAR_WIDTH = 528;
    private static final int BAR_HEIGHT = 103;
    /**
     * FILL_* are in texture pixels relative to the frame's top-left, because drawFill runs inside
     * the scaled matrix pushed by render.
     */
    private static final int FILL_X = 144;
    private static final int FILL_Y = 65;
    private static final int FILL_WIDTH = 248;
    private static final int FILL_HEIGHT = 18;
    private static final int NOTCHES = 10;
    private static final int NOTCH_GAP = 2;
    private static final int BAR_Y_OFFSET = 12;
    /**
     * The player's bounding box is grown by this many blocks on every side to form the search box.
     */
    private static final double TRACK_RANGE = 256.0D;

    private VoidDragonBossBarHud() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(VoidDragonBossBarHud::render);
    }

    private static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        VoidDragonEntity dragon = findNearestDragon(client);
        if (dragon == null) {
            return;
        }
        float maxHealth = dragon.method_6063();
        // Guards the division below against a zero or negative maximum.
        if (maxHealth <= 0.0F) {
            return;
        }
        // Clamped so health above the maximum or below zero still yields a fill between empty and
        // full.
        float progress = class_3532.method_15363(dragon.method_6032() / maxHealth, 0.0F, 1.0F);
        int phase = dragon.getPhase();
        int fillColor = getFillColor(phase);
        class_2960 texture = getBossBarTexture(phase);
        int screenWidth = context.method_51421();
        // Example: a 1000 px wide screen gives 280 and a scale of 280/528 ≈ 0.53; a 200 px screen
        // gives 180; a screen 20 px wide or less draws nothing.
        int targetWidth = Math.min(280, screenWidth - 20);
        if (targetWidth <= 0) {
            return;
        }
        // The bar is drawn at texture resolution and scaled down to fit the screen.
        float scale = targetWidth / (float) BAR_WIDTH;
        int x = (screenWidth - targetWidth) / 2;
        // Push and pop are paired so this translation and scale never leak into other HUD
        // renderers.
        context.method_51448().pushMatrix();
        context.method_51448().translate(x, BAR_Y_OFFSET);
        context.method_51448().scale(scale, scale);
        // Frame is drawn first so the fill drawn afterwards lands on top of it.
        context.method_25290(class_10799.field_56883, texture, 0, 0, BAR_U, BAR_V, BAR_WIDTH, BAR_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        drawFill(context, progress, fillColor);
        context.method_51448().popMatrix();
    }

    private static void drawFill(class_332 context, float progress, int fillColor) {
        int totalGap = NOTCH_GAP * (NOTCHES - 1);
        // Scaled to the segments' pixels, not the whole fill width, since gaps are not counted.
        int filledPixels = Math.round((FILL_WIDTH - totalGap) * progress);
        if (filledPixels <= 0) {
            return;
        }
        // Split the fill area into notched segments, spreading leftover pixels over the first ones.
        // With 10 notches and 2 px gaps, totalGap is 18, leaving 230 px for ten 23 px segments
        // with a remainder of 0.
        int segmentBase = (FILL_WIDTH - totalGap) / NOTCHES;
        int remainder = (FILL_WIDTH - totalGap) % NOTCHES;
        int remaining = filledPixels;
        int x = FILL_X;
        // Stops at the last segment or once remaining is used up, so only the final drawn segment
        // can be partial.
        for (int i = 0; i < NOTCHES && remaining > 0; i++) {
            int segmentWidth = segmentBase + (i < remainder ? 1 : 0);
            int drawWidth = Math.min(segmentWidth, remaining);
            if (drawWidth > 0) {
                context.method_25294(x, FILL_Y, x + drawWidth, FILL_Y + FILL_HEIGHT, fillColor);
            }
            // remaining counts only segment pixels, not gaps. Progress 0.5 gives 115 px, drawn as
            // five full segments.
            remaining -= segmentWidth;
            x += segmentWidth + NOTCH_GAP;
        }
    }

    private static VoidDragonEntity findNearestDragon(class_310 client) {
        class_238 searchBox = client.field_1724.method_5829().method_1014(TRACK_RANGE);
        List<VoidDragonEntity> dragons = client.field_1687.method_8390(
                VoidDragonEntity.class,
                searchBox,
                entity -> entity.method_5805()
        );
        if (dragons.isEmpty()) {
            return null;
        }
        VoidDragonEntity closest = null;
        double closestSq = Double.MAX_VALUE;
        for (VoidDragonEntity dragon : dragons) {
            // Squared distances are compared, which orders the same as real distances; on a tie
            // the earlier dragon in the list is kept.
            double distance = dragon.method_5858(client.field_1724);
            if (distance < closestSq) {
                closestSq = distance;
                closest = dragon;
            }
        }
        return closest;
    }

    /**
     * Any phase other than 2 or 3 falls back to the default colour and texture; all three colours
     * share alpha 0xCC.
     */
    private static int getFillColor(int phase) {
        return switch (phase) {
            case 2 -> 0xCC3F86FF;
            case 3 -> 0xCC8E5BFF;
            default -> 0xCC5A82FF;
        };
    }

    private static class_2960 getBossBarTexture(int phase) {
        return switch (phase) {
            case 2 -> TEXTURE_PHASE2;
            case 3 -> TEXTURE_PHASE3;
            default -> TEXTURE;
        };
    }
}
