// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Position
public interface class_2374 {
    double method_10216();
    double method_10214();
    double method_10215();
}
