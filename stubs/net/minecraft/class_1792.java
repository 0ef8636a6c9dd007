// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Item
public class class_1792 implements class_1935 {
    private static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    protected final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /**
     * Passes for every item here; the game's Item.use first lets a stack with a consumable
     * component be eaten or drunk.
     */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    // getTranslationKey
    public String method_7876() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    public int maxDamage() {
        return settings.maxDamage;
    }

    static class_1792 fromBlock(class_2248 block) {
        return BLOCK_ITEMS.get(block);
    }

    static void putBlockItem(class_2248 block, class_1792 item) {
        BLOCK_ITEMS.put(block, item);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    // Settings
    public static class class_1793 {
        class_5321<class_1792> key;
        class_1814 rarity;
        boolean fireproof;
        int maxDamage;
        float attackDamage;
        class_1299<?> spawnedType;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_24359() {
            fireproof = true;
            return this;
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            this.maxDamage = material.durability();
            this.attackDamage = attackDamage;
            return this;
        }

        public class_1793 method_72499(class_1299<?> type) {
            this.spawnedType = type;
            return this;
        }

        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
