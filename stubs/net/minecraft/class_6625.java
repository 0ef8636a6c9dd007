// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StructureContext: what loading a saved piece needs
public record class_6625(class_3485 templateManager) {
}
