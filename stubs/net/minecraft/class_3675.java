// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// InputUtil
public class class_3675 {
    // isKeyPressed
    public static boolean method_15987(class_1041 window, int key) {
        return window.isKeyHeld(key);
    }

    // Type: where a key code comes from
    public enum class_307 {
        // KEYSYM: a keyboard key
        field_1668
    }
}
