// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityAttribute: its id and the value an entity has when its container gives none
public record class_1320(String id, double fallback) {
}
