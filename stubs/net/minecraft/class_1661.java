// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.Arrays;

// PlayerInventory: 36 slots, the first 9 the hotbar; the selected slot is the main hand
public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    // selectedSlot
    public int field_7545;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    // size
    public int method_5439() { return main.length; }
    // getStack
    public class_1799 method_5438(int slot) { return main[slot]; }
    // setStack
    public void method_5447(int slot, class_1799 stack) { main[slot] = stack; }
    // getMainHandStack
    public class_1799 method_7391() { return main[field_7545]; }

    // insertStack: into the first empty slot; false when there is none
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot].method_7960()) {
                main[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
