/*
 * Builds three identifiers in the "alrorio" namespace, wraps each in a class_5321 key under
 * class_7924.field_41266, and registers a class_1299 built from the matching entity constructor
 * into class_7923.field_41177 through class_2378.method_10230. These registrations run in static
 * field initializers, so they happen when the class is first loaded. register() then attaches each
 * entity class's attribute builder to its registered type through FabricDefaultAttributeRegistry.
 */
package com.alrorio.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class OrbitalEntityRegistry {
    public static final class_2960 VOID_CAT_ID = class_2960.method_60655("alrorio", "void_cat");
    /**
     * Each key field is declared above the type field that uses it because Java runs static
     * initializers in textual order; moving a key below its type would hand null to method_5905.
     */
    private static final class_5321<class_1299<?>> VOID_CAT_KEY =
            class_5321.method_29179(class_7924.field_41266, VOID_CAT_ID);
    public static final class_2960 VOID_CRAWLER_ID =
            class_2960.method_60655("alrorio", "void_crawler");
    private static final class_5321<class_1299<?>> VOID_CRAWLER_KEY =
            class_5321.method_29179(class_7924.field_41266, VOID_CRAWLER_ID);
    public static final class_2960 VOID_DRAGON_ID =
            class_2960.method_60655("alrorio", "void_dragon");
    private static final class_5321<class_1299<?>> VOID_DRAGON_KEY =
            class_5321.method_29179(class_7924.field_41266, VOID_DRAGON_ID);

    /**
     * All three builders use class_1311.field_6302, and all three register under the same ID that
     * their key wraps, so the key and the registry entry agree.
     */
    public static final class_1299<VoidCatEntity> VOID_CAT = class_2378.method_10230(
            class_7923.field_41177,
            VOID_CAT_ID,
            class_1299.class_1300.method_5903(VoidCatEntity::new, class_1311.field_6302)
                    .method_17687(0.6F, 0.7F)
                    .method_27299(10)
                    .method_27300(2)
                    .method_19947()
                    .method_5905(VOID_CAT_KEY));

    public static final class_1299<VoidCrawlerEntity> VOID_CRAWLER = class_2378.method_10230(
            class_7923.field_41177,
            VOID_CRAWLER_ID,
            class_1299.class_1300.method_5903(VoidCrawlerEntity::new, class_1311.field_6302)
                    .method_17687(1.4F, 0.9F)
                    .method_27299(12)
                    .method_27300(2)
                    .method_5905(VOID_CRAWLER_KEY));

    /**
     * Unlike the others, this type gets method_27299(256) and method_27300(1), against 10 or 12
     * and 2; the crawler's chain is the only one without method_19947.
     */
    public static final class_1299<VoidDragonEntity> VOID_DRAGON = class_2378.method_10230(
            class_7923.field_41177,
            VOID_DRAGON_ID,
            class_1299.class_1300.method_5903(VoidDragonEntity::new, class_1311.field_6302)
                    .method_17687(16.0F, 8.0F)
                    .method_27299(256)
                    .method_27300(1)
                    .method_19947()
                    .method_5905(VOID_DRAGON_KEY));

    private OrbitalEntityRegistry() {
    }

    /**
     * Reading VOID_CAT on the next line forces class initialization, so all three types are
     * already registered before any attributes are attached to them.
     */
    public static void register() {
        FabricDefaultAttributeRegistry.register(VOID_CAT, VoidCatEntity.createVoidCatAttributes());
        FabricDefaultAttributeRegistry.register(VOID_CRAWLER, VoidCrawlerEntity.createVoidCrawlerAttributes());
        FabricDefaultAttributeRegistry.register(VOID_DRAGON, VoidDragonEntity.createVoidDragonAttributes());
    }
}
