// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// ItemStack: an item, a count, a damage and data components
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return count <= 0 || item == class_1802.field_8162; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7934(int amount) { count -= amount; }
    public int damage() { return damage; }
    public Map<class_9331<?>, Object> components() { return components; }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    // Wears the stack; it breaks when its damage reaches the item's durability.
    public void method_71012(int amount, class_1309 entity, class_1268 hand) {
        if (item.maxDamage() <= 0 || (entity instanceof class_1657 player && player.method_68878())) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage()) {
            method_7934(1);
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
