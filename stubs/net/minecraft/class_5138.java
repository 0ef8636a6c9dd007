// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StructureAccessor: handed to pieces as the game does; the mod's piece does not read it
public class class_5138 {
}
