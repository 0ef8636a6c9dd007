// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// GoalSelector: each tick running goals that should not go on stop, startable goals start when
// their controls are free or held by a goal of a later priority (which stops), running goals tick.
public class class_1355 {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> holders = new EnumMap<>(class_1352.class_4134.class);

    // add
    public void method_6277(int priority, class_1352 goal) {
        int index = 0;
        while (index < entries.size() && entries.get(index).priority <= priority) {
            index++;
        }
        entries.add(index, new Entry(priority, goal));
    }

    // tick
    public void method_6275() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.method_6266()) {
                stop(entry);
            }
        }
        for (Entry entry : entries) {
            if (!entry.running && controlsFree(entry) && entry.goal.method_6264()) {
                for (class_1352.class_4134 control : entry.goal.method_6271()) {
                    Entry holder = holders.get(control);
                    if (holder != null) {
                        stop(holder);
                    }
                    holders.put(control, entry);
                }
                entry.running = true;
                entry.goal.method_6269();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    private boolean controlsFree(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.method_6271()) {
            Entry holder = holders.get(control);
            if (holder != null && holder.priority <= entry.priority) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.method_6270();
        holders.values().removeIf(holder -> holder == entry);
    }

    // The goals in priority order, for the host to show.
    public List<class_1352> goals() {
        return entries.stream().map(entry -> entry.goal).toList();
    }

    public List<class_1352> runningGoals() {
        return entries.stream().filter(entry -> entry.running).map(entry -> entry.goal).toList();
    }

    private static final class Entry {
        private final int priority;
        private final class_1352 goal;
        private boolean running;

        private Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
