/*
 * Drives the /voidrealm command, the lit portal and the summoning altar through the shared host by
 * typing commands, then reading back the world, the player and the printed output. Each test first
 * calls TestHost.at with its own X, from 3000 to 3380, so frames and fills built in one test stay
 * apart from the others. After every test, clearArea removes live void cats, moves the player to
 * 3000 and clears a band of blocks. Nothing resets the realm between tests, so tests that count
 * realm entities remove them first.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.block.VoidPortalBlock;
import com.alrorio.entity.VoidCatEntity;
import com.alrorio.entity.VoidDragonEntity;
import com.alrorio.world.SummoningAltar;
import com.alrorio.world.VoidRealmManager;
import java.util.List;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The /voidrealm command, the void portal and the summoning altar.
class VoidRealmTest {
    private static final ExampleHost HOST = TestHost.HOST;
    /**
     * Bounds of ±3.0E7 on every axis, so the entity queries in living and the dragon removal
     * search the whole realm rather than an area near a position.
     */
    private static final class_238 ALL = new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);

    /**
     * Runs each line on the host in order and joins what each call returned, so an assert can
     * search the combined output of several commands at once.
     */
    private static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(HOST.run(line));
        }
        return out.toString();
    }

    private static class_3218 realm() {
        return HOST.server.method_3847(VoidRealmManager.VOID_REALM_WORLD_KEY);
    }

    /**
     * Searches the realm, not the player's current world, and keeps only entities that pass
     * method_5805; the tests use it to count void cats and dragons and to clear cats.
     */
    private static <T extends class_1297> List<T> living(Class<T> type) {
        return realm().method_8390(type, ALL, class_1297::method_5805);
    }

    /**
     * Reads from whichever world the player is in at the time, so the same coordinates give an
     * overworld block before /voidrealm and a realm block after it.
     */
    private static class_2680 state(int x, int y, int z) {
        return HOST.world().method_8320(new class_2338(x, y, z));
    }

    /**
     * Compares identity: true only when the player's world is the very instance the server returns
     * for the realm key.
     */
    private static boolean inRealm() {
        return HOST.world() == realm();
    }

    private static String text(String key) {
        return class_2561.method_43471(key).getString();
    }

    // A void-stone frame 4 wide and 5 tall on the ground, from (x, 64, z) along X or Z, its inside air.
    private static void frame(int x, int z, boolean alongX) {
        // Example: frame(3110, 0, true) gives dx 1 and dz 0. Stone fills x 3110..3113, y 64..68 at
        // z 0, then air clears x 3111..3112, y 65..67, leaving a 2 by 3 opening.
        int dx = alongX ? 1 : 0;
        int dz = 1 - dx;
        run("fill " + x + " 64 " + z + " " + (x + 3 * dx) + " 68 " + (z + 3 * dz) + " alrorio:void_stone",
                "fill " + (x + dx) + " 65 " + (z + dz) + " " + (x + 2 * dx) + " 67 " + (z + 2 * dz) + " minecraft:air");
    }

    /**
     * Passes only in the overworld with the player at exactly the given X and Z (block centres
     * such as 3050.5), with air in the feet block and the one above, and a block below that
     * method_26212 accepts.
     */
    private static void assertOnSafeGround(double x, double z) {
        class_2338 feet = HOST.player.method_24515();
        assertEquals(class_1937.field_25179, HOST.world().method_27983());
        assertEquals(x, HOST.player.method_23317());
        assertEquals(z, HOST.player.method_23321());
        assertTrue(state(feet.method_10263(), feet.method_10264(), feet.method_10260()).method_26215());
        assertTrue(state(feet.method_10263(), feet.method_10264() + 1, feet.method_10260()).method_26215());
        assertTrue(HOST.world().method_8320(feet.method_10074()).method_26212(HOST.world(), feet.method_10074()));
    }

    @AfterEach
    void clearArea() {
        // Cats are looked up in the realm wherever the player is. TestHost.at then brings the
        // player back to the overworld, and the fill clears every frame and block the tests placed
        // between x 3001 and 3400.
        living(VoidCatEntity.class).forEach(class_1297::method_31472);
        TestHost.at(3000, 0);
        run("fill 3001 64 -1 3400 70 3 minecraft:air");
    }

    @Test
    void voidrealmTakesThePlayerToTheBuiltRealmAndBackToItsLastPosition() throws Exception {
        // The filter accepts every dragon, alive or not, so the later count of exactly one live
        // dragon reflects what entering the realm leaves behind.
        realm().method_8390(VoidDragonEntity.class, ALL, e -> true).forEach(class_1297::method_31472);
        TestHost.at(3050, 0);
        assertTrue(run("/voidrealm").contains("command returned 1"));
        assertTrue(inRealm());
        assertEquals(1, living(VoidDragonEntity.class).size());
        assertTrue(state(0, 83, 1).method_26212(realm(), null));
        assertEquals(class_2350.class_2351.field_11048, state(0, 84, 0).method_11654(VoidPortalBlock.AXIS));
        assertTrue(state(-1, 83, 0).method_27852(AlroRioMod.VOID_STONE));
        assertTrue(SummoningAltar.isValid(realm(), new class_2338(0, 82, 120)));
        // The arena's pillars stand whole after its air is cleared: obsidian, crying obsidian on top.
        assertTrue(state(14, 88, 0).method_27852(class_2246.field_10540) && state(0, 89, -14).method_27852(class_2246.field_22423));
        // Leaving must restore the overworld spot where the command was typed, and entering a
        // second time must not add a second dragon.
        run("/voidrealm");
        assertOnSafeGround(3050.5, 0.5);
        run("/voidrealm");
        assertEquals(1, living(VoidDragonEntity.class).size());

        // This source has no player entity. Executing through the dispatcher directly must return
        // 0 and leave exactly the player-only error on the source.
        class_2168 console = new class_2168(HOST.server, null);
        assertEquals(0, HOST.server.method_3734().method_9235().execute("voidrealm", console));
        assertEquals(List.of("This command can only be used by a player."), console.errors.stream().map(class_2561::getString).toList());
    }

    @Test
    void aPlayerWithNoRecordedOverworldPositionReturnsToTheWorldSpawn() throws Exception {
        // A second player that has only ever been in the realm, as one who logged out there.
        class_3222 newcomer = new class_3222(realm());
        newcomer.method_5808(40.5, 90, 40.5, 0, 0);
        realm().method_8649(newcomer);
        // The command must succeed (1) for a player that never stood in the overworld.
        assertEquals(1, HOST.server.method_3734().method_9235().execute("voidrealm", new class_2168(HOST.server, newcomer)));
        // The landing block is read before the newcomer is removed. It must have X 0 and Z 0, with
        // a block below that method_26212 accepts.
        class_2338 landed = newcomer.method_24515();
        newcomer.method_31472();
        assertEquals(class_1937.field_25179, newcomer.method_51469().method_27983());
        assertEquals(List.of(0, 0), List.of(landed.method_10263(), landed.method_10260()));
        assertTrue(newcomer.method_51469().method_8320(landed.method_10074()).method_26212(newcomer.method_51469(), landed.method_10074()));
    }

    @Test
    void flintAndSteelLightsAFrameWhosePortalLeadsToTheRealmAndBack() {
        TestHost.at(3100, 0);
        frame(3110, 0, true);
        // Flint and steel is used on the frame's side at (3110, 66, 0); this one use must wear the
        // item by exactly 1.
        run("give minecraft:flint_and_steel", "use 3110 66 0");
        assertEquals(1, HOST.player.method_5998(class_1268.field_5808).damage());
        // Every block of the 2 by 3 opening, x 3111..3112 and y 65..67, must now be portal on the
        // X axis.
        for (int x = 3111; x <= 3112; x++) {
            for (int y = 65; y <= 67; y++) {
                assertEquals(class_2350.class_2351.field_11048, state(x, y, 0).method_11654(VoidPortalBlock.AXIS));
            }
        }
        run("tick 80", "tp 3111.5 65 0.5");
        assertTrue(inRealm());
        run("/voidrealm");
        assertEquals(class_1937.field_25179, HOST.world().method_27983());
        // The return spot is the portal block at y 66, one above the y 65 where the player was
        // placed.
        assertEquals(new class_2338(3111, 66, 0), HOST.player.method_24515());
        // A later entry by command goes back to where it was typed, not to that portal.
        run("tp 3150.5 64 0.5", "/voidrealm", "/voidrealm");
        assertOnSafeGround(3150.5, 0.5);
    }

    @Test
    void aFrameIsFoundFromEachOfItsBlocksOnBothAxesAndAnIncompleteOneIsRefused() {
        TestHost.at(3200, 0);
        run("give minecraft:flint_and_steel");
        for (boolean alongX : new boolean[] {true, false}) {
            class_2350.class_2351 axis = alongX ? class_2350.class_2351.field_11048 : class_2350.class_2351.field_11051;
            int x = alongX ? 3210 : 3220;
            frame(x, 0, alongX);
            // u walks the 4 columns and y the 5 rows. Only edge cells (u 0 or 3, y 64 or 68) are
            // frame blocks, 14 of them per axis.
            for (int u = 0; u < 4; u++) {
                for (int y = 64; y <= 68; y++) {
                    if (u == 0 || u == 3 || y == 64 || y == 68) {
                        String at = alongX ? (x + u) + " " + y + " 0" : x + " " + y + " " + u;
                        assertTrue(run("use " + at).contains("field_5812"), at);
                        // The checked block is in the opening's middle row: (x+1, 66, 0) along X
                        // or (x, 66, 2) along Z.
                        assertEquals(axis, state(x + (alongX ? 1 : 0), 66, alongX ? 0 : 2).method_11654(VoidPortalBlock.AXIS));
                        // Rebuilding the frame turns the lit opening back to air, so the next edge
                        // block is tried on an unlit frame.
                        frame(x, 0, alongX);
                    }
                }
            }
        }
        // 14 frame blocks times 2 axes, one point of wear for each light.
        assertEquals(28, HOST.player.method_5998(class_1268.field_5808).damage());
        // Removing the corner (3210, 68, 0) leaves the X frame incomplete. Using its bottom must
        // then leave the opening as air and the wear unchanged at 28.
        run("fill 3210 68 0 3210 68 0 minecraft:air");
        run("use 3211 64 0");
        assertTrue(state(3211, 65, 0).method_26215());
        assertEquals(28, HOST.player.method_5998(class_1268.field_5808).damage());
    }

    @Test
    void thePortalRefusesFor79TicksAndReturnsToTheLastPositionOnceItIsGone() {
        TestHost.at(3300, 0);
        frame(3310, 0, true);
        run("give minecraft:flint_and_steel", "use 3310 66 0", "tick 80", "tp 3311.5 65 0.5", "/voidrealm");
        assertEquals(new class_2338(3311, 66, 0), HOST.player.method_24515());
        // 79 ticks after the return, using the portal neither prints field_5812 nor moves the
        // player.
        assertFalse(run("tick 79", "use 3311 66 0").contains("field_5812"));
        assertFalse(inRealm());
        // One more tick, 80 in all, and the same use takes the player in.
        assertTrue(run("tick 1", "use 3311 66 0").contains("field_5812"));
        assertTrue(inRealm());
        // Once the frame and portal are cleared, the next round trip by command must still end at
        // X 3311.5, Z 0.5 on safe ground.
        run("/voidrealm", "fill 3310 64 0 3313 68 0 minecraft:air", "/voidrealm", "/voidrealm");
        assertOnSafeGround(3311.5, 0.5);
    }

    @Test
    void aNetherStarOnTheAltarSummonsTheVoidCatAndIsUsedUpUnlessCreative() {
        TestHost.at(3350, 0);
        living(VoidCatEntity.class).forEach(class_1297::method_31472);
        // Two stars are given, so one must remain after the first summon.
        run("give minecraft:nether_star 2", "/voidrealm", "use 0 82 120");
        // get(0) relies on the cats removed just above, so the only live cat is the one just
        // summoned.
        VoidCatEntity cat = living(VoidCatEntity.class).get(0);
        assertEquals(new class_2338(0, 83, 120), cat.method_24515());
        assertEquals("Void Cat", cat.getCustomName().getString());
        assertEquals(cat.method_6063(), cat.method_6032());
        assertEquals(1, HOST.player.method_5998(class_1268.field_5808).method_7947());
        cat.method_31472();
        // In creative the star is not spent: after a second summon the count is still 1.
        HOST.player.setCreative(true);
        run("use 0 82 120");
        assertEquals(1, living(VoidCatEntity.class).size());
        assertEquals(1, HOST.player.method_5998(class_1268.field_5808).method_7947());
    }

    @Test
    void theAltarRefusesWhenIncompleteOrWhileACatLivesNearbyAndKeepsTheStar() {
        TestHost.at(3380, 0);
        run("fill 3381 64 0 3381 64 0 alrorio:altar_of_summoning", "give minecraft:nether_star 2");
        // A lone altar block in the overworld must give no overlay at all.
        assertFalse(run("use 3381 64 0").contains("overlay"));
        living(VoidCatEntity.class).forEach(class_1297::method_31472);
        run("/voidrealm");
        // Each entry names one altar block and what it should be. Replacing it with stone must
        // bring the incomplete message, and the second fill restores it before the next entry.
        for (String broken : List.of("1 82 121 minecraft:obsidian", "0 82 121 minecraft:crying_obsidian",
                "0 81 120 minecraft:gilded_blackstone", "0 83 120 minecraft:air")) {
            // Example: "1 82 121 minecraft:obsidian" gives pos "1 82 121", so the restore runs
            // "fill 1 82 121 1 82 121 minecraft:obsidian".
            String pos = broken.substring(0, broken.lastIndexOf(' '));
            run("fill " + pos + " " + pos + " minecraft:stone");
            assertTrue(run("use 0 82 120").contains("overlay: " + text("message.alrorio.altar_incomplete")), pos);
            run("fill " + pos + " " + broken);
        }
        // (1, 82, 120) is beside the centre and must give no overlay.
        assertFalse(run("use 1 82 120").contains("overlay"));
        // A cat at (0, 90, 5) does not stop the use, so a second cat is summoned.
        run("summon alrorio:void_cat 0 90 5", "use 0 82 120");
        assertEquals(2, living(VoidCatEntity.class).size());
        // A third use is refused with the already-summoned message, and the last star stays at 1.
        String refused = run("use 0 82 120");
        assertTrue(refused.contains("overlay: " + text("message.alrorio.void_cat_already_summoned")));
        assertEquals(1, HOST.player.method_5998(class_1268.field_5808).method_7947());
        // Once method_5768 has been called on each cat, the altar must summon again.
        living(VoidCatEntity.class).forEach(cat -> cat.method_5768(realm()));
        assertTrue(run("use 0 82 120").contains("added alrorio:void_cat"));
    }
}
