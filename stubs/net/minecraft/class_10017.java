// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityRenderState: what a renderer reads of its entity for one frame.
public class class_10017 {
    // x, y, z
    public double field_53325;
    public double field_53326;
    public double field_53327;
    // age: ticks lived plus the frame's partial tick
    public float field_53328;
    // light (packed block and sky light)
    public int field_61820;
    // outlineColor (0: no outline)
    public int field_61821;
}
