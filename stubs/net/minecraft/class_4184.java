// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Camera: at the player's eyes, set by the client each frame.
public class class_4184 {
    class_243 pos = class_243.field_1353;

    // getCameraPos
    public class_243 method_71156() {
        return pos;
    }
}
