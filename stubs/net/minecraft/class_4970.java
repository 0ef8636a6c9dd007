// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// AbstractBlock
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    // onEntityCollision: called when an entity's box enters the block
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler, boolean moved) {
    }

    // Settings: hardness and solidity, copied from another block as the mod does
    public static class class_2251 {
        float hardness;
        boolean solid = true;
        class_5321<class_2248> key;

        public static class_2251 of(float hardness, boolean solid) {
            class_2251 settings = new class_2251();
            settings.hardness = hardness;
            settings.solid = solid;
            return settings;
        }

        public static class_2251 method_9630(class_4970 block) {
            return of(block.settings.hardness, block.settings.solid);
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }
    }
}
