// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ServerPlayerEntity
public class class_3222 extends class_1657 {
    // networkHandler
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world) {
        super(world);
    }

    // getServerWorld
    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }
}
