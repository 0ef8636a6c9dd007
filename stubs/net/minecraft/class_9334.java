// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// DataComponentTypes
public class class_9334 {
    public static final class_9331<class_9302> field_49606 = new class_9331<>("minecraft:written_book_content");
}
