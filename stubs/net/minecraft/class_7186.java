// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import org.joml.Vector3f;

// Keyframe: time in seconds, the value there, and how the way into it is interpolated.
public record class_7186(float timestamp, Vector3f target, class_7179.class_7180 interpolation) {
}
