// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ToolMaterial: only its durability matters here
public record class_9886(int durability) {
    public static final class_9886 field_52590 = new class_9886(2031);
}
