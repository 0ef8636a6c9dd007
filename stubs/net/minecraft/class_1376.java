// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.EnumSet;

// LookAroundGoal: now and then looks in a random direction for a second or two
public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private double deltaX;
    private double deltaZ;
    private int lookTime;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return mob.field_5974.method_43057() < 0.02F;
    }

    @Override
    public boolean method_6266() {
        return lookTime >= 0;
    }

    @Override
    public void method_6269() {
        double angle = Math.PI * 2 * mob.field_5974.method_43058();
        deltaX = Math.cos(angle);
        deltaZ = Math.sin(angle);
        lookTime = 20 + mob.field_5974.method_43048(20);
    }

    @Override
    public void method_6268() {
        lookTime--;
        class_243 eye = mob.method_33571();
        mob.method_5988().method_20248(eye.field_1352 + deltaX, eye.field_1351, eye.field_1350 + deltaZ);
    }
}
