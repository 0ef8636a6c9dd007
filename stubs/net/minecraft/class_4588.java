// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import org.joml.Vector3f;

// VertexConsumer: takes positions; colour, UV, overlay, light and normal are accepted and dropped
// (nothing is lit or rasterised here).
public interface class_4588 {
    // vertex, in the space of the frame
    class_4588 method_22912(float x, float y, float z);

    // vertex
    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f position = entry.method_23761().transformPosition(x, y, z, new Vector3f());
        return method_22912(position.x, position.y, position.z);
    }

    // vertex
    default class_4588 method_61032(class_4587.class_4665 entry, Vector3f position) {
        return method_56824(entry, position.x, position.y, position.z);
    }

    // color (ARGB)
    default class_4588 method_39415(int argb) {
        return this;
    }

    // texture
    default class_4588 method_22913(float u, float v) {
        return this;
    }

    // overlay
    default class_4588 method_22922(int overlay) {
        return this;
    }

    // light
    default class_4588 method_60803(int light) {
        return this;
    }

    // normal
    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        return this;
    }
}
