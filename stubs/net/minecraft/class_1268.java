// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Hand
public enum class_1268 {
    field_5808,
    field_5810
}
