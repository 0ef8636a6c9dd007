// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

// The integrated server: its worlds by key, its tick count, the tasks it runs on its next tick
public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private final class_2170 commandManager = new class_2170();
    private int ticks;

    public void addWorld(class_3218 world) {
        worlds.put(world.method_27983(), world);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public int method_3780() {
        return ticks;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    // One server tick: queued tasks, then each world ticks its entities and the end-of-tick listeners run.
    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        ticks++;
        for (class_3218 world : worlds.values()) {
            world.tickWorld();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
    }
}
