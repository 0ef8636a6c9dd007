/*
 * Places and validates a fixed summoning structure around a center position. build lays an 11x11
 * platform one layer below the center, then the core: a block under the center, the altar block at
 * the center, a ring of eight blocks around it at the same height, and four three-block pillars.
 * Last, it clears the column above. isValid checks only the altar block, its ring, the block below
 * and the block directly above. The platform and the pillars are never inspected, so a damaged
 * platform still passes.
 */
package com.alrorio.world;

import com.alrorio.AlroRioMod;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public final class SummoningAltar {
    /**
     * A center used when no other is given. For this value the platform covers x -5..5 and z
     * 115..125 at y 81.
     */
    public static final class_2338 DEFAULT_ALTAR_CENTER = new class_2338(0, 82, 120);

    private SummoningAltar() {
    }

    /**
     * The steps must run in this order. The core overwrites the platform cells under the center
     * and under each pillar, so building the platform afterwards would erase them.
     */
    public static void build(class_3218 world, class_2338 center) {
        buildPlatform(world, center);
        buildCore(world, center);
        clearSpawnColumn(world, center);
    }

    public static boolean isValid(class_3218 world, class_2338 center) {
        if (!world.method_8320(center).method_27852(AlroRioMod.ALTAR_OF_SUMMONING)) {
            return false;
        }

        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) {
                    continue;
                }
                // The four diagonal neighbours must be one block type and the four edge neighbours
                // another, matching what buildCore places.
                class_2248 expected = Math.abs(dx) == 1 && Math.abs(dz) == 1 ? class_2246.field_10540 : class_2246.field_22423;
                class_2338 pos = center.method_10069(dx, 0, dz);
                if (!world.method_8320(pos).method_27852(expected)) {
                    return false;
                }
            }
        }

        return world.method_8320(center.method_10074()).method_27852(class_2246.field_23876)
            && world.method_8320(center.method_10084()).method_26215();
    }

    private static void buildPlatform(class_3218 world, class_2338 center) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        int baseY = center.method_10264() - 1;
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -5; dz <= 5; dz++) {
                mutable.method_10103(center.method_10263() + dx, baseY, center.method_10260() + dz);
                // Of the 121 cells in the 11x11 square, the 40 where |dx| or |dz| equals 5 form
                // the border. The inner 81 cells take the other block.
                boolean border = Math.abs(dx) == 5 || Math.abs(dz) == 5;
                // Flag 3 makes each placement notify neighbours and send the change to clients.
                world.method_8652(mutable, border ? class_2246.field_23874.method_9564() : class_2246.field_23873.method_9564(), 3);
            }
        }
    }

    private static void buildCore(class_3218 world, class_2338 center) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        world.method_8652(center.method_10074(), class_2246.field_23876.method_9564(), 3);
        world.method_8652(center, AlroRioMod.ALTAR_OF_SUMMONING.method_9564(), 3);

        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) {
                    continue;
                }
                mutable.method_10103(center.method_10263() + dx, center.method_10264(), center.method_10260() + dz);
                boolean corner = Math.abs(dx) == 1 && Math.abs(dz) == 1;
                world.method_8652(mutable, corner ? class_2246.field_10540.method_9564() : class_2246.field_22423.method_9564(), 3);
            }
        }

        // The pillars sit two blocks out along each axis, just beyond the ring. Each spans from
        // the platform layer to one block above the center height.
        placePillar(world, center.method_10069(0, 0, -2));
        placePillar(world, center.method_10069(0, 0, 2));
        placePillar(world, center.method_10069(-2, 0, 0));
        placePillar(world, center.method_10069(2, 0, 0));
    }

    private static void placePillar(class_3218 world, class_2338 basePos) {
        world.method_8652(basePos.method_10074(), class_2246.field_23874.method_9564(), 3);
        world.method_8652(basePos, class_2246.field_23865.method_9564(), 3);
        world.method_8652(basePos.method_10084(), class_2246.field_22110.method_9564(), 3);
    }

    private static void clearSpawnColumn(class_3218 world, class_2338 center) {
        // Clears the four blocks above the center. isValid needs the first of these to be clear,
        // and the manager spawns the boss there.
        for (int y = 1; y <= 4; y++) {
            world.method_8652(center.method_10086(y), class_2246.field_10124.method_9564(), 3);
        }
    }
}
