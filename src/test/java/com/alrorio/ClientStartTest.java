/*
 * Checks the client entry point's registrations and two things it starts: the dragon's model
 * animations and the ability screen's key. The animation test fills a render state by hand,
 * renders it into a fresh queue and compares the left_wing part with a freshly baked model at
 * rest. The key test opens the screen, clicks a button and follows the selection to the server and
 * into a cast.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.ability.OrbitalAbility;
import com.alrorio.client.OrbitalAbilityScreen;
import com.alrorio.client.VoidDragonRenderState;
import com.alrorio.client.model.VoidDragonModel;
import com.alrorio.entity.OrbitalEntityRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_11515;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_7094;
import net.minecraft.class_897;
import org.junit.jupiter.api.Test;

// The client entry point and the parts it starts: the dragon's model (with its animations) and the ability screen's key.
class ClientStartTest {
    @Test
    void clientEntryPointRegistersRenderersLayersAndTheKey() {
        TestHost.at(0, 0);
        // Each of the three entity types must have a renderer factory registered.
        for (var type : new Object[] {OrbitalEntityRegistry.VOID_CAT, OrbitalEntityRegistry.VOID_CRAWLER, OrbitalEntityRegistry.VOID_DRAGON}) {
            assertTrue(EntityRendererRegistry.factories().containsKey(type), String.valueOf(type));
        }
        assertTrue(EntityModelLayerRegistry.providers().containsKey(VoidDragonModel.LAYER));
        assertEquals(class_11515.field_60926, BlockRenderLayerMap.layer(AlroRioMod.VOID_PORTAL));
    }

    @Test
    void flyingAnimationMovesTheWingsAndNoAnimationLeavesThemAtRest() {
        TestHost.at(0, 0);
        @SuppressWarnings("unchecked")
        class_897<?, VoidDragonRenderState> renderer = (class_897<?, VoidDragonRenderState>) EntityRendererRegistry.factories()
                .get(OrbitalEntityRegistry.VOID_DRAGON).create(new class_5617.class_5618());
        // Baked straight from the layer definition with no animation applied, so these are the
        // rest values the rendered wing is compared against.
        class_630 rest = VoidDragonModel.createModelData().method_32109().method_32086("left_wing");

        VoidDragonRenderState state = renderer.method_55269();
        state.flyingAnimationState = new class_7094();
        state.ruptureAnimationState = new class_7094();
        state.meteorAnimationState = new class_7094();
        state.sentenceAnimationState = new class_7094();
        // The time the animations sample; flight started at 0 and sampled at 6.5 must move the
        // wing's field_3674 away from rest.
        state.field_53328 = 6.5F;
        state.flyingAnimationState.method_41322(0);
        class_630 flying = leftWing(renderer, state);
        assertNotEquals(rest.field_3674, flying.field_3674, 1.0E-4F);

        // With flight stopped and none of the other three states started, the rendered wing must
        // match the rest values on all three fields, so nothing from the earlier flying frame
        // carries over.
        state.flyingAnimationState.method_41325();
        class_630 still = leftWing(renderer, state);
        assertEquals(rest.field_3674, still.field_3674, 1.0E-6F);
        assertEquals(rest.field_3654, still.field_3654, 1.0E-6F);
        assertEquals(rest.field_3656, still.field_3656, 1.0E-6F);
    }

    private static class_630 leftWing(class_897<?, VoidDragonRenderState> renderer, VoidDragonRenderState state) {
        class_11659 queue = new class_11659();
        renderer.method_3936(state, new class_4587(), queue, new class_12075());
        // The first model in the queue is taken to be the dragon's.
        class_3879<?> model = queue.models().get(0).model();
        return model.method_63512().method_32086("left_wing");
    }

    @Test
    void abilityKeyOpensTheScreenWhoseButtonSelectsOnTheServer() {
        ExampleHost host = TestHost.at(0, 0);
        // The key opens the screen with 10 buttons.
        assertTrue(host.run("key key.alrorio.ability_screen").contains("10 buttons"));
        assertTrue(host.client.field_1755 instanceof OrbitalAbilityScreen);

        // Clicking button 3 selects Void Pull and closes the screen.
        String clicked = host.run("click 3");
        assertNull(host.client.field_1755);
        assertTrue(clicked.contains("Selected ability: Void Pull"), clicked);
        host.run("give alrorio:orbital_blade");
        // The server takes the selection on its next tick; a cast then says which ability it was.
        host.run("tick");
        // After the tick, the client-side index must equal Void Pull's index.
        assertEquals(OrbitalAbility.VOID_PULL.index(), com.alrorio.client.AlroRioClient.getSelectedAbilityIndex());
        // Sneaking prints nothing, and a sneaking use of the staff then moves the selection on to
        // Shockwave.
        assertTrue(host.run("sneak on").isEmpty());
        assertTrue(host.run("use").contains("Selected ability: Shockwave"));
    }
}
