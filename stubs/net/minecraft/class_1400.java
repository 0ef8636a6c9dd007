// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.EnumSet;

// ActiveTargetGoal: now and then targets the nearest living entity of a class within FOLLOW_RANGE
// (creative players are left alone), and keeps it while it stays alive and in range
public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private class_1309 found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    @Override
    public boolean method_6264() {
        if (mob.field_5974.method_43048(10) != 0) {
            return false;
        }
        double range = mob.method_45325(class_5134.field_23717);
        found = null;
        for (T candidate : mob.method_73183().method_8390(targetClass, mob.method_5829().method_1014(range), entity -> entity != mob && targetable(entity))) {
            if (mob.method_5858(candidate) <= range * range && (found == null || mob.method_5858(candidate) < mob.method_5858(found))) {
                found = candidate;
            }
        }
        return found != null;
    }

    @Override
    public boolean method_6266() {
        return keepsTarget(mob);
    }

    @Override
    public void method_6269() {
        mob.method_5980(found);
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }

    static boolean targetable(class_1309 entity) {
        return entity.method_5805() && !entity.method_7325() && !(entity instanceof class_1657 player && player.method_68878());
    }

    // Target goals go on while the mob's target is alive, targetable and within FOLLOW_RANGE.
    static boolean keepsTarget(class_1308 mob) {
        class_1309 target = mob.method_5968();
        double range = mob.method_45325(class_5134.field_23717);
        return target != null && targetable(target) && mob.method_5858(target) <= range * range;
    }
}
