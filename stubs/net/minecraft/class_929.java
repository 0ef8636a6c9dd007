// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// CatEntityRenderer: the vanilla cat model and the tabby texture (no cat variants here).
public class class_929 extends class_927<class_1451, class_10042, class_583<class_10042>> {
    // EntityModelLayers.CAT
    private static final class_5601 CAT = new class_5601(class_2960.method_60656("cat"), "main");
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/cat/tabby.png");

    public class_929(class_5617.class_5618 context) {
        super(context, new class_583<>(context.method_32167(CAT)) {
        }, 0.4F);
    }

    @Override
    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }
}
