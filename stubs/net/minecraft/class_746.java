// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ClientPlayerEntity: the client's copy of its player, kept in step with the server player.
public class class_746 extends class_1657 {
    public class_746(class_638 world) {
        super(world);
    }
}
