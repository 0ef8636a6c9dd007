// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

// StructureTemplateManager: templates from data/<namespace>/structure/<path>.nbt on the classpath
public class class_3485 {
    private final Map<class_2960, class_3499> templates = new HashMap<>();
    private final ClassLoader resources;

    public class_3485() {
        this(class_3485.class.getClassLoader());
    }

    // Host-only: templates from another set of resources (one without a template gives the blank one)
    public class_3485(ClassLoader resources) {
        this.resources = resources;
    }

    public class_3499 method_15091(class_2960 id) {
        return templates.computeIfAbsent(id, this::load);
    }

    private class_3499 load(class_2960 id) {
        String file = "data/" + id.method_12836() + "/structure/" + id.method_12832() + ".nbt";
        try (InputStream in = resources.getResourceAsStream(file)) {
            return in == null ? new class_3499() : class_3499.fromNbt(class_2487.readCompressed(in));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        }
    }
}
