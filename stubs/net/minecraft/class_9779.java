// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// RenderTickCounter: how far the frame is into the next tick; the host sets it per frame.
public class class_9779 {
    public float tickDelta;

    // getTickDelta
    public float method_60637(boolean ignoreFreeze) {
        return tickDelta;
    }
}
