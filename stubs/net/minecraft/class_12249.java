// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// RenderLayers: the layer factories the mod uses.
public class class_12249 {
    // beaconBeam
    public static class_1921 method_75988(class_2960 texture, boolean translucent) {
        return new class_1921(translucent ? "beacon_beam_translucent" : "beacon_beam", texture);
    }

    // entityCutoutNoCull
    public static class_1921 method_75994(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    // lightning
    public static class_1921 method_76003() {
        return new class_1921("lightning", null);
    }

    // entitySmoothCutout
    public static class_1921 method_76004(class_2960 texture) {
        return new class_1921("entity_smooth_cutout", texture);
    }

    // dragonRays
    public static class_1921 method_76005() {
        return new class_1921("dragon_rays", null);
    }

    // entityDecal
    public static class_1921 method_76006(class_2960 texture) {
        return new class_1921("entity_decal", texture);
    }

    // dragonRaysDepth
    public static class_1921 method_76007() {
        return new class_1921("dragon_rays_depth", null);
    }

    // entityAlpha
    public static class_1921 method_76012(class_2960 texture) {
        return new class_1921("entity_alpha", texture);
    }

    // eyes
    public static class_1921 method_76014(class_2960 texture) {
        return new class_1921("eyes", texture);
    }
}
