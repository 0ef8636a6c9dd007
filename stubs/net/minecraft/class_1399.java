// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.EnumSet;

// RevengeGoal: targets whoever last hurt the mob, unless it is of an excluded class
public class class_1399 extends class_1352 {
    private final class_1308 mob;
    private final Class<?>[] noRevengeTypes;

    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
        this.noRevengeTypes = noRevengeTypes;
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        if (attacker == null || !attacker.method_5805() || attacker == mob.method_5968()
                || attacker instanceof class_1657 player && player.method_68878()) {
            return false;
        }
        for (Class<?> type : noRevengeTypes) {
            if (type.isInstance(attacker)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean method_6266() {
        return class_1400.keepsTarget(mob);
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }
}
