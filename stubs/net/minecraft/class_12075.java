// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// CameraRenderState: passed through to the renderers; no renderer here reads the camera.
public class class_12075 {
}
