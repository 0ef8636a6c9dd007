// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.stream.Stream;

// NbtOps: lets codecs read and write the plain values class_2487 holds
public final class class_2509 implements DynamicOps<Object> {
    public static final class_2509 INSTANCE = new class_2509();

    private class_2509() {
    }

    @Override
    public Object createString(String value) {
        return value;
    }

    @Override
    public DataResult<String> getStringValue(Object input) {
        return input instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Object> get(Object input, String key) {
        Object value = input instanceof class_2487 c ? c.get(key) : null;
        return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key);
    }

    @Override
    public DataResult<Stream<Object>> getStream(Object input) {
        return input instanceof List<?> l ? DataResult.success(l.stream().map(o -> (Object) o)) : DataResult.error(() -> "Not a list");
    }

    @Override
    public DataResult<Stream<String>> getMapKeys(Object input) {
        return input instanceof class_2487 c ? DataResult.success(c.keys().stream()) : DataResult.error(() -> "Not a compound");
    }
}
