// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// MathHelper
public class class_3532 {
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_15363(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static float method_15355(float f) { return (float) Math.sqrt(f); }
    public static float method_15374(float f) { return (float) Math.sin(f); }
    public static float method_15362(float f) { return (float) Math.cos(f); }
    public static int method_15375(float f) { return (int) Math.floor(f); }
    public static int method_15386(float f) { return (int) Math.ceil(f); }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
