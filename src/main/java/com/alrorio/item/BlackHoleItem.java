/*
 * Lets a player place a temporary singularity that pulls in and kills nearby mobs and removes
 * blocks. All live holes are held in a static map keyed by dimension. Using the item on a block or
 * in the air goes through activate, which picks a target, asks createBlackHole to register it
 * under the per-dimension cap of four, and consumes one item on success. The end-of-world-tick
 * hook then runs tickActiveBlackHoles for each world, applying pull, kill and block removal to
 * every hole until its countdown runs out. registerTickHandler must be called once at startup, or
 * holes are created but never advance or expire.
 */
package com.alrorio.item;

import com.alrorio.network.BlackHoleSummonVfxPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5321;

public class BlackHoleItem extends class_1792 {
    /**
     * This is 1200 ticks, which at 20 ticks per second is one minute. The same value is sent to
     * clients as the effect length.
     */
    private static final int BLACK_HOLE_DURATION_TICKS = 20 * 60;
    /**
     * Half-width of the cube searched for mobs, and the distance at which pull strength bottoms
     * out at 0.20.
     */
    private static final int BLACK_HOLE_PULL_RADIUS = 18;
    /**
     * Radius of the sphere sampled for block removal. The sampling cube is 29 blocks on a side.
     */
    private static final int BLACK_HOLE_BLOCK_RADIUS = 14;
    private static final int BLACK_HOLE_KILL_RADIUS = 2;
    /**
     * This counts random samples per absorption pass, not blocks removed. Samples outside the
     * sphere or on blocks that cannot be absorbed do nothing.
     */
    private static final int BLACK_HOLE_BLOCK_ATTEMPTS_PER_TICK = 100;
    /**
     * A fifth creation in the same dimension is refused while four holes are live.
     */
    private static final int MAX_ACTIVE_BLACK_HOLES_PER_WORLD = 4;

    /**
     * Holes are kept per dimension. Entries are added in createBlackHole and removed when their
     * countdown reaches zero, and a dimension's list is dropped once it is empty. All are dropped
     * when the server stops, so none goes on in the next world loaded.
     */
    private static final Map<class_5321<class_1937>, List<ActiveBlackHole>> ACTIVE_BLACK_HOLES = new HashMap<>();

    public BlackHoleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Must run once. Registering twice would tick every hole twice per world tick and halve its
     * lifetime.
     */
    public static void registerTickHandler() {
        ServerTickEvents.END_WORLD_TICK.register(BlackHoleItem::tickWorld);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ACTIVE_BLACK_HOLES.clear());
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Passing null as the target makes activate aim along the player's view through
        // resolveTargetPos.
        return activate(world, user, user.method_5998(hand), null);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // With no player there is nobody to charge or message, so field_5811 is returned and
        // nothing is created.
        if (player == null) {
            return class_1269.field_5811;
        }

        // The clicked block position from the context is used directly, and the raycast is
        // skipped.
        return activate(context.method_8045(), player, context.method_8041(), context.method_8037());
    }

    private static class_1269 activate(class_1937 world, class_1657 user, class_1799 stack, class_2338 explicitTarget) {
        // On the client side nothing is created and the stack is left untouched.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        class_3218 serverWorld = (class_3218) world;
        class_2338 target = explicitTarget != null ? explicitTarget.method_10062() : resolveTargetPos(user);
        // A refusal only happens at the per-dimension cap. The item is kept, and the player gets
        // message.alrorio.black_hole_limit.
        if (!createBlackHole(serverWorld, target)) {
            user.method_7353(class_2561.method_43471("message.alrorio.black_hole_limit"), true);
            return class_1269.field_5814;
        }

        // One item is used per successful summon, unless method_68878 is true for the user.
        if (!user.method_68878()) {
            stack.method_7934(1);
        }

        return class_1269.field_5812;
    }

    private static class_2338 resolveTargetPos(class_1657 user) {
        // Casts a ray of length 96 from the player. A block hit gives that block's position as the
        // target.
        class_239 hitResult = user.method_5745(96.0D, 1.0F, false);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return ((class_3965) hitResult).method_17777().method_10062();
        }

        // With no block hit, the target is the point 24 blocks along the view direction from
        // method_33571. For example, looking straight along +x from (0.5, 65.6, 0.5) gives (24.5,
        // 65.6, 0.5), which class_2338.method_49638 turns into a block position.
        class_243 fallbackTarget = user.method_33571().method_1019(user.method_5828(1.0F).method_1021(24.0D));
        return class_2338.method_49638(fallbackTarget);
    }

    private static void tickWorld(class_3218 world) {
        tickActiveBlackHoles(world);
    }

    private static boolean createBlackHole(class_3218 world, class_2338 target) {
        // Lists are created lazily, and a newly created empty list always passes the cap check
        // below.
        List<ActiveBlackHole> activeHoles = ACTIVE_BLACK_HOLES.computeIfAbsent(world.method_27983(), ignored -> new ArrayList<>());
        if (activeHoles.size() >= MAX_ACTIVE_BLACK_HOLES_PER_WORLD) {
            return false;
        }

        class_2338 blackHoleCenter = target.method_10062();
        // The center is fixed here for the hole's whole life, and the countdown starts at the full
        // duration.
        activeHoles.add(new ActiveBlackHole(blackHoleCenter, BLACK_HOLE_DURATION_TICKS));
        broadcastSummonVfx(world, blackHoleCenter);

        // The sound and a 220-particle burst at the block's middle (+0.5 on each axis) play once,
        // at creation. The per-tick particles come from applyBlackHoleTick.
        world.method_8396(null, target, class_3417.field_38830, class_3419.field_15248, 2.0F, 0.45F);
        world.method_65096(
                class_2398.field_23190,
                target.method_10263() + 0.5D,
                target.method_10264() + 0.5D,
                target.method_10260() + 0.5D,
                220,
                1.8D,
                1.8D,
                1.8D,
                0.20D
        );

        return true;
    }

    private static void broadcastSummonVfx(class_3218 world, class_2338 target) {
        // The payload carries the position, world.method_31600() (the same upper Y bound that
        // absorbBlocksAroundBlackHole checks), world.method_75260() and the full duration.
        BlackHoleSummonVfxPayload payload = new BlackHoleSummonVfxPayload(
            target,
            world.method_31600(),
            world.method_75260(),
            BLACK_HOLE_DURATION_TICKS
        );

        // Only players in this world at creation receive the packet. Players who arrive later get
        // none for holes already running.
        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    private static void tickActiveBlackHoles(class_3218 world) {
        List<ActiveBlackHole> activeHoles = ACTIVE_BLACK_HOLES.get(world.method_27983());
        if (activeHoles == null || activeHoles.isEmpty()) {
            return;
        }

        // An explicit iterator lets expired holes be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<ActiveBlackHole> iterator = activeHoles.iterator();
        while (iterator.hasNext()) {
            ActiveBlackHole hole = iterator.next();
            // The effect runs before the decrement. A hole sees ticksRemaining 1200 on its first
            // tick and 1 on its last, so it gets 1200 ticks of effect in all.
            applyBlackHoleTick(world, hole);
            hole.ticksRemaining--;
            if (hole.ticksRemaining <= 0) {
                world.method_8396(null, hole.center, class_3417.field_14879, class_3419.field_15248, 1.2F, 0.45F);
                iterator.remove();
            }
        }

        // Dropping the empty list lets the early return above skip this dimension until a new hole
        // is made.
        if (activeHoles.isEmpty()) {
            ACTIVE_BLACK_HOLES.remove(world.method_27983());
        }
    }

    private static void applyBlackHoleTick(class_3218 world, ActiveBlackHole hole) {
        class_243 center = class_243.method_24953(hole.center);
        // Elapsed ticks drive a sine wave, so pulse swings between 0.6 and 1.0, starting at 0.8 on
        // the first tick (elapsed 0).
        double pulse = 0.8D + Math.sin((BLACK_HOLE_DURATION_TICKS - hole.ticksRemaining) * 0.22D) * 0.2D;

        world.method_65096(class_2398.field_23190, center.field_1352, center.field_1351, center.field_1350, 30, pulse, 0.95D, pulse, 0.07D);
        world.method_65096(class_2398.field_11251, center.field_1352, center.field_1351, center.field_1350, 18, pulse * 0.8D, 0.6D, pulse * 0.8D, 0.02D);

        // The search area is a cube of half-width 18, so its corners reach about 31 blocks from
        // the center.
        List<class_1308> mobs = getNearbyMobs(world, center, BLACK_HOLE_PULL_RADIUS);
        for (class_1308 mob : mobs) {
            class_243 toCenter = center.method_1023(mob.method_23317(), mob.method_23318(), mob.method_23321());
            double distance = toCenter.method_1033();
            // A mob almost exactly on the center is skipped, because normalizing a near-zero
            // vector gives no usable direction. That mob is also not killed in this tick.
            if (distance < 0.05D) {
                continue;
            }

            // Clamping keeps strength at 0.20 or more for mobs in the cube's corners. Without it,
            // a mob at distance 25 would get 0.20 - 7*0.11 = -0.57 and be pushed outward.
            double clampedDistance = Math.min(BLACK_HOLE_PULL_RADIUS, distance);
            // Strength grows by 0.11 for each block closer: it is 0.20 at distance 18, 1.08 at 10
            // and 1.96 at 2.
            double strength = 0.20D + (BLACK_HOLE_PULL_RADIUS - clampedDistance) * 0.11D;
            class_243 pull = toCenter.method_1029().method_1021(strength);
            // The pull is added to the mob's current velocity. Its vertical part is scaled by 0.75
            // and raised by 0.04, so mobs are lifted slightly while being drawn in.
            mob.method_18799(mob.method_18798().method_1031(pull.field_1352, pull.field_1351 * 0.75D + 0.04D, pull.field_1350));

            // The distance was measured before this tick's pull, so a mob within 2 blocks is
            // killed in the same tick it is pulled.
            if (distance <= BLACK_HOLE_KILL_RADIUS) {
                instantKillMob(world, mob);
            }
        }

        // Blocks are absorbed only every other tick
        if ((hole.ticksRemaining & 1) == 0) {
            // Parity is tested before the decrement, so the first tick (1200) absorbs, and 600
            // passes run over the hole's life.
            absorbBlocksAroundBlackHole(world, hole.center, BLACK_HOLE_BLOCK_RADIUS, BLACK_HOLE_BLOCK_ATTEMPTS_PER_TICK);
        }
    }

    private static void absorbBlocksAroundBlackHole(class_3218 world, class_2338 center, int radius, int attemptsPerTick) {
        // Offsets are drawn in [-radius, radius] on each axis and kept only inside the sphere.
        // With radius 14, about 11,500 of the cube's 24,389 cells qualify, so roughly 47 of 100
        // samples reach the checks below.
        int radiusSquared = radius * radius;
        // One mutable position is reused for every sample, and it is only passed to calls inside
        // this loop.
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int i = 0; i < attemptsPerTick; i++) {
            int dx = world.method_8409().method_43048((radius * 2) + 1) - radius;
            int dy = world.method_8409().method_43048((radius * 2) + 1) - radius;
            int dz = world.method_8409().method_43048((radius * 2) + 1) - radius;
            if ((dx * dx) + (dy * dy) + (dz * dz) > radiusSquared) {
                continue;
            }

            mutable.method_10103(center.method_10263() + dx, center.method_10264() + dy, center.method_10260() + dz);
            // Samples below world.method_31607() or above world.method_31600() are skipped before
            // any block is read.
            if (mutable.method_10264() < world.method_31607() || mutable.method_10264() > world.method_31600()) {
                continue;
            }

            class_2680 state = world.method_8320(mutable);
            if (!canAbsorbBlock(state, world, mutable)) {
                continue;
            }

            // The same position can be drawn more than once per pass. Later draws see the
            // replacement state and go through canAbsorbBlock again.
            world.method_8501(mutable, class_2246.field_10124.method_9564());
        }
    }

    private static boolean canAbsorbBlock(class_2680 state, class_3218 world, class_2338 pos) {
        // States for which method_26215 is true are left alone.
        if (state.method_26215()) {
            return false;
        }
        // class_2246.field_9987 is accepted before the hardness test, so it is removed even though
        // its method_26214 value may be negative.
        if (state.method_27852(class_2246.field_9987)) {
            return true;
        }
        // Any other state with a negative method_26214 value is kept. A value of zero or more is
        // removed.
        return state.method_26214(world, pos) >= 0.0F;
    }

    private static void instantKillMob(class_3218 world, class_1308 mob) {
        // Returns early if method_5805 is already false.
        if (!mob.method_5805()) {
            return;
        }

        // Deals Float.MAX_VALUE damage from world.method_48963().method_48831(). If method_5805 is
        // still true afterwards, method_31472 is called as a second way to remove the mob.
        mob.method_64397(world, world.method_48963().method_48831(), Float.MAX_VALUE);
        if (mob.method_5805()) {
            mob.method_31472();
        }
    }

    private static List<class_1308> getNearbyMobs(class_3218 world, class_243 center, double radius) {
        class_238 box = new class_238(
                center.field_1352 - radius,
                center.field_1351 - radius,
                center.field_1350 - radius,
                center.field_1352 + radius,
                center.field_1351 + radius,
                center.field_1350 + radius
        );
        // Only class_1308 entities for which method_5805 is true and method_7325 is false are
        // returned, and only those are pulled or killed.
        return world.method_8390(class_1308.class, box, mob -> mob.method_5805() && !mob.method_7325());
    }

    /**
     * Tracks one live hole. Its center never changes, and ticksRemaining is decremented only by
     * tickActiveBlackHoles.
     */
    private static final class ActiveBlackHole {
        private final class_2338 center;
        private int ticksRemaining;

        private ActiveBlackHole(class_2338 center, int ticksRemaining) {
            this.center = center;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
