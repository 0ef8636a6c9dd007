// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// BlockItem
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        putBlockItem(block, this);
    }

    @Override
    public String method_7876() {
        class_2960 id = class_7923.field_41175.getId(block);
        return "block." + id.method_12836() + "." + id.method_12832();
    }

    public class_2248 block() {
        return block;
    }
}
