// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityCollisionHandler: what the game hands a block's collision; nothing the mod reads
public interface class_10774 {
    class_10774 NONE = new class_10774() {
    };
}
