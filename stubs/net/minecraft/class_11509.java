// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

// KeyframeAnimation: an animation baked against a model's root, its tracks bound to the parts of their bone's name.
public class class_11509 {
    private static final Vector3f SCRATCH = new Vector3f();
    private final class_7184 animation;
    private final List<Map.Entry<class_630, List<class_7179>>> boundTracks = new ArrayList<>();

    class_11509(class_7184 animation, class_630 root) {
        this.animation = animation;
        animation.boneAnimations().forEach((name, tracks) -> bind(root, name, tracks));
    }

    // A bone's tracks move every part of that name anywhere under the root.
    private void bind(class_630 part, String name, List<class_7179> tracks) {
        part.children.forEach((childName, child) -> {
            if (childName.equals(name)) {
                boundTracks.add(Map.entry(child, tracks));
            }
            bind(child, name, tracks);
        });
    }

    // apply: plays the animation if the state runs, at the time since it started
    public void method_71985(class_7094 state, float age) {
        state.method_41323(s -> apply(s.method_61400(age)));
    }

    // Poses the parts at the running time; before the first keyframe a track holds its first
    // value, after the last one its last.
    private void apply(long runningMillis) {
        float seconds = runningMillis / 1000.0F;
        if (animation.looping()) {
            seconds %= animation.lengthInSeconds();
        }
        for (var bound : boundTracks) {
            for (class_7179 track : bound.getValue()) {
                class_7186[] keyframes = track.keyframes();
                int start = 0;
                while (start + 1 < keyframes.length && keyframes[start + 1].timestamp() <= seconds) {
                    start++;
                }
                int end = Math.min(keyframes.length - 1, start + 1);
                float span = keyframes[end].timestamp() - keyframes[start].timestamp();
                float delta = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (seconds - keyframes[start].timestamp()) / span)) : 0.0F;
                keyframes[end].interpolation().apply(SCRATCH, delta, keyframes, start, end, 1.0F);
                track.target().apply(bound.getKey(), SCRATCH);
            }
        }
    }
}
