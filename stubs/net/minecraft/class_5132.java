// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// DefaultAttributeContainer: the base value of each attribute an entity type has
public class class_5132 {
    private final Map<class_6880<class_1320>, Double> bases;

    private class_5132(Map<class_6880<class_1320>, Double> bases) {
        this.bases = bases;
    }

    // A fresh instance of the attribute, or null when the type does not have it.
    public class_1324 createInstance(class_6880<class_1320> attribute) {
        Double base = bases.get(attribute);
        return base == null ? null : new class_1324(base);
    }

    // Builder
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> bases = new LinkedHashMap<>();

        // add
        public class_5132.class_5133 method_26868(class_6880<class_1320> attribute, double base) {
            bases.put(attribute, base);
            return this;
        }

        // add, with the attribute's own default
        public class_5132.class_5133 method_26867(class_6880<class_1320> attribute) {
            return method_26868(attribute, attribute.value().fallback());
        }

        // build
        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(bases));
        }
    }
}
