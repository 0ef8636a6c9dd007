// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// LivingEntityRenderState
public class class_10042 extends class_10017 {
    // bodyYaw
    public float field_53446;
    // deathTime
    public float field_53449;
    // hurt
    public boolean field_53460;
}
