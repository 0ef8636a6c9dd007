// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;

import org.joml.Vector3f;

// AnimationHelper
public class class_7187 {
    // animate: poses the model's named parts at the running time; before the first keyframe a
    // track holds its first value, after the last one its last.
    public static void method_41827(class_3879<?> model, class_7184 animation, long runningMillis, float scale, Vector3f scratch) {
        float seconds = method_41826(animation, runningMillis);
        for (var bone : animation.boneAnimations().entrySet()) {
            model.method_62104(bone.getKey()).ifPresent(part -> apply(part, bone.getValue(), seconds, scale, scratch));
        }
    }

    private static void apply(class_630 part, List<class_7179> tracks, float seconds, float scale, Vector3f scratch) {
        for (class_7179 track : tracks) {
            class_7186[] keyframes = track.keyframes();
            int start = 0;
            while (start + 1 < keyframes.length && keyframes[start + 1].timestamp() <= seconds) {
                start++;
            }
            int end = Math.min(keyframes.length - 1, start + 1);
            float span = keyframes[end].timestamp() - keyframes[start].timestamp();
            float delta = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (seconds - keyframes[start].timestamp()) / span)) : 0.0F;
            keyframes[end].interpolation().apply(scratch, delta, keyframes, start, end, scale);
            track.target().apply(part, scratch);
        }
    }

    // getRunningSeconds
    public static float method_41826(class_7184 animation, long runningMillis) {
        float seconds = runningMillis / 1000.0F;
        return animation.looping() ? seconds % animation.lengthInSeconds() : seconds;
    }

    // createTranslationalVector: model space has y pointing down
    public static Vector3f method_41823(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    // createRotationalVector: degrees in, radians out
    public static Vector3f method_41829(float x, float y, float z) {
        return new Vector3f(x * (float) (Math.PI / 180.0), y * (float) (Math.PI / 180.0), z * (float) (Math.PI / 180.0));
    }
}
