// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Element: something a screen holds and the player can interact with.
public interface class_364 {
}
