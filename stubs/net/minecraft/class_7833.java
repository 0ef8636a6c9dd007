// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import org.joml.Quaternionf;

// RotationAxis
@FunctionalInterface
public interface class_7833 {
    // POSITIVE_X
    class_7833 field_40714 = angle -> new Quaternionf().rotationX(angle);
    // POSITIVE_Y
    class_7833 field_40716 = angle -> new Quaternionf().rotationY(angle);
    // POSITIVE_Z
    class_7833 field_40718 = angle -> new Quaternionf().rotationZ(angle);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation(degrees * (float) (Math.PI / 180.0));
    }
}
