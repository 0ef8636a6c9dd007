// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityAttributeModifier
public record class_1322(class_2960 id, double value, class_1322.class_1323 operation) {
    // Operation
    public enum class_1323 {
        ADD_VALUE,
        ADD_MULTIPLIED_BASE,
        // ADD_MULTIPLIED_TOTAL
        field_6331
    }
}
