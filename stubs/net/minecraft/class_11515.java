// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// BlockRenderLayer: blocks put in no layer draw solid.
public enum class_11515 {
    // TRANSLUCENT
    field_60926
}
