// Stand-in for Fabric API: a plain replacement written for this mod's calls.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_11659;
import net.minecraft.class_4587;

// What world render listeners draw with: camera-relative matrices and the frame's command queue.
public record WorldRenderContext(class_4587 matrices, class_11659 commandQueue) {
}
