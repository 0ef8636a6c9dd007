// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;

// EnumProperty
public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name, List<T> values) {
        super(name, values);
    }
}
