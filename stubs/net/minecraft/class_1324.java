// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// EntityAttributeInstance: a base value and modifiers by id
public class class_1324 {
    private final double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    // getModifier
    public class_1322 method_6199(class_2960 id) { return modifiers.get(id); }

    // addPersistentModifier
    public void method_26837(class_1322 modifier) {
        if (modifiers.containsKey(modifier.id())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute: " + modifier.id());
        }
        modifiers.put(modifier.id(), modifier);
    }

    // overwritePersistentModifier: add, or replace the one with the same id
    public void method_61163(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    // removeModifier
    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    // getValue
    public double method_6194() {
        double value = base;
        for (class_1322 modifier : modifiers.values()) {
            if (modifier.operation() == class_1322.class_1323.ADD_VALUE) {
                value += modifier.value();
            }
        }
        double added = value;
        for (class_1322 modifier : modifiers.values()) {
            if (modifier.operation() == class_1322.class_1323.ADD_MULTIPLIED_BASE) {
                value += added * modifier.value();
            }
        }
        for (class_1322 modifier : modifiers.values()) {
            if (modifier.operation() == class_1322.class_1323.field_6331) {
                value *= 1.0 + modifier.value();
            }
        }
        return value;
    }
}
