// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// TrackedData: an entry id within its entity class's tracker, and its kind
public record class_2940<T>(int id, class_2941<T> handler) {
}
