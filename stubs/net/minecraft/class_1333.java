// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// LookControl: keeps the point the mob is told to look at and turns it there on its tick
public class class_1333 {
    private final class_1308 mob;
    private class_243 target;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    // lookAt
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        method_20248(entity.method_23317(), entity.method_33571().field_1351, entity.method_23321());
    }

    // lookAt
    public void method_20248(double x, double y, double z) {
        target = new class_243(x, y, z);
    }

    public class_243 target() { return target; }

    // tick
    public void method_6231() {
        if (target == null) {
            return;
        }
        class_243 delta = target.method_1020(mob.method_33571());
        double horizontal = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350);
        if (horizontal > 1.0E-4) {
            mob.method_36456((float) Math.toDegrees(Math.atan2(-delta.field_1352, delta.field_1350)));
        }
        mob.method_36457((float) -Math.toDegrees(Math.atan2(delta.field_1351, horizontal)));
    }
}
