// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// TextRenderer: no font is loaded; draw calls record the text itself.
public class class_327 {
}
