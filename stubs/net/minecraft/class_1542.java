// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ItemEntity: a stack lying in the world
public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        method_5808(x, y, z, 0.0F, 0.0F);
    }

    // getStack
    public class_1799 method_6983() { return stack; }
    // setStack
    public void method_6979(class_1799 stack) { this.stack = stack; }
}
