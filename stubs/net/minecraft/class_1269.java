// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ActionResult: pass, success or fail
public enum class_1269 {
    field_5811,
    field_5812,
    field_5814
}
