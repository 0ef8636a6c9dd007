/*
 * Defines a class_1451 subclass that VOID_CAT is built from, along with the static attribute
 * builder that OrbitalEntityRegistry.register attaches to that type. The constructor sets fields
 * after super, goal setup fills two selectors by priority, and the tick override adds a periodic
 * call after the parent's logic. Several overrides return fixed values instead of calling the
 * parent.
 */
package com.alrorio.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jspecify.annotations.Nullable;

public class VoidCatEntity extends class_1451 {
    public VoidCatEntity(class_1299<? extends class_1451> entityType, class_1937 world) {
        super(entityType, world);
        // Assigned after super(...), so any value the parent constructor set is replaced with 220.
        this.field_6194 = 220;
        this.method_5971();
    }

    public static class_5132.class_5133 createVoidCatAttributes() {
        // Starts from class_1451.method_26881() and sets six values, for example 320.0 for
        // field_23716; it is called from OrbitalEntityRegistry.register.
        return class_1451.method_26881()
                .method_26868(class_5134.field_23716, 320.0)
                .method_26868(class_5134.field_23721, 15.0)
                .method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23719, 0.4)
                .method_26868(class_5134.field_23717, 48.0);
    }

    @Override
    protected void method_5959() {
        // field_6201 gets priorities 1 to 6 and field_6185 gets 1 and 2, with no repeats within
        // either selector; class_1366 is given speed 1.3D with true.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1359(this, 0.45F));
        this.field_6201.method_6277(3, new class_1366(this, 1.3D, true));
        this.field_6201.method_6277(4, new class_1394(this, 0.95D));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 10.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Returns class_1269.field_5811 without calling super, so the parent's handling is skipped
        // for every player and hand.
        return class_1269.field_5811;
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    @Override
    public void method_5958(class_3218 world) {
        super.method_5958(world);
        // Regenerates a little health every 80 ticks
        if (this.field_6012 % 80 == 0) {
            // Reached only when field_6012 is a multiple of 80 (0, 80, 160, …), always after
            // super.method_5958 has run, and it passes the fixed amount 4.0F.
            this.method_6025(4.0F);
        }
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // Returns false for every stack, so no item passes this check.
        return false;
    }

    @Override
    public @Nullable class_1296 method_5613(class_3218 world, class_1296 mate) {
        // Delegates to super.method_6573 rather than super.method_5613, passing world and mate
        // through unchanged; the result may be null.
        return super.method_6573(world, mate);
    }
}
