// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// CustomPayload
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    // Id
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
