// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;

// ModelData
public class class_5609 {
    private final class_5610 root = new class_5610(List.of(), class_5603.field_27701);

    // getRoot
    public class_5610 method_32111() {
        return root;
    }
}
