// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.EnumSet;

// PounceAtTargetGoal: now and then leaps at a target 2 to 4 blocks away
public class class_1359 extends class_1352 {
    private final class_1308 mob;
    private final float velocityY;

    public class_1359(class_1308 mob, float velocityY) {
        this.mob = mob;
        this.velocityY = velocityY;
        method_6265(EnumSet.of(class_4134.JUMP, class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        if (target == null || !mob.method_24828()) {
            return false;
        }
        double distance = mob.method_5858(target);
        return distance >= 4.0 && distance <= 16.0 && mob.field_5974.method_43048(5) == 0;
    }

    @Override
    public boolean method_6266() {
        return false;
    }

    @Override
    public void method_6269() {
        class_243 toTarget = mob.method_5968().method_73189().method_1020(mob.method_73189());
        class_243 flat = new class_243(toTarget.field_1352, 0.0, toTarget.field_1350).method_1029().method_1021(0.4);
        mob.method_18800(flat.field_1352, velocityY, flat.field_1350);
    }
}
