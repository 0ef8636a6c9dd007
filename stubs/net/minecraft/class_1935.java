// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ItemConvertible
public interface class_1935 {
    class_1792 method_8389();
}
