// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.EnumSet;

// WanderAroundFarGoal: now and then walks to a random spot up to 10 blocks away
public class class_1394 extends class_1352 {
    private final class_1308 mob;
    private final double speed;

    public class_1394(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() == null && mob.field_5974.method_43048(120) == 0;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        class_5819 random = mob.field_5974;
        mob.method_5942().method_6337(mob.method_23317() + random.method_43048(21) - 10, mob.method_23318(), mob.method_23321() + random.method_43048(21) - 10, speed);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
