// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// GameRenderer
public class class_757 {
    private final class_4184 camera = new class_4184();

    // getCamera
    public class_4184 method_19418() {
        return camera;
    }
}
