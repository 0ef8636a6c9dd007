/*
 * Tests the three mobs in the x 4000..4400 strip of the shared world: spawning, attributes, goals,
 * the dragon's cast timer, its abilities, its three phases and how its phase is saved. The helpers
 * summon by command and take the newest entity, hurt with a damage source built from the world,
 * and read attribute values. discardMobs runs after each test, so every test starts with no
 * leftover mobs here and with the player's health reset.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.entity.VoidCatEntity;
import com.alrorio.entity.VoidCrawlerEntity;
import com.alrorio.entity.VoidDragonEntity;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1320;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1542;
import net.minecraft.class_1674;
import net.minecraft.class_243;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The Void Dragon, Void Cat and Void Crawler in the overworld at x 4000..4400.
class BossTest {
    private static final ExampleHost HOST = TestHost.HOST;
    /**
     * Sound markers of the four cast abilities; a tick whose output holds any of them counts as a
     * cast. The heal's marker, field_14671, is not among them, so a heal does not count as a cast
     * in the timing test.
     */
    private static final List<String> ABILITY_SOUNDS = List.of("field_14550", "field_14934", "field_15231", "field_14792");

    @SuppressWarnings("unchecked")
    private static <T extends class_1297> T last() {
        List<class_1297> entities = HOST.world().entities();
        // Relies on a summon adding its entity at the end of the world's list. The cast is
        // unchecked, so a wrong type only fails where the caller uses the result.
        return (T) entities.get(entities.size() - 1);
    }

    private static <T extends class_1297> T summon(String id, double x, double y) {
        HOST.run("summon alrorio:" + id + " " + x + " " + y + " 0.5");
        return last();
    }

    private static boolean hurt(class_1309 entity, float amount) {
        return entity.method_64397(HOST.world(), HOST.world().method_48963().method_48831(), amount);
    }

    private static double attribute(class_1309 entity, class_6880<class_1320> attribute) {
        return entity.method_45325(attribute);
    }

    // Ticks until the player is hurt (a target goal starts at random), at most 400 ticks.
    private static void tickUntilPlayerHurt() {
        // Stops at the first tick on which health differs from 20, or after 400 ticks. Callers
        // then assert an exact health, so a timeout fails there rather than here.
        for (int tick = 0; tick < 400 && HOST.player.method_6032() == 20; tick++) {
            HOST.run("tick");
        }
    }

    private static List<Class<?>> goals(class_1308 mob, boolean targets) {
        // Picks the target selector or the other one by the flag and maps each goal to its class
        // in the order goals() returns them, so the equality checks also pin that order.
        return (targets ? mob.field_6185 : mob.field_6201).goals().stream().<Class<?>>map(class_1352::getClass).toList();
    }

    @AfterEach
    void discardMobs() {
        // Only entities between x 3900 and 4500 are discarded, which leaves the other test
        // classes' strips alone.
        HOST.world().entities().stream().filter(e -> e != HOST.player && e.method_23317() > 3900 && e.method_23317() < 4500).forEach(class_1297::method_31472);
        HOST.player.method_6033(HOST.player.method_6063());
    }

    @Test
    void dragonFliesToThePlayerAndCastsEvery160To240Ticks() {
        TestHost.at(4000, 0);
        VoidDragonEntity dragon = summon("void_dragon", 4010.5, 90);
        int last = -1;
        for (int tick = 1; tick <= 1000; tick++) {
            // Refilling health every tick keeps the casts' damage from ending the run early.
            HOST.player.method_6033(20);
            String out = HOST.run("tick");
            if (ABILITY_SOUNDS.stream().anyMatch(out::contains)) {
                // The first cast is expected on exactly tick 161, and each later one 161 to 241
                // ticks after the one before.
                assertTrue(last < 0 ? tick == 161 : tick - last >= 161 && tick - last <= 241);
                last = tick;
            }
        }
        assertTrue(last > 0);
        assertSame(HOST.player, dragon.method_5968());
        // Summoned 10 blocks east of the player and high up at y 90, the dragon must end within a
        // block of the player's x and hover between y 69 and 77.
        assertEquals(4000.5, dragon.method_23317(), 1.0);
        assertTrue(dragon.method_23318() >= 69 && dragon.method_23318() <= 77, "hovers " + dragon.method_23318());
    }

    @Test
    void dragonHealsAtOrBelow55PercentOrCastsEachAbilityWithItsEffect() {
        TestHost.at(4100, 0);
        VoidDragonEntity dragon = summon("void_dragon", 4100.5, 72);
        // With the 500 maximum seen in the phase test, 275 is 55%, the threshold for healing; a
        // heal is expected to bring it to exactly 315, 40 more.
        dragon.method_6033(275);
        Set<String> seen = new HashSet<>();
        for (int tick = 1; tick <= 30000 && seen.size() < 5; tick++) {
            HOST.player.method_6033(20);
            // Zeroing the player's motion each tick lets the velocity value set by a surge be read
            // exactly on the tick it happens.
            HOST.player.method_18799(class_243.field_1353);
            String out = HOST.run("tick");
            List<class_1297> fireballs = HOST.world().entities().stream().filter(e -> e instanceof class_1674 f && f.method_24921() == dragon).toList();
            // Fireballs shot by the dragon are discarded before they can hit the player, but they
            // are counted first for the meteor check.
            fireballs.forEach(class_1297::method_31472);
            float health = HOST.player.method_6032();
            if (out.contains("field_14671")) {
                assertEquals(315, dragon.method_6032());
                assertEquals(20, health);
                seen.add("heal");
            } else if (out.contains("field_14550")) {
                // Each ability leaves its own mark on the player who started the tick at 20: surge
                // leaves 4 health and a field_1351 of 0.35, rupture leaves 10 with two effects,
                // meteor fires three fireballs, and sentence leaves 0.
                assertEquals(4, health);
                assertEquals(0.35, HOST.player.method_18798().field_1351, 1e-9);
                seen.add("surge");
            } else if (out.contains("field_14934")) {
                assertEquals(10, health);
                assertEquals(1, HOST.player.method_6112(class_1294.field_5920).method_5578());
                assertEquals(120, HOST.player.method_6112(class_1294.field_5920).method_5584());
                assertEquals(80, HOST.player.method_6112(class_1294.field_5909).method_5584());
                seen.add("rupture");
            } else if (out.contains("field_15231")) {
                assertEquals(3, fireballs.size());
                seen.add("meteor");
            } else if (out.contains("field_14792")) {
                assertEquals(0, health);
                seen.add("sentence");
            } else {
                // Any tick with no ability sound must leave the player at full health, so only
                // casts hurt.
                assertEquals(20, health);
            }
        }
        assertEquals(Set.of("heal", "surge", "rupture", "meteor", "sentence"), seen);
    }

    private static void assertPhase(VoidDragonEntity dragon, int phase, double attack, double speed) {
        assertEquals(phase, dragon.getPhase());
        // Both speed attributes, field_23719 and field_23720, must carry the same multiplier.
        assertEquals(attack, attribute(dragon, class_5134.field_23721), 1e-9);
        assertEquals(speed, attribute(dragon, class_5134.field_23719), 1e-9);
        assertEquals(speed, attribute(dragon, class_5134.field_23720), 1e-9);
    }

    @Test
    void lethalDamageAdvancesThePhaseUntilTheThirdThenItDiesAndDropsOneEgg() {
        TestHost.at(4200, 0);
        VoidDragonEntity dragon = summon("void_dragon", 4230.5, 64);
        // 499 damage leaves 1 health in phase 1. The next single point would be lethal, so the
        // dragon moves to phase 2 at full health with attack 28 × 1.15 and speed 0.35 × 1.1.
        assertTrue(hurt(dragon, 499));
        assertPhase(dragon, 1, 28, 0.35);
        assertTrue(hurt(dragon, 1));
        assertEquals(500, dragon.method_6032());
        assertPhase(dragon, 2, 28 * 1.15, 0.35 * 1.1);
        // 800 damage, more than the whole bar, is likewise turned into the move to phase 3 (× 1.35
        // and × 1.22) instead of a death.
        assertTrue(hurt(dragon, 800));
        assertEquals(500, dragon.method_6032());
        assertPhase(dragon, 3, 28 * 1.35, 0.35 * 1.22);
        // In phase 3 damage lands normally (500 − 100 = 400), and the next lethal hit kills.
        // Thirty ticks later the dragon must pass method_31481, with exactly one egg item within 2
        // blocks of its box.
        hurt(dragon, 100);
        assertEquals(400, dragon.method_6032());
        hurt(dragon, 800);
        assertFalse(dragon.method_5805());
        String out = HOST.run("tick 30");
        assertTrue(dragon.method_31481());
        List<class_1542> eggs = HOST.world().method_8390(class_1542.class, dragon.method_5829().method_1014(2), e -> e.method_6983().method_7909() == AlroRioMod.VOID_DRAGON_EGG_ITEM);
        assertEquals(1, eggs.size(), out);
    }

    @Test
    void phaseIsSavedAndLoadedClampedTo1To3WithItsModifiers() {
        TestHost.at(4300, 0);
        VoidDragonEntity dragon = summon("void_dragon", 4330.5, 64);
        // 600 damage from full health is lethal, so the saved dragon is in phase 2.
        hurt(dragon, 600);
        class_11372.Data data = new class_11372.Data();
        dragon.saveData(data);
        VoidDragonEntity loaded = (VoidDragonEntity) dragon.method_5864().method_5883(HOST.world(), class_3730.COMMAND);
        loaded.loadData(data);
        assertPhase(loaded, 2, 28 * 1.15, 0.35 * 1.1);
        // Overwriting VoidDragonPhase with 9 and then 0 checks that loading clamps the value to 3
        // and 1 and applies the matching modifiers.
        data.method_71465("VoidDragonPhase", 9);
        loaded.loadData(data);
        assertPhase(loaded, 3, 28 * 1.35, 0.35 * 1.22);
        data.method_71465("VoidDragonPhase", 0);
        loaded.loadData(data);
        assertPhase(loaded, 1, 28, 0.35);
    }

    @Test
    void dragonCastsNothingWithoutAPlayerWithin48() {
        TestHost.at(4250, 0);
        VoidDragonEntity dragon = summon("void_dragon", 4300.5, 64);
        for (int tick = 0; tick < 300; tick++) {
            // Each tick the player is moved 48.5 blocks west of the dragon's current x, just past
            // 48, so the dragon keeps its target but must never cast and the player stays at 20.
            HOST.run(String.format("tp %.3f 64 %.3f", dragon.method_23317() - 48.5, dragon.method_23321()));
            String out = HOST.run("tick");
            assertTrue(ABILITY_SOUNDS.stream().noneMatch(out::contains), out);
        }
        assertSame(HOST.player, dragon.method_5968());
        assertEquals(20, HOST.player.method_6032());
    }

    @Test
    void voidCatHasItsAttributesAndGoalsRegeneratesAndNeverBreeds() {
        TestHost.at(4100, 0);
        VoidCatEntity cat = summon("void_cat", 4102.5, 64);
        assertEquals(320, cat.method_6032());
        assertEquals(15, attribute(cat, class_5134.field_23721));
        assertEquals(48, attribute(cat, class_5134.field_23717));
        // Both goal lists must match class for class and in order.
        assertEquals(List.of(class_1347.class, class_1359.class, class_1366.class, class_1394.class, class_1361.class, class_1376.class), goals(cat, false));
        assertEquals(List.of(class_1399.class, class_1400.class), goals(cat, true));
        tickUntilPlayerHurt();
        assertSame(HOST.player, cat.method_5968());
        // 15 attack takes the player from 20 to 5.
        assertEquals(5, HOST.player.method_6032());
        HOST.run("give minecraft:nether_star");
        // A nether star in hand must neither be accepted on interaction (field_5811) nor pass
        // method_6481.
        assertEquals(class_1269.field_5811, cat.method_5992(HOST.player, class_1268.field_5808));
        assertFalse(cat.method_6481(HOST.player.method_5998(class_1268.field_5808)));
        hurt(cat, 100);
        // Regeneration lands when field_6012 reaches a multiple of 80. For example, at 30 the
        // command ticks 49 times to 79 and health is still 220 (320 − 100); the single tick after
        // that gives +4 to 224, and 80 ticks later the next +4 gives 228.
        HOST.run("tick " + (79 - cat.field_6012 % 80));
        assertEquals(220, cat.method_6032());
        HOST.run("tick");
        assertEquals(224, cat.method_6032());
        HOST.run("tick 80");
        assertEquals(228, cat.method_6032());
    }

    @Test
    void voidCrawlerSpawnsFromItsEggAndBitesFor16() {
        TestHost.at(4200, 0);
        HOST.run("give alrorio:void_crawler_spawn_egg");
        // Used on the block at y 63, the egg must place the crawler on top of it, at 64.00,
        // centred on the block, and use up the only egg.
        String out = HOST.run("use 4202 63 0");
        VoidCrawlerEntity crawler = last();
        assertTrue(out.contains("added alrorio:void_crawler(4202.50, 64.00, 0.50)"), out);
        assertTrue(HOST.player.method_5998(class_1268.field_5808).method_7960());
        assertEquals(20, crawler.method_6032());
        assertEquals(16, attribute(crawler, class_5134.field_23721));
        tickUntilPlayerHurt();
        // One bite of 16 takes the player from 20 to 4.
        assertEquals(4, HOST.player.method_6032());
    }
}
