/*
 * Renders VoidCrawlerEntity with a class_611 model baked from class_5602.field_27658, a fixed
 * alrorio texture and 0.8 passed to the superclass. Each frame gets a plain class_10042 state,
 * filled by the superclass through the typed method_62355.
 */
package com.alrorio.client;

import com.alrorio.entity.VoidCrawlerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_611;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class VoidCrawlerRenderer extends class_927<VoidCrawlerEntity, class_10042, class_611> {
    private static final class_2960 TEXTURE = class_2960.method_60655("alrorio", "textures/entity/void_crawler.png");

    public VoidCrawlerRenderer(class_5617.class_5618 context) {
        super(context, new class_611(context.method_32167(class_5602.field_27658)), 0.8F);
    }

    /**
     * Replaces the superclass value with a constant 180.0.
     */
    protected float method_3919() {
        return 180.0F;
    }

    @Override
    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    @Override
    public void method_62355(VoidCrawlerEntity entity, class_10042 state, float tickDelta) {
        super.method_62355(entity, state, tickDelta);
    }

    /**
     * Bridges the untyped signature to the typed one by casting. It must only receive a
     * VoidCrawlerEntity and a class_10042, or a ClassCastException follows.
     */
    @Override
    public void method_62354(class_1297 entity, class_10017 state, float tickDelta) {
        this.method_62355((VoidCrawlerEntity) entity, (class_10042) state, tickDelta);
    }

    /**
     * Casts the same way as method_62354, so the state passed in must be a class_10042.
     */
    protected float method_55831(class_10017 state) {
        return super.method_55832((class_10042) state);
    }
}
