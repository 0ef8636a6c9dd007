// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// SpawnEggItem: used on a block, it spawns its entity type on top of it
public class class_1826 extends class_1792 {
    public class_1826(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1299<?> type() {
        return settings.spawnedType;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        class_1297 entity = settings.spawnedType.method_5883(world, class_3730.field_16467);
        class_2338 pos = context.method_8037().method_10084();
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(entity);
        if (context.method_8036() == null || !context.method_8036().method_68878()) {
            context.method_8041().method_7934(1);
        }
        return class_1269.field_5812;
    }
}
