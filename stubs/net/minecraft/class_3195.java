// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

// Structure
public abstract class class_3195 {
    private final class_7302 config;

    protected class_3195(class_7302 config) {
        this.config = config;
    }

    public class_7302 config() {
        return config;
    }

    // getStructurePosition: where the structure starts in the context's chunk, if it does
    protected abstract Optional<class_7150> method_38676(class_7149 context);

    // getType
    public abstract class_7151<?> method_41618();

    // createCodec: the common fields, then the structure made from them
    public static <S extends class_3195> MapCodec<S> method_42699(Function<class_7302, S> factory) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, T input) {
                return class_7302.decode(ops, input).map(factory);
            }
        };
    }

    // Context
    public record class_7149(class_3485 comp_565, class_1923 comp_568) {
    }

    // StructurePosition: the start position and what adds the pieces
    public record class_7150(class_2338 position, Consumer<class_6626> generator) {
        // generate
        public class_6626 method_44019() {
            class_6626 collector = new class_6626();
            generator.accept(collector);
            return collector;
        }
    }

    // Config: the fields every structure file has. Biomes are ids or a "#tag"; spawn overrides keep their groups.
    public record class_7302(List<String> biomes, String step, List<String> spawnOverrides, String terrainAdaptation) {
        static <T> DataResult<class_7302> decode(DynamicOps<T> ops, T input) {
            return ops.get(input, "biomes").flatMap(b -> ops.get(input, "step").flatMap(ops::getStringValue).map(step -> new class_7302(
                    ops.getStringValue(b).map(List::of).result()
                            .orElseGet(() -> ops.getStream(b).getOrThrow().map(e -> ops.getStringValue(e).getOrThrow()).toList()),
                    step,
                    ops.get(input, "spawn_overrides").flatMap(ops::getMapKeys).map(keys -> keys.toList()).result().orElse(List.of()),
                    ops.get(input, "terrain_adaptation").flatMap(ops::getStringValue).result().orElse("none"))));
        }
    }

    // getValidStructurePosition: the start where its biome fits (the stand-in has no biomes, so every start fits)
    public Optional<class_7150> method_47932(class_7149 context) {
        return method_38676(context);
    }

    // Host helper: reads data/<ns>/worldgen/structure/<path>.json and decodes it with the codec of the structure
    // type named by its "type".
    public static class_3195 read(class_2960 id) {
        String file = "data/" + id.method_12836() + "/worldgen/structure/" + id.method_12832() + ".json";
        JsonElement json;
        try (InputStream in = class_3195.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                throw new IllegalArgumentException("No structure file " + file);
            }
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        class_2960 typeId = class_2960.method_60654(json.getAsJsonObject().get("type").getAsString());
        return class_7923.field_41147.get(typeId).codec().decode(JsonOps.INSTANCE, json).getOrThrow();
    }

    // Host helper for "generate": the structure read from its file, started in the chunk and, as world generation
    // does chunk by chunk, every piece placed into each chunk its box reaches. Returns the pieces (none when it does not start).
    public static List<class_3443> generate(class_5281 world, class_2960 id, class_1923 chunk, int bottomY, int topY, class_5819 random) {
        Optional<class_7150> start = read(id).method_47932(new class_7149(new class_3485(), chunk));
        if (start.isEmpty()) {
            return List.of();
        }
        List<class_3443> pieces = new ArrayList<>(start.get().method_44019().pieces());
        class_5138 accessor = new class_5138();
        class_2794 generator = new class_2794();
        for (class_3443 piece : pieces) {
            class_3341 box = piece.method_14935();
            for (int cx = box.minX >> 4; cx <= box.maxX >> 4; cx++) {
                for (int cz = box.minZ >> 4; cz <= box.maxZ >> 4; cz++) {
                    class_1923 pos = new class_1923(cx, cz);
                    piece.method_14931(world, accessor, generator, random, pos.box(bottomY, topY), pos, start.get().position());
                }
            }
        }
        return pieces;
    }
}
