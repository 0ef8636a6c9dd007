// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ColorHelper: ARGB ints.
public class class_9848 {
    // getWhite: white with the given alpha
    public static int method_61317(float alpha) {
        return channel(alpha) << 24 | 0xFFFFFF;
    }

    // fromFloats
    public static int method_61318(float alpha, float red, float green, float blue) {
        return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    private static int channel(float value) {
        return (int) Math.floor(value * 255.0F);
    }
}
