// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// WriteView: where an entity saves its data
public interface class_11372 {
    // putInt
    void method_71465(String key, int value);

    void putDouble(String key, double value);

    void putFloat(String key, float value);

    // The stand-in's saved data: one map, written by an entity and read back by another.
    final class Data implements class_11372, class_11368 {
        private final Map<String, Number> values = new HashMap<>();

        public void method_71465(String key, int value) { values.put(key, value); }
        public void putDouble(String key, double value) { values.put(key, value); }
        public void putFloat(String key, float value) { values.put(key, value); }
        public int method_71424(String key, int fallback) { return values.getOrDefault(key, fallback).intValue(); }
        public double getDouble(String key, double fallback) { return values.getOrDefault(key, fallback).doubleValue(); }
        public float getFloat(String key, float fallback) { return values.getOrDefault(key, fallback).floatValue(); }
    }
}
