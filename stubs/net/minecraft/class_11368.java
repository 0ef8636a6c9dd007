// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ReadView: where an entity loads its data from
public interface class_11368 {
    // getInt
    int method_71424(String key, int fallback);

    double getDouble(String key, double fallback);

    float getFloat(String key, float fallback);
}
