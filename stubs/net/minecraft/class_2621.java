// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// LootableContainerBlockEntity (the chest's): the loot table it will roll when first opened
public class class_2621 extends class_2586 {
    private class_5321<class_52> lootTable;
    private long lootTableSeed;

    public class_2621(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public void method_11285(class_5321<class_52> lootTable) {
        this.lootTable = lootTable;
    }

    public void method_54866(long seed) {
        this.lootTableSeed = seed;
    }

    public class_5321<class_52> lootTable() {
        return lootTable;
    }

    public long lootTableSeed() {
        return lootTableSeed;
    }
}
