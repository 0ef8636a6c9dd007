// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// BlockMirror: the mod only mirrors nothing
public enum class_2415 {
    field_11302
}
