// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// SpiderEntityModel: its vanilla layer bakes to an empty part here, so there are no legs to swing.
public class class_611 extends class_583<class_10042> {
    public class_611(class_630 root) {
        super(root);
    }
}
