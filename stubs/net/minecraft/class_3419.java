// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// SoundCategory
public enum class_3419 {
    field_15245,
    field_15248,
    field_15251
}
