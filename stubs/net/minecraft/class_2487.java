// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

// NbtCompound. Values are plain Java objects: Byte, Short, Integer, Long, Float, Double, String,
// byte[], int[], long[], List (an NBT list) or class_2487.
public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public <T> Optional<T> method_67491(String key, Codec<T> codec) {
        Object value = entries.get(key);
        return value == null ? Optional.empty() : codec.parse(class_2509.INSTANCE, value).result();
    }

    public <T> void method_67494(String key, Codec<T> codec, T value) {
        codec.encodeStart(class_2509.INSTANCE, value).result().ifPresent(v -> entries.put(key, v));
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public java.util.Set<String> keys() {
        return entries.keySet();
    }

    public int getInt(String key) {
        return entries.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public String getString(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    public class_2487 getCompound(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public List<?> getList(String key) {
        return entries.get(key) instanceof List<?> l ? l : List.of();
    }


    // Reads a gzip-compressed NBT file (a named root compound), as structure templates are stored.
    public static class_2487 readCompressed(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new GZIPInputStream(stream));
        if (in.readByte() != 10) {
            throw new IOException("Root tag must be a compound");
        }
        in.readUTF();
        return (class_2487) read(10, in);
    }

    private static Object read(int type, DataInput in) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                return a;
            }
            case 8: return in.readUTF();
            case 9: {
                int elementType = in.readByte();
                int n = in.readInt();
                List<Object> list = new ArrayList<>(n);
                for (int i = 0; i < n; i++) {
                    list.add(read(elementType, in));
                }
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (int t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.put(key, read(t, in));
                }
                return compound;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return a;
            }
            case 12: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return a;
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
