/*
 * Extends class_1628, overwrites field_6194 with 12 after the parent constructor, and supplies a
 * builder that starts from class_1628.method_26923() and sets four values; OrbitalEntityRegistry
 * builds VOID_CRAWLER from this constructor and registers this builder.
 */
package com.alrorio.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1628;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class VoidCrawlerEntity extends class_1628 {
    public VoidCrawlerEntity(class_1299<? extends class_1628> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 12;
    }

    public static class_5132.class_5133 createVoidCrawlerAttributes() {
        return class_1628.method_26923()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 16.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23717, 32.0);
    }
}
