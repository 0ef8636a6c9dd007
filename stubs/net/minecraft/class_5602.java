// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityModelLayers
public class class_5602 {
    // SPIDER
    public static final class_5601 field_27658 = new class_5601(class_2960.method_60656("spider"), "main");
}
