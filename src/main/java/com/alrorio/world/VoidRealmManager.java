/*
 * Handles travel between the overworld and a custom void dimension, and builds the fixed
 * structures found there. Block clicks arrive through onUseBlock: a click on a portal block goes
 * to tryTeleportFromPortal, which checks the frame and a per-player tick cooldown, while a click
 * on frame stone with the required item fills an empty frame with portal blocks. The /voidrealm
 * command calls the same teleport routine but skips both checks. Entering the realm rebuilds its
 * platform, boss arena, exit portal and altar, and spawns the dragon if none is near. Leaving goes
 * to the recorded overworld portal, else to the last overworld position or a fallback point.
 */
package com.alrorio.world;

import com.alrorio.AlroRioMod;
import com.alrorio.block.VoidPortalBlock;
import com.alrorio.entity.OrbitalEntityRegistry;
import com.alrorio.entity.VoidDragonEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps the void realm's portal traffic and fixed structures. All state is held in static
 * in-memory maps keyed by player UUID. They are emptied when the server stops, so cooldowns
 * (server ticks) and return points never carry into the next world loaded.
 */
public final class VoidRealmManager {
    /**
     * One identifier names both the dimension type key and the world key; the world key is what
     * the teleport code compares against and looks up on the server.
     */
    public static final class_2960 VOID_REALM_ID = class_2960.method_60655("alrorio", "void_realm");
    public static final class_5321<class_2874> VOID_REALM_DIMENSION_TYPE_KEY = class_5321.method_29179(class_7924.field_41241, VOID_REALM_ID);
    public static final class_5321<class_1937> VOID_REALM_WORLD_KEY = class_5321.method_29179(class_7924.field_41223, VOID_REALM_ID);

    /**
     * Lower interior cell of the realm's exit portal; with the X axis its interior spans x 0 to 1
     * and y 84 to 86 at z 0, framed from x -1 to 2 and y 83 to 87.
     */
    private static final class_2338 VOID_PORTAL_FIRE_POS = new class_2338(0, 84, 0);
    /**
     * Arrival point (0, 85, 1): one block in front of the portal interior at its middle height, so
     * arriving players stand beside the portal rather than in it.
     */
    private static final class_2338 VOID_PORTAL_EXIT_POS = VOID_PORTAL_FIRE_POS.method_10069(0, 1, 1);
    /**
     * Ticks after a portal teleport before the same player may use a portal again; at the usual 20
     * ticks per second that is four seconds.
     */
    private static final int PORTAL_COOLDOWN_TICKS = 80;
    private static final class_2338 VOID_BOSS_CENTER = new class_2338(0, 83, 0);
    /**
     * Each lower island layer shrinks by 2, so radius 24 and depth 8 give layers of radius 24 down
     * to 8, from y 83 down to y 75.
     */
    private static final int VOID_BOSS_ISLAND_RADIUS = 24;
    private static final int VOID_BOSS_ISLAND_DEPTH = 8;
    private static final int VOID_BOSS_ARENA_RADIUS = 12;
    private static final int VOID_BOSS_PILLAR_HEIGHT = 6;
    /**
     * Half-width in x and z of the box searched for a living dragon before a new one is spawned.
     */
    private static final int VOID_DRAGON_CHECK_RADIUS = 120;

    /**
     * Holds the server tick until which each player's portal use is refused; each portal teleport
     * overwrites the entry, and entries are only cleared when the server stops.
     */
    private static final Map<UUID, Integer> PLAYER_PORTAL_COOLDOWNS = new HashMap<>();
    /**
     * Block position a player stood on when entering the realm from the overworld; used on the way
     * back when no portal return is usable.
     */
    private static final Map<UUID, class_2338> PLAYER_LAST_OVERWORLD_POS = new HashMap<>();
    /**
     * Overworld portal a player last entered through; while it still holds portal blocks it takes
     * priority over the stored position.
     */
    private static final Map<UUID, PortalReturnData> PLAYER_LAST_OVERWORLD_PORTAL = new HashMap<>();

    private VoidRealmManager() {
    }

    /**
     * Meant to be called once during mod setup: it hooks block use, empties the three maps on
     * server stop and registers the /voidrealm command.
     */
    public static void register() {
        UseBlockCallback.EVENT.register(VoidRealmManager::onUseBlock);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            PLAYER_PORTAL_COOLDOWNS.clear();
            PLAYER_LAST_OVERWORLD_POS.clear();
            PLAYER_LAST_OVERWORLD_PORTAL.clear();
        });
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("voidrealm").executes(context -> {
            // Non-player sources such as the console get an error and result 0; players get 1
            // after the teleport attempt, whatever its outcome.
            class_3222 player = context.getSource().method_44023();
            if (player == null) {
                context.getSource().method_9213(class_2561.method_43470("This command can only be used by a player."));
                return 0;
            }

            // An entry from the overworld forgets the portal of an earlier one, so the way back is
            // the last position, not that portal.
            if (player.method_51469().method_27983().equals(class_1937.field_25179)) {
                PLAYER_LAST_OVERWORLD_PORTAL.remove(player.method_5667());
            }
            // Skips the frame check and cooldown and sets no cooldown. Entering from a dimension
            // other than the overworld still leads to the realm, but leaves stored return data
            // untouched.
            teleportThroughVoidPortal(player);
            return 1;
        })));
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        // Client-side calls and non-server players fall through with field_5811, the same result
        // used for every click this handler does not act on.
        if (world.method_8608() || !(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        class_2338 clickedPos = hitResult.method_17777();
        class_2680 clickedState = world.method_8320(clickedPos);
        class_3218 serverWorld = (class_3218) world;

        // A portal click counts as handled only when the teleport happened; an active cooldown or
        // a portal block without a complete frame lets the click fall through.
        if (clickedState.method_27852(AlroRioMod.VOID_PORTAL)) {
            if (tryTeleportFromPortal(serverPlayer, clickedPos)) {
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }

        if (clickedState.method_27852(AlroRioMod.VOID_STONE)) {
            class_1799 stack = player.method_5998(hand);
            // A portal is lit only when frame stone is clicked with the required item; findFrame
            // accepts a click on any of the 14 frame blocks.
            if (stack.method_31574(class_1802.field_8884)) {
                FrameData frame = findFrame(serverWorld, clickedPos);
                // fillPortal returns false when every interior cell already holds portal, so
                // re-lighting a full portal costs no item use and plays no sound.
                if (frame != null && fillPortal(serverWorld, frame)) {
                    // The held stack is charged one unit through method_71012, and only after
                    // portal blocks were placed.
                    stack.method_71012(1, player, hand);
                    serverWorld.method_8396(null, clickedPos, class_3417.field_15145, class_3419.field_15245, 1.0F, 1.0F);
                    return class_1269.field_5812;
                }
            }
        }

        return class_1269.field_5811;
    }

    public static boolean tryTeleportFromPortal(class_3222 player, class_2338 portalPos) {
        class_3218 serverWorld = player.method_51469();
        // Re-checks the frame around the clicked portal block, so portal blocks outside a complete
        // frame do not teleport.
        FrameData frame = findFrame(serverWorld, portalPos);
        if (frame == null) {
            return false;
        }

        // Example: a teleport at tick 1000 stores 1080; a click at tick 1079 is refused, and from
        // tick 1080 on clicks pass, because the test is strictly greater.
        int currentTick = serverWorld.method_8503().method_3780();
        int cooldownUntil = PLAYER_PORTAL_COOLDOWNS.getOrDefault(player.method_5667(), 0);
        if (cooldownUntil > currentTick) {
            return false;
        }

        // Only overworld departures record a portal; its interior corner and axis let
        // findPortalReturnPosition find it again on the way back.
        if (serverWorld.method_27983().equals(class_1937.field_25179)) {
            PLAYER_LAST_OVERWORLD_PORTAL.put(player.method_5667(), new PortalReturnData(frame.interiorMin(), frame.axis()));
        }
        teleportThroughVoidPortal(player);
        // The cooldown is set after the teleport and keyed by player, not by world, so it also
        // blocks the destination side's portal for 80 ticks.
        PLAYER_PORTAL_COOLDOWNS.put(player.method_5667(), currentTick + PORTAL_COOLDOWN_TICKS);
        return true;
    }

    private static void teleportThroughVoidPortal(class_3222 player) {
        class_3218 sourceWorld = player.method_51469();
        MinecraftServer server = sourceWorld.method_8503();
        // Without a server no target world can be resolved, so nothing happens.
        if (server == null) {
            return;
        }

        // Direction depends only on whether the player is in the void realm: from there the target
        // is the world from method_30002; from any other world the target is the realm.
        boolean leavingVoidRealm = sourceWorld.method_27983().equals(VOID_REALM_WORLD_KEY);
        class_3218 targetWorld;
        class_2338 destinationPos;
        if (leavingVoidRealm) {
            targetWorld = server.method_30002();
            PortalReturnData portalData = PLAYER_LAST_OVERWORLD_PORTAL.get(player.method_5667());
            // The stored portal is used only while one of its interior cells still holds a portal
            // block; otherwise the last position is used, then the point from method_74854.
            class_2338 portalReturn = portalData != null ? findPortalReturnPosition(targetWorld, portalData) : null;
            if (portalReturn != null) {
                destinationPos = portalReturn;
            } else {
                class_2338 lastPos = PLAYER_LAST_OVERWORLD_POS.get(player.method_5667());
                class_2338 preferred = lastPos != null ? lastPos : targetWorld.method_74854().method_74897();
                destinationPos = makeSafeOverworldDestination(targetWorld, preferred);
            }
        } else {
            // If the realm world is not loaded the player gets a message and stays put; the
            // overworld position is not saved, because that save comes after this check.
            targetWorld = server.method_3847(VOID_REALM_WORLD_KEY);
            if (targetWorld == null) {
                player.method_7353(class_2561.method_43471("message.alrorio.void_realm_missing"), false);
                return;
            }

            if (sourceWorld.method_27983().equals(class_1937.field_25179)) {
                // Saves the block position at the moment of entry; only its x and z matter later,
                // since makeSafeOverworldDestination recomputes the height.
                PLAYER_LAST_OVERWORLD_POS.put(player.method_5667(), player.method_24515().method_10062());
            }

            // Rebuilding runs before the move, so the arrival point already has its structures and
            // cleared space.
            prepareVoidRealm(targetWorld);
            destinationPos = VOID_PORTAL_EXIT_POS;
        }

        class_5454 target = new class_5454(
            targetWorld,
            class_243.method_24953(destinationPos),
            class_243.field_1353,
            player.method_36454(),
            player.method_36455(),
            class_5454.field_52246.then(class_5454.field_52247)
        );
        player.method_61275(target);

        // Sound and particles play in the target world at the arrival block; the particle offsets
        // centre the burst horizontally, a quarter block above the block's base.
        targetWorld.method_8396(null, destinationPos, class_3417.field_14716, class_3419.field_15248, 1.1F, 0.95F);
        targetWorld.method_65096(class_2398.field_23190, destinationPos.method_10263() + 0.5, destinationPos.method_10264() + 0.25, destinationPos.method_10260() + 0.5, 60, 0.6, 0.9, 0.6, 0.05);
    }

    /**
     * Keeps x and z and takes y from the heightmap plus one. Example: preferred (100, 64, -20)
     * with heightmap 70 gives (100, 71, -20); y 71 to 73 are emptied and the block at y 70 is
     * checked as the floor.
     */
    private static class_2338 makeSafeOverworldDestination(class_3218 world, class_2338 preferredPos) {
        int x = preferredPos.method_10263();
        int z = preferredPos.method_10260();
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z) + 1;
        class_2338 destination = new class_2338(x, y, z);
        clearColumn(world, destination, 3);
        ensureSolidLanding(world, destination.method_10074());
        return destination;
    }

    /**
     * Runs on every entry, so these structures are rewritten each time any player enters. The
     * frame must come after the arena, whose air clearing spans y 84 to 101 within 18 blocks of
     * the origin and would wipe a frame built earlier.
     */
    private static void prepareVoidRealm(class_3218 world) {
        buildVoidArrivalPlatform(world);
        buildVoidBossArena(world);
        buildPortalFrame(world, VOID_PORTAL_FIRE_POS, class_2350.class_2351.field_11048);
        SummoningAltar.build(world, SummoningAltar.DEFAULT_ALTAR_CENTER);
        ensureVoidDragon(world);
    }

    private static void buildVoidArrivalPlatform(class_3218 world) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // The floor row sits under the portal's bottom interior cell, at y 83; the loops lay an 11
        // by 11 square from -5 to 5 around it.
        class_2338 floorCenter = VOID_PORTAL_FIRE_POS.method_10074();

        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -5; dz <= 5; dz++) {
                mutable.method_10103(floorCenter.method_10263() + dx, floorCenter.method_10264(), floorCenter.method_10260() + dz);
                world.method_8652(mutable, AlroRioMod.VOID_COBBLE.method_9564(), 3);
            }
        }

        // Empties four blocks upward from the arrival point, y 85 to 88, so the player is not
        // placed inside blocks.
        clearColumn(world, VOID_PORTAL_EXIT_POS, 4);
    }

    /**
     * Writes the 14-block ring of frame stone around a 2 wide, 3 high interior, then fills all six
     * interior cells with portal blocks aligned to the axis.
     */
    private static void buildPortalFrame(class_3218 world, class_2338 interiorMin, class_2350.class_2351 axis) {
        class_2680 frameState = AlroRioMod.VOID_STONE.method_9564();
        class_2680 portalState = portalState(axis);

        // Bottom row at y -1 and top row at y 3, each spanning u -1 to 2 so the corners are
        // included.
        for (int u = -1; u <= 2; u++) {
            world.method_8652(local(interiorMin, axis, u, -1), frameState, 3);
            world.method_8652(local(interiorMin, axis, u, 3), frameState, 3);
        }

        for (int y = 0; y <= 2; y++) {
            world.method_8652(local(interiorMin, axis, -1, y), frameState, 3);
            world.method_8652(local(interiorMin, axis, 2, y), frameState, 3);
        }

        for (int u = 0; u <= 1; u++) {
            for (int y = 0; y <= 2; y++) {
                world.method_8652(local(interiorMin, axis, u, y), portalState, 3);
            }
        }
    }

    /**
     * An interior corner (lowest lateral and lowest y cell) plus an axis identify a frame; local
     * derives every other frame and interior cell from them.
     */
    private record FrameData(class_2338 interiorMin, class_2350.class_2351 axis) {
    }

    /**
     * Same fields as FrameData, stored per player in the return map.
     */
    private record PortalReturnData(class_2338 interiorMin, class_2350.class_2351 axis) {
    }

    private static class_2338 findPortalReturnPosition(class_3218 world, PortalReturnData data) {
        // Tries the middle row first, then the bottom, then the top, with u 0 before u 1 in each
        // row. The first interior cell holding a portal block becomes the arrival cell, so a full
        // portal yields interiorMin raised by one.
        int[] preferredY = new int[] {1, 0, 2};

        for (int y : preferredY) {
            for (int u = 0; u <= 1; u++) {
                class_2338 interiorPos = local(data.interiorMin(), data.axis(), u, y);
                if (world.method_8320(interiorPos).method_27852(AlroRioMod.VOID_PORTAL)) {
                    return interiorPos;
                }
            }
        }

        return null;
    }

    /**
     * Tries the X axis before the other one, and for each axis lateral -2 to 1 and yOffset -3 to
     * 1, 40 candidates in all. These ranges cover every frame or interior block as the clicked
     * origin: the top-right frame block (u 2, y 3) gives interiorMin at offset (-2, -3), the
     * bottom-left corner gives (1, 1). The first match wins.
     */
    private static FrameData findFrame(class_3218 world, class_2338 origin) {
        for (class_2350.class_2351 axis : new class_2350.class_2351[] { class_2350.class_2351.field_11048, class_2350.class_2351.field_11051 }) {
            for (int lateral = -2; lateral <= 1; lateral++) {
                for (int yOffset = -3; yOffset <= 1; yOffset++) {
                    class_2338 interiorMin = axis == class_2350.class_2351.field_11048
                        ? origin.method_10069(lateral, yOffset, 0)
                        : origin.method_10069(0, yOffset, lateral);
                    if (isFrameAt(world, interiorMin, axis)) {
                        return new FrameData(interiorMin, axis);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Requires all 14 frame cells to be frame stone and all six interior cells to be empty or
     * portal; any other block in the interior rejects the frame.
     */
    private static boolean isFrameAt(class_3218 world, class_2338 interiorMin, class_2350.class_2351 axis) {
        for (int u = -1; u <= 2; u++) {
            if (!world.method_8320(local(interiorMin, axis, u, -1)).method_27852(AlroRioMod.VOID_STONE)
                || !world.method_8320(local(interiorMin, axis, u, 3)).method_27852(AlroRioMod.VOID_STONE)) {
                return false;
            }
        }

        for (int y = 0; y <= 2; y++) {
            if (!world.method_8320(local(interiorMin, axis, -1, y)).method_27852(AlroRioMod.VOID_STONE)
                || !world.method_8320(local(interiorMin, axis, 2, y)).method_27852(AlroRioMod.VOID_STONE)) {
                return false;
            }
        }

        for (int u = 0; u <= 1; u++) {
            for (int y = 0; y <= 2; y++) {
                class_2338 interiorPos = local(interiorMin, axis, u, y);
                class_2680 state = world.method_8320(interiorPos);
                if (!state.method_26215() && !state.method_27852(AlroRioMod.VOID_PORTAL)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Writes only cells that are not already portal, and reports whether anything was placed.
     */
    private static boolean fillPortal(class_3218 world, FrameData frame) {
        class_2680 portalState = portalState(frame.axis());
        boolean placed = false;

        for (int u = 0; u <= 1; u++) {
            for (int y = 0; y <= 2; y++) {
                class_2338 interiorPos = local(frame.interiorMin(), frame.axis(), u, y);
                if (!world.method_8320(interiorPos).method_27852(AlroRioMod.VOID_PORTAL)) {
                    world.method_8652(interiorPos, portalState, 3);
                    placed = true;
                }
            }
        }

        return placed;
    }

    /**
     * Portal state with its axis property set to match the frame, so X frames get X-aligned portal
     * blocks.
     */
    private static class_2680 portalState(class_2350.class_2351 axis) {
        return AlroRioMod.VOID_PORTAL.method_9564().method_11657(VoidPortalBlock.AXIS, axis);
    }

    /**
     * Maps lateral and vertical offsets to world positions: on the X axis the lateral offset moves
     * x, on any other axis it moves z. Example: interiorMin (10, 64, 5), X axis, lateral 2, y 3
     * gives (12, 67, 5).
     */
    private static class_2338 local(class_2338 interiorMin, class_2350.class_2351 axis, int lateralOffset, int yOffset) {
        if (axis == class_2350.class_2351.field_11048) {
            return interiorMin.method_10069(lateralOffset, yOffset, 0);
        }
        return interiorMin.method_10069(0, yOffset, lateralOffset);
    }

    /**
     * Sets height cells, from base upward, to the state field_10124; a height of 0 writes nothing.
     */
    private static void clearColumn(class_3218 world, class_2338 base, int height) {
        for (int y = 0; y < height; y++) {
            world.method_8652(base.method_10086(y), class_2246.field_10124.method_9564(), 3);
        }
    }

    /**
     * Leaves the floor alone when method_26212 reports it solid; otherwise lays a 3 by 3 of void
     * cobble centred on it, replacing whatever was there, including the centre.
     */
    private static void ensureSolidLanding(class_3218 world, class_2338 floorPos) {
        class_2680 state = world.method_8320(floorPos);
        if (state.method_26212(world, floorPos)) {
            return;
        }

        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                mutable.method_10103(floorPos.method_10263() + dx, floorPos.method_10264(), floorPos.method_10260() + dz);
                world.method_8652(mutable, AlroRioMod.VOID_COBBLE.method_9564(), 3);
            }
        }
    }

    private static void buildVoidBossArena(class_3218 world) {
        class_2338 center = VOID_BOSS_CENTER;
        int topY = center.method_10264();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        // Hovering island, each layer below narrower than the one above
        for (int dy = 0; dy <= VOID_BOSS_ISLAND_DEPTH; dy++) {
            // Radii run 24, 22, down to 8 for dy 0 to 8, so with these constants the break below
            // is never reached; it takes effect only if the radius or depth change.
            int layerRadius = VOID_BOSS_ISLAND_RADIUS - (dy * 2);
            if (layerRadius < 3) {
                break;
            }

            int layerRadiusSq = layerRadius * layerRadius;
            int layerY = topY - dy;
            for (int dx = -layerRadius; dx <= layerRadius; dx++) {
                for (int dz = -layerRadius; dz <= layerRadius; dz++) {
                    if (dx * dx + dz * dz <= layerRadiusSq) {
                        class_2680 state;
                        if (dy == 0) {
                            // Top-layer rim: cells with squared distance of at least 22 squared,
                            // 484, become stone and the rest grass. (23, 0) gives 529, stone; (21,
                            // 5) gives 466, grass.
                            int rimRadiusSq = (VOID_BOSS_ISLAND_RADIUS - 2) * (VOID_BOSS_ISLAND_RADIUS - 2);
                            state = (dx * dx + dz * dz >= rimRadiusSq)
                                ? AlroRioMod.VOID_STONE.method_9564()
                                : AlroRioMod.VOID_GRASS.method_9564();
                        } else {
                            state = AlroRioMod.VOID_COBBLE.method_9564();
                        }

                        mutable.method_10103(center.method_10263() + dx, layerY, center.method_10260() + dz);
                        world.method_8652(mutable, state, 3);
                    }
                }
            }
        }

        // Arena floor at top surface
        int arenaRadiusSq = VOID_BOSS_ARENA_RADIUS * VOID_BOSS_ARENA_RADIUS;
        // Disc of radius 13 at the top surface, replacing the island's top layer there: squared
        // distance 144 to 169 gets the rim block, below 144 the floor block. (12, 5) gives 169,
        // rim; (11, 4) gives 137, floor; (13, 1) gives 170, skipped.
        int arenaRimRadiusSq = (VOID_BOSS_ARENA_RADIUS + 1) * (VOID_BOSS_ARENA_RADIUS + 1);
        for (int dx = -(VOID_BOSS_ARENA_RADIUS + 1); dx <= VOID_BOSS_ARENA_RADIUS + 1; dx++) {
            for (int dz = -(VOID_BOSS_ARENA_RADIUS + 1); dz <= VOID_BOSS_ARENA_RADIUS + 1; dz++) {
                int distSq = dx * dx + dz * dz;
                if (distSq > arenaRimRadiusSq) {
                    continue;
                }

                mutable.method_10103(center.method_10263() + dx, topY, center.method_10260() + dz);
                if (distSq >= arenaRadiusSq) {
                    world.method_8652(mutable, class_2246.field_10540.method_9564(), 3);
                } else {
                    world.method_8652(mutable, class_2246.field_23873.method_9564(), 3);
                }
            }
        }

        // Cleared before the pillars, which stand inside its radius and would lose all but their base.
        clearArenaAir(world, center, VOID_BOSS_ARENA_RADIUS + 6, 18);

        // Four pillars around the arena
        placeArenaPillar(world, center.method_10069(VOID_BOSS_ARENA_RADIUS + 2, 0, 0));
        // Pillars stand 14 blocks out on each axis, just outside the radius-13 floor disc, with
        // their base replacing the island's top block at y 83.
        placeArenaPillar(world, center.method_10069(-(VOID_BOSS_ARENA_RADIUS + 2), 0, 0));
        placeArenaPillar(world, center.method_10069(0, 0, VOID_BOSS_ARENA_RADIUS + 2));
        placeArenaPillar(world, center.method_10069(0, 0, -(VOID_BOSS_ARENA_RADIUS + 2)));
    }

    private static void placeArenaPillar(class_3218 world, class_2338 basePos) {
        class_2338.class_2339 mutable = new class_2338.class_2339();

        // Seven cells from offset 0 to the pillar height 6: six field_10540 blocks and a
        // field_22423 cap, then field_22110 at offset 7. For the arena base at y 83 that spans y
        // 83 to 90.
        for (int y = 0; y <= VOID_BOSS_PILLAR_HEIGHT; y++) {
            mutable.method_10103(basePos.method_10263(), basePos.method_10264() + y, basePos.method_10260());
            class_2680 state = (y == VOID_BOSS_PILLAR_HEIGHT)
                ? class_2246.field_22423.method_9564()
                : class_2246.field_10540.method_9564();
            world.method_8652(mutable, state, 3);
        }

        world.method_8652(basePos.method_10086(VOID_BOSS_PILLAR_HEIGHT + 1), class_2246.field_22110.method_9564(), 3);
    }

    /**
     * Covers layers from one above the centre's y up to height above it, in a disc, so the arena
     * floor layer is kept; radius 18 and height 18 give y 84 to 101. Only cells that are not
     * already empty are written.
     */
    private static void clearArenaAir(class_3218 world, class_2338 center, int radius, int height) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        int radiusSq = radius * radius;
        for (int y = 1; y <= height; y++) {
            int layerY = center.method_10264() + y;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (dx * dx + dz * dz > radiusSq) {
                        continue;
                    }

                    mutable.method_10103(center.method_10263() + dx, layerY, center.method_10260() + dz);
                    if (!world.method_8320(mutable).method_26215()) {
                        world.method_8652(mutable, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
    }

    private static void ensureVoidDragon(class_3218 world) {
        // Search box: x and z within 120 of the centre, y from 48 below to 96 above. A dragon
        // counts only if alive and not removed; one outside the box is not counted, so another is
        // spawned.
        class_243 center = class_243.method_24953(VOID_BOSS_CENTER);
        class_238 box = new class_238(
            center.field_1352 - VOID_DRAGON_CHECK_RADIUS,
            center.field_1351 - 48.0,
            center.field_1350 - VOID_DRAGON_CHECK_RADIUS,
            center.field_1352 + VOID_DRAGON_CHECK_RADIUS,
            center.field_1351 + 96.0,
            center.field_1350 + VOID_DRAGON_CHECK_RADIUS
        );

        boolean exists = !world.method_8390(
            VoidDragonEntity.class,
            box,
            entity -> entity.method_5805() && !entity.method_31481()
        ).isEmpty();
        if (exists) {
            return;
        }

        // Creation can return null, in which case no dragon or sound appears on this entry and the
        // next entry tries again.
        VoidDragonEntity dragon = OrbitalEntityRegistry.VOID_DRAGON.method_5883(world, class_3730.field_16467);
        if (dragon == null) {
            return;
        }

        // Spawns 12 blocks above the centre with a random yaw from 0 to 360 and pitch 0, then sets
        // health to the value from method_6063 and calls method_5971 before adding the dragon to
        // the world.
        class_243 spawn = center.method_1031(0.0, 12.0, 0.0);
        dragon.method_5808(spawn.field_1352, spawn.field_1351, spawn.field_1350, world.method_8409().method_43057() * 360.0F, 0.0F);
        dragon.method_5665(class_2561.method_43471("entity.alrorio.void_dragon"));
        dragon.method_6033(dragon.method_6063());
        dragon.method_5971();
        world.method_8649(dragon);
        world.method_8396(null, VOID_BOSS_CENTER, class_3417.field_14671, class_3419.field_15251, 2.0F, 0.6F);
    }
}
