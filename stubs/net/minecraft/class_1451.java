// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// CatEntity
public class class_1451 extends class_1296 {
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    // createCatAttributes
    public static class_5132.class_5133 method_26881() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 3.0);
    }

    // isBreedingItem: the game's cats take fish; the stand-in has no fish items
    public boolean method_6481(class_1799 stack) {
        return false;
    }

    // createChild, typed to the cat: a kitten of the same type
    public class_1451 method_6573(class_3218 world, class_1296 mate) {
        return (class_1451) method_5864().method_5883(world, class_3730.BREEDING);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return method_6573(world, mate);
    }
}
