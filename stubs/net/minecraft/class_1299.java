// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityType: makes its entities through its factory; holds their size and default attributes
public class class_1299<T extends class_1297> {
    // The game's own types that the stand-in makes; they are not in the registry the mod fills.
    public static final class_1299<class_1657> PLAYER = vanilla("player", 0.6F, 1.8F, class_1657.createPlayerAttributes());
    public static final class_1299<class_1542> ITEM = vanilla("item", 0.25F, 0.25F, null);
    public static final class_1299<class_1674> FIREBALL = vanilla("fireball", 1.0F, 1.0F, null);

    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private final class_2960 id;
    // Set by FabricDefaultAttributeRegistry for the mod's types.
    public class_5132 attributes;

    private class_1299(class_4049<T> factory, float width, float height, boolean fireImmune, class_2960 id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
        this.id = id;
    }

    // No factory: the host and the mod make these with their own constructors.
    private static <T extends class_1297> class_1299<T> vanilla(String name, float width, float height, class_5132.class_5133 attributes) {
        class_1299<T> type = new class_1299<>(null, width, height, false, class_2960.method_60656(name));
        type.attributes = attributes == null ? null : attributes.method_26866();
        return type;
    }

    // create
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory == null ? null : factory.create(this, world);
    }

    // spawn: made, set on the block's bottom centre with a random yaw, and added to the world
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world, reason);
        if (entity == null) {
            return null;
        }
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, world.method_8409().method_43057() * 360.0F, 0.0F);
        world.method_8649(entity);
        return entity;
    }

    // getWidth
    public float method_17685() { return width; }
    // getHeight
    public float method_17686() { return height; }
    // isFireImmune
    public boolean method_19946() { return fireImmune; }
    public class_2960 id() { return id; }

    @Override
    public String toString() {
        return id.toString();
    }

    // EntityFactory
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    // Builder
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        // create; the spawn group matters only to natural spawning, which the stand-in does not do
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        // dimensions
        public class_1299.class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        // makeFireImmune
        public class_1299.class_1300<T> method_19947() {
            this.fireImmune = true;
            return this;
        }

        // maxTrackingRange: how far clients see the entity; the stand-in's client sees its whole world
        public class_1299.class_1300<T> method_27299(int range) {
            return this;
        }

        // trackingTickInterval: the stand-in's client copies every entity each tick
        public class_1299.class_1300<T> method_27300(int interval) {
            return this;
        }

        // build
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, width, height, fireImmune, key.method_29177());
        }
    }
}
