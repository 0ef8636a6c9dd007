// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// OverlayTexture: packs the overlay texture's u (white flash, 0..15) and v (10 normal, 3 hurt red).
public class class_4608 {
    // DEFAULT_UV
    public static final int field_21444 = method_23625(0, 10);

    // packUv
    public static int method_23625(int u, int v) {
        return u | v << 16;
    }

    // getUv
    public static int method_23624(float whiteOverlayProgress, boolean hurt) {
        return method_23625((int) (whiteOverlayProgress * 15.0F), hurt ? 3 : 10);
    }
}
