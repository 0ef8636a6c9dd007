// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Heightmap
public class class_2902 {
    // Type
    public enum class_2903 {
        field_13203
    }
}
