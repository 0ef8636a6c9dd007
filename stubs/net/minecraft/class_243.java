// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Vec3d
public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243(org.joml.Vector3f v) {
        this(v.x, v.y, v.z);
    }

    public static class_243 method_24953(class_2382 v) {
        return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5);
    }

    public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }
    public class_243 method_1020(class_243 o) { return method_1023(o.field_1352, o.field_1351, o.field_1350); }
    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
    public double method_1026(class_243 o) { return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350; }
    public double method_1027() { return method_1026(this); }
    public double method_1033() { return Math.sqrt(method_1027()); }
    public double method_1025(class_243 o) { return method_1028(o.field_1352, o.field_1351, o.field_1350); }

    public double method_1028(double x, double y, double z) {
        double dx = field_1352 - x, dy = field_1351 - y, dz = field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-5 ? field_1353 : method_1021(1.0 / length);
    }

    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }

    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
    }
}
