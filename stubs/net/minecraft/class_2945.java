// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// DataTracker: the entity values that clients see, by entry id
public class class_2945 {
    // The last id each class registered; a subclass continues after its nearest registering parent.
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Object[] values;

    private class_2945(Object[] values) {
        this.values = values;
    }

    // registerData
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Integer last = LAST_IDS.get(c);
            if (last != null) {
                id = last + 1;
                break;
            }
        }
        LAST_IDS.put(owner, id);
        return new class_2940<>(id, handler);
    }

    // get
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values[check(data)];
    }

    // set
    public <T> void method_12778(class_2940<T> data, T value) {
        values[check(data)] = value;
    }

    private int check(class_2940<?> data) {
        if (data.id() >= values.length || values[data.id()] == null) {
            throw new IllegalArgumentException("Data value id not registered: " + data.id());
        }
        return data.id();
    }

    // What a client copy does each tick: take every value of the server entity's tracker.
    public void copyFrom(class_2945 other) {
        System.arraycopy(other.values, 0, values, 0, Math.min(values.length, other.values.length));
    }

    // Builder
    public static class class_9222 {
        private Object[] values = new Object[0];

        // add
        public <T> class_2945.class_9222 method_56912(class_2940<T> data, T value) {
            if (data.id() >= values.length) {
                values = Arrays.copyOf(values, data.id() + 1);
            }
            values[data.id()] = value;
            return this;
        }

        // build
        public class_2945 method_56911() {
            return new class_2945(values.clone());
        }
    }
}
