// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StyleSpriteSource: the font a style draws with
public interface class_11719 {
    // Font: a font by its id
    record class_11721(class_2960 id) implements class_11719 {
    }
}
