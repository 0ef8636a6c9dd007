// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// RegistryEntry: a holder of a registered value
public interface class_6880<T> {
    T value();

    // of
    static <T> class_6880<T> method_40223(T value) {
        return () -> value;
    }
}
