// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// TrackedDataHandlerRegistry
public class class_2943 {
    // BYTE
    public static final class_2941<Byte> field_13319 = new class_2941<>();
    // INTEGER
    public static final class_2941<Integer> field_13327 = new class_2941<>();
    // FLOAT
    public static final class_2941<Float> field_13320 = new class_2941<>();
}
