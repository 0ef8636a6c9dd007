// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

// World: block states (the terrain's where none was set), block entities, entities, time, and a
// record of the particles, sounds and block changes the host prints.
public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

    private final class_5321<class_1937> key;
    private final int bottomY;
    private final int height;
    private final Function<class_2338, class_2680> terrain;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = class_5819.method_43049(0L);
    private final class_8109 damageSources = new class_8109(this);
    protected final MinecraftServer server;
    private final boolean client;
    private long time;
    private class_2338 spawnPos = new class_2338(0, 64, 0);
    // What happened since the host last printed it.
    public final Map<String, Integer> particles = new TreeMap<>();
    public final Map<String, Integer> sounds = new TreeMap<>();
    public final Map<class_2338, class_2680> changedBlocks = new LinkedHashMap<>();

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, Function<class_2338, class_2680> terrain, boolean client) {
        this.server = server;
        this.key = key;
        this.bottomY = bottomY;
        this.height = height;
        this.terrain = terrain;
        this.client = client;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_8608() { return client; }
    public MinecraftServer method_8503() { return server; }
    public class_5819 method_8409() { return random; }
    public class_8109 method_48963() { return damageSources; }
    public long method_75260() { return time; }
    public int method_31607() { return bottomY; }
    public int method_31600() { return bottomY + height - 1; }
    public SpawnPoint method_74854() { return new SpawnPoint(spawnPos); }
    public void setSpawnPos(class_2338 pos) { spawnPos = pos; }
    public List<class_1297> entities() { return entities; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        if (pos.method_10264() < bottomY || pos.method_10264() > method_31600()) {
            return class_2246.field_10124.method_9564();
        }
        class_2680 state = blocks.get(pos);
        return state != null ? state : terrain.apply(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * The flags are ignored, so no neighbour updates or block callbacks run, whereas in the game
     * the flags choose which updates and client syncs happen.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < bottomY || pos.method_10264() > method_31600() || method_8320(pos).equals(state)) {
            return false;
        }
        class_2338 immutable = pos.method_10062();
        blocks.put(immutable, state);
        changedBlocks.put(immutable, state);
        class_2586 blockEntity = class_2586.create(immutable, state);
        if (blockEntity != null) {
            blockEntities.put(immutable, blockEntity);
        } else {
            blockEntities.remove(immutable);
        }
        return true;
    }

    // getTopY: the first Y above the highest block of the column
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored and any non-air block counts, while the game's heightmap
        // types differ, such as the ocean-floor one skipping water.
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int y = method_31600(); y >= bottomY; y--) {
            if (!method_8320(pos.method_10103(x, y, z)).method_26215()) {
                return y + 1;
            }
        }
        return bottomY;
    }

    // isSpaceEmpty: no solid block overlaps the box
    public boolean method_8587(class_1297 entity, class_238 box) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++) {
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++) {
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
                    if (method_8320(pos.method_10103(x, y, z)).method_26212(this, pos)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (!entity.method_31481() && type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        return method_8390(class_1657.class, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), player -> true);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only the sound's name is tallied; the player to leave out, the position, volume and
        // pitch are dropped, where the game sends the sound to nearby players.
        sounds.merge(sound.name(), 1, Integer::sum);
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns the requested count, while the game's server world returns how many players the
        // particles were sent to.
        particles.merge(particle.kind(), count, Integer::sum);
        return count;
    }

    // One game tick: time moves on, then every entity still there ticks; removed ones are dropped.
    public void tickWorld() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    // SpawnPoint
    public record SpawnPoint(class_2338 method_74897) {
    }
}
