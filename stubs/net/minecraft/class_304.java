// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// KeyBinding: a key with its translation key, which counts the presses not yet handled
public class class_304 {
    private final String translationKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
    }

    // Category: the id a group of bindings is listed under
    public record class_11900(class_2960 id) {
        // create
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }

    public String method_1431() {
        return translationKey;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void press() {
        timesPressed++;
    }
}
