// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityNavigation: goes straight toward its target position through the move control, and is
// idle once the move control has got there.
public class class_1408 {
    protected final class_1308 mob;
    private class_243 target;
    private double speed;
    private boolean sent;

    public class_1408(class_1308 mob, class_1937 world) {
        this.mob = mob;
    }

    // startMovingTo
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        this.sent = false;
        return true;
    }

    // startMovingTo
    public boolean method_6335(class_1297 entity, double speed) {
        return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }

    // stop
    public void method_6340() { target = null; }
    // isIdle
    public boolean method_6357() { return target == null; }
    // setCanSwim: the stand-in's worlds have no water
    public void method_6354(boolean canSwim) { }

    // tick
    public void method_6360() {
        if (target == null) {
            return;
        }
        if (sent && !mob.method_5962().method_6241()) {
            target = null;
            return;
        }
        mob.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
        sent = true;
    }
}
