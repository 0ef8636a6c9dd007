// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// ModelPartBuilder: the boxes of one part, each with the texture offset set before it.
public class class_5606 {
    final List<class_630.class_628> cuboids = new ArrayList<>();
    private int u;
    private int v;

    // create
    public static class_5606 method_32108() {
        return new class_5606();
    }

    // uv
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    // cuboid
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new class_630.class_628(u, v, x, y, z, sizeX, sizeY, sizeZ));
        return this;
    }
}
