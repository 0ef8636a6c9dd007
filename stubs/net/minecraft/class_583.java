// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityModel
public abstract class class_583<T extends class_10017> extends class_3879<T> {
    protected class_583(class_630 root) {
        super(root);
    }
}
