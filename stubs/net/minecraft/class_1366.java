// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.EnumSet;

// MeleeAttackGoal: chases the target and hits it when in reach, once every 20 ticks
public class class_1366 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && !(target instanceof class_1657 player && player.method_68878());
    }

    @Override
    public void method_6269() {
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        mob.method_5988().method_6226(target, 30.0F, 30.0F);
        mob.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.method_17681() * 2.0 + target.method_17681();
        if (cooldown == 0 && mob.method_5858(target) <= reach * reach && mob.method_73183() instanceof class_3218 world) {
            cooldown = 20;
            mob.method_6121(world, target);
        }
    }
}
