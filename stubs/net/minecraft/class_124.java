// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Formatting: the colours the mod names
public enum class_124 {
    field_1054,
    field_1065,
    field_1080
}
