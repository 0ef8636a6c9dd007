// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// RegistryByteBuf
public class class_9129 extends class_2540 {
}
