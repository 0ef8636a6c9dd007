// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

// Window: no real window; it knows its GUI size and which keys are held (GLFW key codes).
public class class_1041 {
    private final Set<Integer> heldKeys = new HashSet<>();
    private final int scaledWidth;
    private final int scaledHeight;

    public class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    // getScaledWidth
    public int method_4486() {
        return scaledWidth;
    }

    // getScaledHeight
    public int method_4502() {
        return scaledHeight;
    }

    // The host holds or releases a key, e.g. 340 (left shift) while sneaking.
    public void setKey(int key, boolean held) {
        if (held) {
            heldKeys.add(key);
        } else {
            heldKeys.remove(key);
        }
    }

    boolean isKeyHeld(int key) {
        return heldKeys.contains(key);
    }
}
