// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// SpawnReason
public enum class_3730 {
    // MOB_SUMMONED
    field_16467,
    SPAWN_ITEM_USE,
    COMMAND,
    BREEDING
}
