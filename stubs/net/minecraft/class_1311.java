// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// SpawnGroup
public enum class_1311 {
    // MONSTER
    field_6302
}
