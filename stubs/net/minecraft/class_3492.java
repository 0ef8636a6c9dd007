// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StructurePlacementData: how a template is turned and where it pivots
public class class_3492 {
    private class_2470 rotation = class_2470.field_11467;
    private class_2338 position = class_2338.field_10980;

    public class_2470 method_15113() {
        return rotation;
    }

    public class_3492 method_15119(class_2338 position) {
        this.position = position;
        return this;
    }

    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    // the only mirror here is NONE, so there is nothing to keep
    public class_3492 method_15125(class_2415 mirror) {
        return this;
    }

    public class_2338 position() {
        return position;
    }
}
