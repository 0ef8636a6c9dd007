// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;

// ChestBlock: faces one of the horizontal directions (only north is named here)
public class class_2281 extends class_2248 {
    public static final class_2754<class_2350> field_10768 = new class_2754<>("facing", List.of(class_2350.field_11043));

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10768);
    }
}
