// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Rarity
public enum class_1814 {
    field_8903,
    field_8904
}
