// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// DimensionType: the height of a world, as its data file says
public record class_2874(int minY, int height) {
}
