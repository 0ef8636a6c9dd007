// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EquipmentSlot
public enum class_1304 {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD,
    BODY;

    // isArmorSlot
    public boolean method_46643() {
        return this == FEET || this == LEGS || this == CHEST || this == HEAD;
    }
}
