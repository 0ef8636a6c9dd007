// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StatusEffects
public class class_1294 {
    // SLOWNESS
    public static final class_6880<class_1291> field_5909 = class_6880.method_40223(new class_1291("slowness"));
    // WEAKNESS
    public static final class_6880<class_1291> field_5911 = class_6880.method_40223(new class_1291("weakness"));
    // WITHER
    public static final class_6880<class_1291> field_5920 = class_6880.method_40223(new class_1291("wither"));
}
