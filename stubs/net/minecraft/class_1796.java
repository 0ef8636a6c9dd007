// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// ItemCooldownManager: per item, the ticks left of its cooldown; counts down with its player's ticks
public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    // set
    public void method_62835(class_1799 stack, int ticks) {
        cooldowns.put(stack.method_7909(), ticks);
    }

    // isCoolingDown
    public boolean method_7904(class_1799 stack) {
        return cooldowns.containsKey(stack.method_7909());
    }

    public int ticksLeft(class_1799 stack) {
        return cooldowns.getOrDefault(stack.method_7909(), 0);
    }

    // update
    public void method_7903() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
