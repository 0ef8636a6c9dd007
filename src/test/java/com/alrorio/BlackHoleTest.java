/*
 * Exercises the black hole item through the shared host, which keeps one world for every test.
 * Each test moves the player with at, gives items and runs text commands, then checks the command
 * output, the held stack and block counts. Holes from one test could still be live in the next, so
 * at waits them out first, and the limit test ticks its own four holes away at its end. count
 * scans a square around a chosen x at z 0 so that blocks can be compared before and after a hole
 * acts.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.entity.VoidCrawlerEntity;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

// The black hole item; each test's holes at their own spots along z 0 from x 2000 to 2600.
class BlackHoleTest {
    private static final ExampleHost HOST = TestHost.HOST;
    /**
     * The overlay text expected when a fifth hole is refused; it must match the host's output
     * exactly, including the count.
     */
    private static final String LIMIT = "overlay: This world already holds the most black holes it can (4).";

    // The player at x; holes of earlier tests (1200 ticks, their client effect 36 more) are over.
    private static void at(int x) {
        TestHost.at(x, 0);
        // 1240 covers the 1200 ticks plus the 36 of the client effect with four to spare.
        HOST.run("tick 1240");
    }

    private static VoidCrawlerEntity crawler(double x, double y) {
        HOST.run("summon alrorio:void_crawler " + x + " " + y + " 0.5");
        // The search box is 0.2 wide around x and y and spans z 0.4 to 0.6 around the summon's z
        // of 0.5; get(0) throws if nothing appeared there, so a failed summon fails the test at
        // once.
        return HOST.world().method_8390(VoidCrawlerEntity.class, new class_238(x - 0.1, y - 0.1, 0.4, x + 0.1, y + 0.1, 0.6), e -> true).get(0);
    }

    private static int count(class_2248 block, int x, int y0, int y1, int r) {
        // Covers x-r..x+r and z -r..r for y0..y1 inclusive; with r 7 and a single layer that is 15
        // × 15 = 225 positions.
        int n = 0;
        for (int dx = -r; dx <= r; dx++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = -r; z <= r; z++) {
                    n += HOST.world().method_8320(new class_2338(x + dx, y, z)).method_27852(block) ? 1 : 0;
                }
            }
        }
        return n;
    }

    private static int held() {
        // Each hole placed outside creative takes one from this stack.
        return HOST.player.method_5998(class_1268.field_5808).method_7947();
    }

    @Test
    void useInTheAirSummonsAHoleThatPullsKillsEatsAndEndsAfter1200Ticks() {
        at(2076);
        HOST.run("give alrorio:black_hole 2");
        class_243 centre = new class_243(2100.5, 65.5, 0.5);
        VoidCrawlerEntity far = crawler(2112.5, 64);
        VoidCrawlerEntity near = crawler(2100.5, 65);
        int grass = count(class_2246.field_10219, 2100, 63, 63, 7);
        assertTrue(HOST.run("use").contains("use: field_5812"));
        assertEquals(1, held());
        HOST.run("tick 3");
        assertTrue(HOST.run("frame").contains("beacon_beam"));
        assertFalse(near.method_5805());
        // The far crawler starts about 12.1 blocks from the centre (12 in x, 1.5 in y), so being
        // within 11 after three ticks shows that it was pulled.
        assertTrue(far.method_73189().method_1020(centre).method_1033() < 11.0, () -> "pulled to " + far.method_73189());
        assertTrue(count(class_2246.field_10219, 2100, 63, 63, 7) < grass);
        // 3 + 1196 = 1199 ticks pass without field_14879, and it must sound exactly once on the
        // next tick, the 1200th.
        assertFalse(HOST.run("tick 1196").contains("field_14879"));
        assertTrue(HOST.run("tick 1").contains("sounds {field_14879=1}"));
        VoidCrawlerEntity after = crawler(2108.5, 64);
        HOST.run("tick 5");
        // A crawler summoned after the hole has ended must show an exact 0 here after five ticks,
        // so nothing is still acting on it.
        assertEquals(0.0, after.method_18798().method_1027());
    }

    @Test
    void aFifthHoleInTheWorldFailsAndKeepsTheItemWhileCreativeUsesNone() {
        at(2500);
        HOST.run("give alrorio:black_hole 4");
        HOST.run("use 2000 250 0");
        // Holes at 2000, 2100 (in creative, which costs no item), 2200 and 2400 fill all four
        // places, so the hole at 2600 is the fifth.
        assertEquals(3, held());
        HOST.player.setCreative(true);
        HOST.run("use 2100 250 0");
        assertEquals(3, held());
        HOST.player.setCreative(false);
        HOST.run("use 2200 250 0");
        HOST.run("use 2400 250 0");
        assertEquals(1, held());
        String fifth = HOST.run("use 2600 250 0");
        assertTrue(fifth.contains("field_5814") && fifth.contains(LIMIT), fifth);
        // A refused use plays no sound and keeps the item.
        assertFalse(fifth.contains("sounds"), fifth);
        assertEquals(1, held());
        // Its four holes end, so later tests have room for theirs.
        HOST.run("tick 1200");
    }

    @Test
    void aHoleLeftWhenTheServerStopsEatsNothingInTheNextWorldLoaded() {
        at(2376);
        HOST.run("give alrorio:black_hole");
        int grass = count(class_2246.field_10219, 2400, 63, 63, 7);
        HOST.run("use");
        // The next world loaded has the same dimension keys; the host's worlds stand in for it.
        HOST.stopServer();
        HOST.run("tick 20");
        // The grass under the hole's spot is unchanged 20 ticks after the server stops.
        assertEquals(grass, count(class_2246.field_10219, 2400, 63, 63, 7));
    }

    @Test
    void holeEatsBedrockButLeavesOtherUnbreakableBlocks() {
        at(2200);
        // A 3×3×3 cube of portal blocks is built beside the hole's spot; all 27 must still be
        // there after 200 ticks, while the bedrock at y 60 within 10 blocks must have shrunk.
        HOST.run("fill 2299 64 -1 2301 66 1 alrorio:void_portal");
        int bedrock = count(class_2246.field_9987, 2300, 60, 60, 10);
        HOST.run("give alrorio:black_hole");
        HOST.run("use 2300 62 0");
        HOST.run("tick 200");
        assertTrue(count(class_2246.field_9987, 2300, 60, 60, 10) < bedrock);
        assertEquals(27, count(AlroRioMod.VOID_PORTAL, 2300, 64, 66, 1));
    }
}
