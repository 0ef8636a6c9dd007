// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// DragonEggBlock
public class class_2328 extends class_2248 {
    public class_2328(class_4970.class_2251 settings) {
        super(settings);
    }
}
