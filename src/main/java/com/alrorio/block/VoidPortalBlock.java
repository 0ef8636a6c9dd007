/*
 * A block with one axis state property. When a class_3222 touches it in a world where method_8608
 * is false, it hands that player and the block position to VoidRealmManager.tryTeleportFromPortal.
 */
package com.alrorio.block;

import com.alrorio.world.VoidRealmManager;

import net.minecraft.class_10774;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

public class VoidPortalBlock extends class_2248 {
    /**
     * Reuses the shared class_2741.field_12496 property, which method_9515 must register before
     * the constructor can set a default for it.
     */
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;

    public VoidPortalBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state starts with AXIS set to field_11048.
        this.method_9590(this.method_9595().method_11664().method_11657(AXIS, class_2350.class_2351.field_11048));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS);
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity,
                               class_10774 handler, boolean moved) {
        // Ignores every entity that is not a class_3222 and every call where method_8608 returns
        // true, so only those players reach the teleport logic.
        if (world.method_8608() || !(entity instanceof class_3222 player)) {
            return;
        }
        VoidRealmManager.tryTeleportFromPortal(player, pos);
    }
}
