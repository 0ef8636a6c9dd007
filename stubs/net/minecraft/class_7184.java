// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Animation: its length in seconds, whether it loops, and the tracks of each bone by name.
public record class_7184(float lengthInSeconds, boolean looping, Map<String, List<class_7179>> boneAnimations) {
    // bake: binds the tracks to the parts under the model's root
    public class_11509 method_71979(class_630 root) {
        return new class_11509(this, root);
    }

    // Builder
    public static class class_7185 {
        private final float length;
        private final Map<String, List<class_7179>> bones = new LinkedHashMap<>();
        private boolean looping;

        private class_7185(float length) {
            this.length = length;
        }

        // create
        public static class_7185 method_41818(float lengthInSeconds) {
            return new class_7185(lengthInSeconds);
        }

        // looping
        public class_7185 method_41817() {
            looping = true;
            return this;
        }

        // addBoneAnimation
        public class_7185 method_41820(String name, class_7179 transformation) {
            bones.computeIfAbsent(name, n -> new ArrayList<>()).add(transformation);
            return this;
        }

        // build
        public class_7184 method_41821() {
            return new class_7184(length, looping, bones);
        }
    }
}
