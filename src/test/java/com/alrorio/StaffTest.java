/*
 * Drives the staff through the shared host. staff() prepares a clean cast with a chosen ability
 * index, mob() summons a target and returns it, and join() fires the join callback. Each test then
 * casts with use and checks the host's output, mob health, velocities and blocks. The ability
 * index travels in a SelectAbilityC2SPayload and takes effect only on the server's next tick, so
 * staff() always ticks at least once after sending it. The numbers in the assertions are the
 * abilities' tuning, so a change to a damage, radius, speed or cooldown value has to be made here
 * as well.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.network.OrbitalStrikeVfxPayload;
import com.alrorio.network.SelectAbilityC2SPayload;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_8710;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

// The guide book on join and the Orbital Staff's selection and ten abilities, in x 1000..1400.
class StaffTest {
    private static final ExampleHost HOST = TestHost.HOST;
    /**
     * The join callback sets this tag once it has given the guide. Removing the tag makes the next
     * join count as a first join.
     */
    private static final String TAG = "alrorio.received_guide.v8";

    // The player at (x, 64, 0) holding the staff, its cooldown run out, no mob left in the area, and
    // the ability chosen as the ability screen sends it (applied on the server's next tick).
    private static String staff(int x, int ability) {
        TestHost.at(x, 0);
        // Discards every mob in a box spanning x 950..1450, z -200..200 and full height. Mobs
        // summoned by an earlier test in this range therefore cannot be hit, pushed or chained by
        // the next cast.
        HOST.world().method_8390(class_1308.class, new class_238(950, -64, -200, 1450, 320, 200), mob -> true).forEach(class_1297::method_31472);
        HOST.run("give alrorio:orbital_blade");
        ServerPlayNetworking.receive(HOST.player, new SelectAbilityC2SPayload(ability));
        // Ticks one more than the remaining cooldown. With 120 ticks left it runs tick 121, so
        // both the cooldown and the pending selection are settled. With none left it still ticks
        // once. That tick's output, which holds the selection overlay, is returned.
        return HOST.run("tick " + (HOST.player.method_7357().ticksLeft(hand()) + 1));
    }

    private static class_1799 hand() {
        // The stack in the main hand. The cooldown checks look it up by this stack.
        return HOST.player.method_5998(class_1268.field_5808);
    }

    /**
     * Assumes the host appends the new entity at the end of entities(). If the last entity is not
     * of this mob class, the cast throws ClassCastException.
     */
    private static class_1308 mob(String type, double x, double z) {
        HOST.run("summon alrorio:" + type + " " + x + " 64 " + z);
        List<class_1297> all = HOST.world().entities();
        return (class_1308) all.get(all.size() - 1);
    }

    private static String join() {
        // Calls the join callback directly with a sender that drops payloads. The following tick 0
        // collects what the callback printed.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(HOST.player.field_13987, payload -> { }, HOST.server);
        return HOST.run("tick 0");
    }

    private static void assertHealth(double expected, class_1308 mob) {
        // Health is compared within 0.001, so the fractional damage values below can be written as
        // plain arithmetic.
        assertEquals(expected, mob.method_6032(), 1.0E-3);
    }

    @Test
    void guideBookIsGivenOnTheFirstJoinOnly() {
        TestHost.at(1000, 0);
        // Clearing the tag first makes this join count as the first one.
        HOST.player.method_5738(TAG);
        assertTrue(join().contains("chat: You received the Orbital Staff Guide."));
        class_9302 book = HOST.player.method_31548().method_5438(0).method_58694(class_9334.field_49606);
        assertEquals("Orbital Staff Guide", book.title().raw());
        assertEquals(8, book.pages().size());
        assertTrue(HOST.player.method_5752().contains(TAG));
        // The tag is now set, so a second join prints nothing, and slot 1 stays empty because no
        // second book is added.
        assertEquals("", join());
        assertTrue(HOST.player.method_31548().method_5438(1).method_7960());
    }

    @Test
    void guideBookIsDroppedAtTheFeetWhenTheInventoryIsFull() {
        TestHost.at(1000, 0);
        // Fills slots 0 to 35 with void stone, so the book cannot go into the inventory and must
        // be dropped as an item entity.
        for (int slot = 0; slot < 36; slot++) {
            HOST.player.method_31548().method_5447(slot, new class_1799(AlroRioMod.VOID_STONE_ITEM));
        }
        HOST.player.method_5738(TAG);
        String out = join();
        assertTrue(out.contains("added minecraft:item") && out.contains("You received"), out);
        // Looks for the dropped item within one block around the player's box. get(0) throws if
        // nothing was dropped.
        class_1542 dropped = HOST.world().method_8390(class_1542.class, HOST.player.method_5829().method_1014(1), item -> true).get(0);
        assertEquals(8, dropped.method_6983().method_58694(class_9334.field_49606).pages().size());
    }

    @Test
    void sneakUseCyclesTheAbilityWithoutCasting() {
        // Index 0 is Meteor Lance. Each sneak-use moves to the next index and shows its name,
        // first 1 (Orbital Strike) and then 2 (Sunflare), without starting the cooldown.
        staff(1000, 0);
        HOST.run("sneak on");
        assertTrue(HOST.run("use").contains("overlay: Selected ability: Orbital Strike"));
        assertTrue(HOST.run("use").contains("overlay: Selected ability: Sunflare"));
        assertFalse(HOST.player.method_7357().method_7904(hand()));
        HOST.run("sneak off");
        // After sneak off, the same use casts the selected Sunflare, shown by its 60 flame
        // particles.
        assertTrue(HOST.run("use").contains("particles {flame=60}"));
    }

    @Test
    void selectPayloadSetsTheServerSelectionOnTheNextTick() {
        staff(1000, 0);
        // Index 4 (Shockwave) is sent after staff() has already ticked, so nothing changes until
        // the next tick. That is why no message exists yet.
        ServerPlayNetworking.receive(HOST.player, new SelectAbilityC2SPayload(4));
        assertTrue(HOST.player.messages.isEmpty());
        assertTrue(HOST.run("tick").contains("overlay: Selected ability: Shockwave"));
        // The cast is the newly selected Shockwave, shown by its 30 sweep particles.
        assertTrue(HOST.run("use").contains("particles {sweep_attack=30}"));
    }

    @Test
    void cycleWrapsAfterTheLastAndAnOutOfRangeIndexFallsBackToTheFirst() {
        // Index 9 is the last ability, so one sneak-use wraps around to index 0, Meteor Lance.
        assertTrue(staff(1000, 9).contains("Selected ability: Starfall Sentence"));
        HOST.run("sneak on");
        assertTrue(HOST.run("use").contains("overlay: Selected ability: Meteor Lance"));
        HOST.run("sneak off");
        // 10 is one past the end and -1 is below the start. Each round first selects 4, so falling
        // back to 0 can be told apart from a selection that stayed unchanged. The fireball then
        // shows that Meteor Lance was cast.
        for (int index : new int[] {10, -1}) {
            assertTrue(staff(1000, 4).contains("Shockwave"));
            assertTrue(staff(1000, index).contains("overlay: Selected ability: Meteor Lance"));
            HOST.run("tp 1000.5 64 0.5 -90 60");
            assertTrue(HOST.run("use").contains("added minecraft:fireball"));
        }
    }

    @Test
    void meteorLanceShootsAFireballAlongTheLook() {
        staff(1000, 0);
        // Yaw -90 faces +x and pitch 30 looks down. The fireball must start 1.5 blocks along the
        // look vector from the eye and move at 1.85 times it. Each check compares the length of
        // the difference with 0 within 1e-9.
        HOST.run("tp 1000.5 64 0.5 -90 30");
        // field_5812 is the use result expected when a cast goes through. The cooldown test
        // expects field_5814 while the staff is still cooling down.
        assertTrue(HOST.run("use").contains("use: field_5812"));
        List<class_1674> fireballs = HOST.world().method_8390(class_1674.class, HOST.player.method_5829().method_1014(4), f -> true);
        class_1674 fireball = fireballs.get(0);
        class_243 look = HOST.player.method_5828(1.0F);
        assertSame(HOST.player, fireball.method_24921());
        assertEquals(20, fireball.field_7624);
        assertEquals(0.0, fireball.method_18798().method_1020(look.method_1021(1.85)).method_1033(), 1.0E-9);
        assertEquals(0.0, fireball.method_73189().method_1020(HOST.player.method_33571().method_1019(look.method_1021(1.5))).method_1033(), 1.0E-9);
        // The fireball is gone within 5 ticks, which the host reports as a removed entity.
        assertTrue(HOST.run("tick 5").contains("gone minecraft:fireball"));
    }

    @Test
    void castDuringTheCooldownFailsUntilPlayerTicksRunItOut() {
        // Index 6 is Regen Burst. Casting it at 2 health starts the 120-tick cooldown that this
        // test runs out.
        staff(1000, 6);
        HOST.player.method_6033(2.0F);
        HOST.run("use");
        assertEquals(120, HOST.player.method_7357().ticksLeft(hand()));
        // Health is reset to 2 so that a recast which does go through can be seen as a heal.
        HOST.player.method_6033(2.0F);
        assertTrue(HOST.run("use").contains("use: field_5814"));
        // After 119 ticks, 1 tick of cooldown is still left and the use is refused. One more tick
        // ends it, and the recast heals 2 up to 14.
        HOST.run("tick 119");
        assertTrue(HOST.run("use").contains("use: field_5814"));
        HOST.run("tick");
        assertTrue(HOST.run("use").contains("use: field_5812"));
        assertEquals(14.0F, HOST.player.method_6032());
        // Fireball Volley has no cooldown, so it casts again at once.
        staff(1160, 7);
        HOST.run("use");
        assertTrue(HOST.run("use").contains("use: field_5812"));
        // Two dashes in a row end at 1181.5, which is 10.5 beyond the single dash's 1171.0 in the
        // volley test.
        assertEquals(1181.5, HOST.player.method_23317(), 1.0E-6);
    }

    @Test
    void orbitalStrikeTargetsThenCarvesAShaftAndCracks() {
        staff(1300, 1);
        HOST.player.setCreative(true);
        // One crawler is placed about 2.5 from the target block so the first tick kills it. The
        // other, 20 blocks east of the target, must survive and be drawn toward it.
        class_1308 inKillRadius = mob("void_crawler", 1325.5, 2.5);
        class_1308 pulled = mob("void_crawler", 1345.5, 0.5);
        List<class_8710> sent = new ArrayList<>();
        // Routes the player's outgoing payloads into a list so the strike's VFX payload can be
        // caught. The finally block restores delivery to the client handler even if the assert
        // fails, because the host is shared.
        ServerPlayNetworking.connect(HOST.player, payload -> sent.add(payload));
        try {
            assertTrue(HOST.run("use 1325 63 0").contains("sounds {field_14891=1}"));
        } finally {
            ServerPlayNetworking.connect(HOST.player, ClientPlayNetworking::receive);
        }
        class_2338 target = new class_2338(1325, 63, 0);
        // Exactly one payload must be sent. It carries the target block, 319 and the world's
        // method_75260 value.
        assertEquals(List.of(new OrbitalStrikeVfxPayload(target, 319, HOST.world().method_75260())), sent);
        // Orbital Strike sets a 140-tick cooldown, compared with Regen Burst's 120.
        assertEquals(140, HOST.player.method_7357().ticksLeft(hand()));
        HOST.run("tick");
        assertFalse(inKillRadius.method_5805());
        // A negative x velocity means the mob east of the target is being moved back toward it.
        assertTrue(pulled.method_5805() && pulled.method_18798().field_1352 < 0);
        // After 100 ticks in total the target block is still solid. The 128 ticks after that let
        // the shaft be carved.
        HOST.run("tick 99");
        assertFalse(HOST.world().method_8320(target).method_26215());
        HOST.run("tick 128");
        int cracks = 0;
        // Scans a 145-by-145 square at the target's height. Every cell within 36 of the centre
        // must be air there and also 3 blocks lower, and every air cell outside that circle counts
        // as a crack. For example, (36, 0) is inside since 1296 <= 1296, while (36, 1) is outside.
        for (int dx = -72; dx <= 72; dx++) {
            for (int dz = -72; dz <= 72; dz++) {
                boolean air = HOST.world().method_8320(target.method_10069(dx, 0, dz)).method_26215();
                if (dx * dx + dz * dz <= 36 * 36) {
                    assertTrue(air && HOST.world().method_8320(target.method_10069(dx, -3, dz)).method_26215());
                } else if (air) {
                    cracks++;
                }
            }
        }
        // The crack count must be above 300 and at most 432, which is 12 times 36.
        assertTrue(cracks > 300 && cracks <= 12 * 36, "crack cells " + cracks);
    }

    @Test
    void aStrikeStillTargetingWhenTheServerStopsDoesNotLandInTheNextWorldLoaded() {
        staff(1100, 1);
        HOST.player.setCreative(true);
        // Stopping the server while this strike at (1100, 63, 150) is still targeting must cancel
        // it. That is why the block is still solid 230 ticks later.
        HOST.run("use 1100 63 150");
        // The next world loaded has the same dimension keys; the host's worlds stand in for it.
        HOST.stopServer();
        HOST.run("tick 230");
        assertFalse(HOST.world().method_8320(new class_2338(1100, 63, 150)).method_26215());
    }

    @Test
    void sunflareSetsMobsWithinEightOfTheLookTargetOnFire() {
        staff(1080, 2);
        // The crawlers stand 24 and 34 blocks along x from the player's start. Only the first can
        // be within eight of a target 24 ahead.
        class_1308 near = mob("void_crawler", 1104.5, 0.5);
        class_1308 far = mob("void_crawler", 1114.5, 0.5);
        // Looking level over flat ground hits no block, so the target is 24 blocks ahead.
        HOST.run("use");
        assertTrue(near.method_5809());
        assertFalse(far.method_5809());
    }

    @Test
    void voidPullDetonatesAfterTwentyFourTicks() {
        staff(1080, 3);
        HOST.player.setCreative(true);
        class_1308 crawler = mob("void_crawler", 1092.5, 0.5);
        HOST.run("use 1090 63 0");
        // 23 ticks leave the crawler at full health. The 24th tick detonates, leaving 4 health, an
        // effect at amplifier 1, and an upward velocity of 0.24.
        HOST.run("tick 23");
        assertHealth(20, crawler);
        HOST.run("tick");
        assertHealth(4, crawler);
        assertEquals(1, crawler.method_6112(class_1294.field_5909).method_5578());
        assertEquals(0.24, crawler.method_18798().field_1351, 1.0E-9);
    }

    @Test
    void shockwavePushesMobsWithinTenAway() {
        staff(1080, 4);
        // Crawlers 4 east and 6 north are pushed straight away from the player at 1.15
        // horizontally and 0.42 up. The one 14 east keeps a zero velocity.
        class_1308 east = mob("void_crawler", 1084.5, 0.5);
        class_1308 north = mob("void_crawler", 1080.5, -5.5);
        class_1308 far = mob("void_crawler", 1094.5, 0.5);
        HOST.run("use");
        assertEquals(0.0, east.method_18798().method_1020(new class_243(1.15, 0.42, 0)).method_1033(), 1.0E-9);
        assertEquals(0.0, north.method_18798().method_1020(new class_243(0, 0.42, -1.15)).method_1033(), 1.0E-9);
        assertEquals(class_243.field_1353, far.method_18798());
    }

    @Test
    void frostBindSupernovaBurnsWeakensAndLaunches() {
        staff(1080, 5);
        class_1308 core = mob("void_crawler", 1090.5, 0.5);
        // Index 5 is the supernova. The crawler 12 blocks past the target is outside the blast and
        // keeps its 20 health.
        class_1308 outside = mob("void_crawler", 1090.5 + 12, 0.5);
        HOST.run("use 1090 63 0");
        assertFalse(core.method_5805());
        assertTrue(core.method_5809());
        assertEquals(70, core.method_6112(class_1294.field_5911).method_5584());
        // The expected vertical launch works out to 0.36 + 2.3 * 0.08 = 0.544.
        assertEquals(0.36 + (3.25 - 0.95) * 0.08, core.method_18798().field_1351, 1.0E-6);
        assertHealth(20, outside);
    }

    @Test
    void supernovaDamageFallsFromCoreToEdgeWithACoreBonus() {
        staff(1080, 5);
        // Void cats have 320 health, so none of them dies and the exact damage can be read back
        // from what is left.
        double[][] offsets = {{3, 0}, {0, 8}, {-8, -8}};
        List<class_1308> cats = new ArrayList<>();
        for (double[] offset : offsets) {
            cats.add(mob("void_cat", 1090.5 + offset[0], 0.5 + offset[1]));
        }
        HOST.run("use 1090 63 0");
        for (int i = 0; i < offsets.length; i++) {
            // Distance adds 0.85 vertically to each offset. Damage falls from 24 at the centre by
            // 14/11 per block out to 11, with 4 more within 3.25. For (3, 0), d ≈ 3.118, giving
            // about 24.03. For (0, 8), d ≈ 8.045, giving about 13.76. For (-8, -8), d ≈ 11.35 is
            // past 11, so it takes none.
            double distance = Math.sqrt(offsets[i][0] * offsets[i][0] + offsets[i][1] * offsets[i][1] + 0.85 * 0.85);
            double damage = distance > 11 ? 0 : 24 - 14 * distance / 11 + (distance <= 3.25 ? 4 : 0);
            assertHealth(320 - damage, cats.get(i));
        }
    }

    @Test
    void regenBurstHealsTheCasterTwelve() {
        staff(1000, 6);
        // Starting at 5, a heal of 12 gives exactly 17.
        HOST.player.method_6033(5.0F);
        HOST.run("use");
        assertEquals(17.0F, HOST.player.method_6032());
    }

    @Test
    void fireballVolleyDashesAndBlastsTheFirstMobInTheTunnel() {
        staff(1160, 7);
        class_1308 crawler = mob("void_crawler", 1166.5, 0.5);
        // The cast keeps 45% of the player's x velocity from before it and adds 3.4. The crawler
        // at 1166.5 lies in the dash path and is hit from 20 down to 2.
        double carried = HOST.player.method_18798().field_1352 * 0.45;
        HOST.run("use");
        assertEquals(1171.0, HOST.player.method_23317(), 1.0E-6);
        assertEquals(carried + 3.4, HOST.player.method_18798().field_1352, 1.0E-6);
        assertHealth(2, crawler);
    }

    @Test
    void dashStopsAtAWallAndBlastsNothingBeyondIt() {
        staff(1240, 7);
        // A two-block-high stone wall at x 1244 stops the dash at 1243.65. The added push is then
        // 3.4 scaled by 0.45, and the crawler behind the wall is not hit.
        HOST.run("fill 1244 64 -2 1244 65 2 minecraft:stone");
        class_1308 behind = mob("void_crawler", 1247.5, 0.5);
        double carried = HOST.player.method_18798().field_1352 * 0.45;
        HOST.run("use");
        assertEquals(1243.65, HOST.player.method_23317(), 1.0E-6);
        assertEquals(carried + 3.4 * 0.45, HOST.player.method_18798().field_1352, 1.0E-6);
        assertHealth(20, behind);
    }

    @Test
    void triStrikeChainsThroughSixMobsWithFallingDamage() {
        staff(1000, 8);
        List<class_1308> line = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Seven crawlers stand 3 blocks apart, from 1005.5 to 1023.5, one more than the chain
            // can strike.
            line.add(mob("void_crawler", 1005.5 + 3 * i, 0.5));
        }
        HOST.run("tp 1000.5 64 0.5 -90 18");
        HOST.run("use");
        for (int i = 0; i < 6; i++) {
            // Strike i deals 13.5 - 1.2 * i, so 13.5, 12.3 and so on down to 7.5 on the sixth. The
            // seventh keeps 20 because the chain ends after six strikes.
            assertHealth(20 - (13.5 - 1.2 * i), line.get(i));
        }
        assertHealth(20, line.get(6));
    }

    @Test
    void chainStopsWhenNoUnstruckMobIsInReach() {
        staff(1000, 8);
        class_1308 first = mob("void_crawler", 1005.5, 0.5);
        // With 10 blocks between them, the second crawler is out of the chain's reach. So only the
        // first is hit, from 20 down to 6.5.
        class_1308 beyond = mob("void_crawler", 1015.5, 0.5);
        HOST.run("use 1005 63 0");
        assertHealth(6.5, first);
        assertHealth(20, beyond);
    }

    @Test
    void starfallSentenceStripsArmourAndErasesAllButTheCaster() {
        staff(1160, 9);
        class_1308 armoured = mob("void_crawler", 1170.5, 0.5);
        // Gives the crawler a head item so that stripping armour shows up as a break sound and an
        // empty head slot.
        armoured.method_5673(class_1304.HEAD, new class_1799(class_1802.field_8137));
        // The cat is about 37 blocks from the target and is erased. The crawler at about 40.5
        // blocks keeps all its health.
        class_1308 cat = mob("void_cat", 1200.5, 20.5);
        class_1308 outside = mob("void_crawler", 1210.5, 0.5);
        String out = HOST.run("use 1170 63 0");
        assertTrue(out.contains("entity.item.break=1"), out);
        assertTrue(armoured.method_6118(class_1304.HEAD).method_7960());
        assertFalse(armoured.method_5805() || cat.method_5805());
        assertHealth(20, outside);
        assertTrue(HOST.player.method_5805());
    }
}
