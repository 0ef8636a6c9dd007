// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import org.joml.Vector3f;

// Transformation: one track of a bone, moving one kind of value through its keyframes.
public record class_7179(class_7179.class_7182 target, class_7186... keyframes) {
    // Interpolation: writes the value between keyframes start and end at delta (0..1) into dest.
    public interface class_7180 {
        Vector3f apply(Vector3f dest, float delta, class_7186[] keyframes, int start, int end, float scale);
    }

    // Interpolations
    public static class class_7181 {
        // LINEAR
        public static final class_7180 field_37884 = (dest, delta, keyframes, start, end, scale) ->
                keyframes[start].target().lerp(keyframes[end].target(), delta, dest).mul(scale);
        // CUBIC: Catmull-Rom through the neighbouring keyframes, clamped at both ends
        public static final class_7180 field_37885 = (dest, delta, keyframes, start, end, scale) -> {
            Vector3f p0 = keyframes[Math.max(0, start - 1)].target();
            Vector3f p1 = keyframes[start].target();
            Vector3f p2 = keyframes[end].target();
            Vector3f p3 = keyframes[Math.min(keyframes.length - 1, end + 1)].target();
            return dest.set(
                    catmullRom(delta, p0.x, p1.x, p2.x, p3.x) * scale,
                    catmullRom(delta, p0.y, p1.y, p2.y, p3.y) * scale,
                    catmullRom(delta, p0.z, p1.z, p2.z, p3.z) * scale);
        };

        private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t
                    + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
        }
    }

    // Target: applies a value to a part.
    public interface class_7182 {
        void apply(class_630 part, Vector3f value);
    }

    // Targets
    public static class class_7183 {
        // TRANSLATE
        public static final class_7182 field_37886 = class_630::method_41920;
        // ROTATE
        public static final class_7182 field_37887 = class_630::method_41922;
    }
}
