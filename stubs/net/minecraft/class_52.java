// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// LootTable: only named as the kind of a registry key here
public class class_52 {
}
