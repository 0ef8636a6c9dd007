// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ChunkPos: a 16x16 column of the world
public class class_1923 {
    public final int x;
    public final int z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int method_33940() {
        return x * 16 + 8;
    }

    public int method_33942() {
        return z * 16 + 8;
    }

    // the chunk's columns over the given height range
    public class_3341 box(int bottomY, int topY) {
        return new class_3341(x * 16, bottomY, z * 16, x * 16 + 15, topY, z * 16 + 15);
    }
}
