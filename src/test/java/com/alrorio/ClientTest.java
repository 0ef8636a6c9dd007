/*
 * Drives the client side through the host: summons and items go through the server, then frame
 * output is read as text to check the VFX layers, boss bar, textures and render states. The
 * helpers find entities in small boxes (find insists on exactly one), fetch the client's copy of
 * an entity, make the client drop its world for one tick, and turn the boss bar's fill draws back
 * into texture pixel widths. After each test every non-player entity between x 4800 and 5600 is
 * discarded, and one tick lets the client follow.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.client.VoidDragonRenderState;
import com.alrorio.entity.VoidCrawlerEntity;
import com.alrorio.entity.VoidDragonEntity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2940;
import net.minecraft.class_611;
import net.minecraft.class_638;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The client side, in the overworld from x 5000 to 5400 at z 0.
class ClientTest {
    private static final ExampleHost HOST = TestHost.HOST;
    /**
     * Captures the start and end x of each fill draw, so fills can take their difference.
     */
    private static final Pattern FILL = Pattern.compile("fill \\((\\S+), \\S+\\)-\\((\\S+), ");

    @AfterEach
    void discardWhatWasSummoned() {
        HOST.world().method_8390(class_1297.class, new class_238(4800, -64, -300, 5600, 320, 300), e -> !(e instanceof class_1657))
                .forEach(class_1297::method_31472);
        HOST.run("tick");
    }

    private static String frame() {
        return HOST.run("frame");
    }

    private static <T extends class_1297> T summon(Class<T> type, String id, int x) {
        HOST.run("summon alrorio:" + id + " " + x + " 70 0");
        // The box is read before the two ticks, while the entity is still at its spawn point.
        T entity = find(HOST.world().method_8390(type, new class_238(x - 1, 69, -1, x + 1, 71, 1), e -> true));
        HOST.run("tick 2");
        return entity;
    }

    private static <T> T find(List<T> found) {
        assertEquals(1, found.size(), found.toString());
        return found.get(0);
    }

    private static <T extends class_1297> T clientCopy(T entity, Class<T> type) {
        // Grows the server entity's box by 0.01 so that the client's copy at the same spot falls
        // inside it.
        return find(HOST.client.field_1687.method_8390(type, entity.method_5829().method_1014(0.01), e -> true));
    }

    // The client leaves its world for a tick, as on leaving a server, and shows it again.
    private static void tickWithoutWorld() {
        class_638 world = HOST.client.field_1687;
        // Nulling field_1687 for a single tick drops all live VFX; restoring it lets the following
        // frames draw the world again.
        HOST.client.field_1687 = null;
        HOST.client.tick();
        HOST.client.field_1687 = world;
    }

    private static void summonBlackHole() {
        HOST.run("give alrorio:black_hole");
        // If other tests' holes have filled the world's limit, wait 100 ticks and retry until the
        // use is not refused. The single item is only used up once a hole is placed.
        while (HOST.run("use 5100 63 0").contains("most black holes")) {
            HOST.run("tick 100");
        }
    }

    private static void castOrbitalStrike() {
        HOST.run("give alrorio:orbital_blade");
        HOST.run("key key.alrorio.ability_screen");
        // Button 1 selects the orbital strike; the loop then ticks until method_7904 no longer
        // reports the held staff, so the use is not refused.
        HOST.run("click 1");
        do {
            HOST.run("tick");
        } while (HOST.player.method_7357().method_7904(HOST.player.method_5998(class_1268.field_5808)));
        assertTrue(HOST.run("use").contains("use: field_5812"));
    }

    // The boss bar's fills as widths in bar texture pixels: it is drawn at 280/528 of its size.
    private static List<Long> fills(String frame) {
        List<Long> widths = new ArrayList<>();
        for (Matcher m = FILL.matcher(frame); m.find(); ) {
            // For example, a fill from 100.0 to 112.2 is 12.2 screen units wide: 12.2 × 528 / 280
            // ≈ 23.0, which rounds to 23 texture pixels.
            widths.add(Math.round((Double.parseDouble(m.group(2)) - Double.parseDouble(m.group(1))) * 528 / 280));
        }
        return widths;
    }

    @Test
    void staffTooltipShowsTheControlsOnlyWhileShiftIsHeld() {
        TestHost.at(5000, 0);
        HOST.run("give alrorio:orbital_blade");
        assertEquals("tooltip: Orbital Staff\ntooltip: Hold Shift for controls\n", HOST.run("tooltip"));
        HOST.run("sneak on");
        String controls = "tooltip: Orbital Staff\ntooltip: Shift + Right Click: cycle abilities\ntooltip: Right Click: cast the selected ability\n";
        assertEquals(controls, HOST.run("tooltip"));
        HOST.run("sneak off");
        // Holding key 344 on the window without sneaking must also show the controls; the black
        // hole's tooltip never has a controls line.
        HOST.client.method_22683().setKey(344, true);
        assertEquals(controls, HOST.run("tooltip"));
        HOST.run("give alrorio:black_hole");
        assertEquals("tooltip: Black Hole\n", HOST.run("tooltip"));
        HOST.client.method_22683().setKey(344, false);
    }

    @Test
    void blackHoleVfxDescendsHoldsFadesAndEnds() {
        TestHost.at(5000, 0);
        // Dropping the world first clears any VFX left by earlier tests.
        tickWithoutWorld();
        summonBlackHole();
        String descent = frame();
        assertTrue(descent.contains("layer dragon_rays: 126 vertices") && descent.contains("beacon_beam"), descent);
        HOST.run("tick 60");
        String singularity = frame();
        assertTrue(singularity.contains("layer lightning: 9528 vertices, alpha up to 249"), singularity);
        assertFalse(singularity.contains("dragon_rays") || singularity.contains("beacon_beam"), singularity);
        // 60 + 1170 = 1230 ticks in, the fade has brought alpha down to 104; by 1240 the effect,
        // which lasts 36 ticks past the hole's 1200, is gone.
        HOST.run("tick 1170");
        assertTrue(frame().contains("layer lightning: 9528 vertices, alpha up to 104"));
        HOST.run("tick 10");
        assertFalse(frame().contains("lightning"));
    }

    @Test
    void orbitalStrikeVfxTargetsThenStrikesThenEnds() {
        TestHost.at(5000, 0);
        tickWithoutWorld();
        castOrbitalStrike();
        String targeting = frame();
        assertTrue(targeting.contains("layer dragon_rays: 288 vertices"), targeting);
        HOST.run("tick 100");
        // The rays grow through the stages: 288 vertices while targeting, 432 after 100 ticks, 666
        // after 190, and nothing by 220.
        assertTrue(frame().contains("layer dragon_rays: 432 vertices"));
        HOST.run("tick 90");
        assertTrue(frame().contains("layer dragon_rays: 666 vertices"));
        HOST.run("tick 30");
        String after = frame();
        assertFalse(after.contains("dragon_rays") || after.contains("beacon_beam"), after);
    }

    @Test
    void vfxAreAllDroppedWhenTheClientHasNoWorld() {
        TestHost.at(5000, 0);
        tickWithoutWorld();
        castOrbitalStrike();
        summonBlackHole();
        HOST.run("tick 40");
        String frame = frame();
        assertTrue(frame.contains("layer dragon_rays: 288 vertices") && frame.contains("lightning"), frame);
        tickWithoutWorld();
        frame = frame();
        assertFalse(frame.contains("dragon_rays") || frame.contains("lightning"), frame);
        // Lets the hole run out, so later tests are not refused a hole.
        HOST.run("tick 1200");
    }

    @Test
    void bossBarShowsOnlyForALivingDragonWithin256() {
        TestHost.at(5000, 0);
        // At 300 blocks from the player the dragon is out of the 256 range, so no bar is drawn;
        // the one at 40 blocks brings it up.
        summon(VoidDragonEntity.class, "void_dragon", 5300);
        assertFalse(frame().contains("bossbar"));
        summon(VoidDragonEntity.class, "void_dragon", 5040);
        String frame = frame();
        // The bar is drawn from 100 to 380, 280 units wide, which is the scale that fills converts
        // back from.
        assertTrue(frame.contains("blit alrorio:textures/gui/void_dragon_bossbar.png (100.0, 12.0)-(380.0, 66.6)"), frame);
        // Full health fills all ten notches of 23 pixels.
        assertEquals(List.of(23L, 23L, 23L, 23L, 23L, 23L, 23L, 23L, 23L, 23L), fills(frame));
    }

    @Test
    void bossBarFillsTheNearestDragonsHealthInTenNotches() {
        TestHost.at(5000, 0);
        summon(VoidDragonEntity.class, "void_dragon", 5090);
        // The dragon 30 blocks away is nearer than the one 90 away, so its health sets the bar:
        // 250 of 500 is half.
        summon(VoidDragonEntity.class, "void_dragon", 5030).method_6033(250.0F);
        HOST.run("tick");
        // Half health fills half the segments' 230 px: five whole notches.
        assertEquals(List.of(23L, 23L, 23L, 23L, 23L), fills(frame()));
    }

    @Test
    void eachPhaseHasItsTexturesAndFillColourAndAnUnknownOneTheFirst() throws ReflectiveOperationException {
        TestHost.at(5000, 0);
        VoidDragonEntity dragon = summon(VoidDragonEntity.class, "void_dragon", 5200);
        assertPhase("void-dragon.png", "void_dragon_bossbar.png", "#CC5A82FF");
        // Each kill is lethal damage, which moves the dragon to its next phase instead of killing
        // it.
        dragon.method_5768(HOST.world());
        HOST.run("tick");
        assertPhase("void_dragon_phase2.png", "void_dragon_bossbar_phase2.png", "#CC3F86FF");
        dragon.method_5768(HOST.world());
        HOST.run("tick");
        assertPhase("void_dragon_phase3.png", "void_dragon_bossbar_phase3.png", "#CC8E5BFF");
        // Writes 7, outside 1..3, straight into the tracked phase value; the renderer must then
        // fall back to the first phase's textures and colour.
        Field phase = VoidDragonEntity.class.getDeclaredField("DRAGON_PHASE");
        phase.setAccessible(true);
        @SuppressWarnings("unchecked")
        class_2940<Integer> key = (class_2940<Integer>) phase.get(null);
        dragon.field_6011.method_12778(key, 7);
        HOST.run("tick");
        assertPhase("void-dragon.png", "void_dragon_bossbar.png", "#CC5A82FF");
    }

    private static void assertPhase(String texture, String bar, String colour) {
        String frame = frame();
        assertTrue(frame.contains("model entity_cutout_no_cull(alrorio:textures/entity/" + texture + ")")
                && frame.contains("blit alrorio:textures/gui/" + bar) && frame.contains(colour) && !frame.contains("missing texture"), frame);
    }

    private static boolean attacking(VoidDragonEntity dragon) {
        // True while any of the three attack animation states passes method_41327.
        return dragon.getRuptureAnimationState().method_41327() || dragon.getMeteorAnimationState().method_41327()
                || dragon.getSentenceAnimationState().method_41327();
    }

    // The last frame's model drawn in a layer named like this, for an entity in this area.
    private static class_11659.ModelCommand model(String layer) {
        // Only models whose state's field_53325 lies between 4800 and 5600 count, so entities
        // outside this test class's strip are ignored.
        return find(HOST.client.lastQueue.models().stream().filter(m -> m.layer().toString().contains(layer)
                && ((class_10017) m.state()).field_53325 > 4800 && ((class_10017) m.state()).field_53325 < 5600).toList());
    }

    @Test
    void dragonRendersItsStateModelEyesAnimationsAndDeathRays() {
        TestHost.at(5000, 0);
        VoidDragonEntity dragon = summon(VoidDragonEntity.class, "void_dragon", 5020);
        VoidDragonEntity copy = clientCopy(dragon, VoidDragonEntity.class);
        // After the 10 damage the state must show field_53315, phase 1, field_53314 at 0 and
        // running flight, and carry the client copy's wing position.
        dragon.method_64397(HOST.world(), HOST.world().method_48963().method_48831(), 10.0F);
        HOST.run("tick");
        String frame = frame();
        assertTrue(frame.contains("by VoidDragonRenderer, shadow 0.50") && frame.contains("model entity_cutout_no_cull(alrorio:textures/entity/void-dragon.png): 36 boxes"), frame);
        VoidDragonRenderState state = (VoidDragonRenderState) model("dragon_eyes.png").state();
        assertTrue(state.field_53315 && state.phase == 1 && state.field_53314 == 0.0F && copy.getFlyingAnimationState().method_41327());
        assertEquals(copy.getWingPosition(), state.field_53313);
        // Up to 1200 ticks, with the player refilled each tick, until the client copy runs an
        // attack animation.
        for (int i = 0; i < 1200 && !attacking(copy); i++) {
            HOST.player.method_6033(20.0F);
            HOST.run("tick");
        }
        assertTrue(attacking(copy));
        frame();
        state = (VoidDragonRenderState) model("dragon_eyes.png").state();
        assertEquals(List.of(copy.getFlyingAnimationState(), copy.getRuptureAnimationState(), copy.getMeteorAnimationState(), copy.getSentenceAnimationState()),
                List.of(state.flyingAnimationState, state.ruptureAnimationState, state.meteorAnimationState, state.sentenceAnimationState));
        // 23 ticks later no attack animation is running any more.
        HOST.run("tick 23");
        assertFalse(attacking(copy));
        HOST.player.method_6026().clear();
        HOST.player.method_6033(20.0F);
        // Three kills take the dragon through phases 2 and 3 and then to death, and the frame is
        // taken 13 ticks into the death.
        for (int i = 0; i < 3; i++) {
            dragon.method_5768(HOST.world());
        }
        HOST.run("tick 13");
        frame = frame();
        float death = copy.getDeathTicks() + 1.0F;
        // Truncated ray count; for example, at death 14: (14 / 200 + 196 / 40000) × 30 = 2.247, so
        // 2 rays and 18 vertices at 9 each.
        int rays = (int) ((death / 200.0F + death * death / 40000.0F) * 30.0F);
        assertTrue(frame.contains("model entity_decal(alrorio:textures/entity/void_dragon_phase3.png): 36 boxes") && frame.contains("dragon_exploding.png)")
                && frame.contains("layer dragon_rays: " + rays * 9 + " vertices") && !frame.contains("bossbar"), frame);
        assertEquals(death, ((VoidDragonRenderState) model("dragon_eyes.png").state()).field_53314);
        assertFalse(copy.getFlyingAnimationState().method_41327());
    }

    @Test
    void crawlerRendersTheSpiderModelWithItsTextureAndLiesUpsideDownWhenDead() {
        TestHost.at(5000, 0);
        VoidCrawlerEntity crawler = summon(VoidCrawlerEntity.class, "void_crawler", 5300);
        frame();
        class_11659.ModelCommand alive = model("alrorio:textures/entity/void_crawler.png");
        assertInstanceOf(class_611.class, alive.model());
        // The living crawler's pose has m11 = −1; after death it must be +1, so the dead crawler
        // is drawn flipped compared with the living one.
        assertEquals(-1.0F, alive.pose().m11(), 1.0E-4F);
        crawler.method_5768(HOST.world());
        HOST.run("tick 15");
        frame();
        assertEquals(1.0F, model("void_crawler.png").pose().m11(), 1.0E-4F);
    }
}
