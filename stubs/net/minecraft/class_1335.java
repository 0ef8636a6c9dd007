// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// MoveControl: keeps the position the mob is told to go to and walks it there in a straight line,
// speed times its MOVEMENT_SPEED a tick, keeping its height.
public class class_1335 {
    protected final class_1308 mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private boolean moving;

    public class_1335(class_1308 mob) {
        this.mob = mob;
    }

    // moveTo
    public void method_6239(double x, double y, double z, double speed) {
        targetX = x;
        targetY = y;
        targetZ = z;
        this.speed = speed;
        moving = true;
    }

    // isMoving
    public boolean method_6241() { return moving; }
    // getTargetX
    public double method_6236() { return targetX; }
    // getTargetY
    public double method_6235() { return targetY; }
    // getTargetZ
    public double method_6237() { return targetZ; }

    // tick
    public void method_6240() {
        if (!moving) {
            return;
        }
        double stepLength = speed * mob.method_45325(speedAttribute());
        double y = flies() ? targetY : mob.method_23318();
        class_243 delta = new class_243(targetX, y, targetZ).method_1020(mob.method_73189());
        double distance = delta.method_1033();
        if (distance <= stepLength) {
            mob.method_5814(targetX, y, targetZ);
            moving = false;
        } else {
            class_243 pos = mob.method_73189().method_1019(delta.method_1021(stepLength / distance));
            mob.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        }
        if (distance > 1.0E-4) {
            mob.method_36456((float) Math.toDegrees(Math.atan2(-delta.field_1352, delta.field_1350)));
        }
    }

    protected boolean flies() { return false; }

    protected class_6880<class_1320> speedAttribute() { return class_5134.field_23719; }
}
