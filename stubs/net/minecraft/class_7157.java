// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// CommandRegistryAccess: the registries commands may read; nothing the mod uses
public interface class_7157 {
}
