// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Direction: only what the mod names (the chest's facing)
public enum class_2350 {
    field_11043;

    // Axis
    public enum class_2351 {
        field_11048,
        field_11051
    }
}
