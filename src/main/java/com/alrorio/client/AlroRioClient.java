/*
 * Client entry point. It registers the dragon model layer, the entity renderers, the portal's
 * render layer and the VFX and boss-bar hooks, then wires a key that opens OrbitalAbilityScreen
 * and a shift-dependent tooltip for ORBITAL_BLADE. It also holds the client's copy of the selected
 * ability. selectAbility clamps the index, stores it, sends a SelectAbilityC2SPayload and shows
 * the chosen name through field_1724.method_7353. OrbitalAbilityScreen reads
 * getSelectedAbilityIndex to display the current pick.
 */
package com.alrorio.client;

import com.alrorio.AlroRioMod;
import com.alrorio.ability.OrbitalAbility;
import com.alrorio.client.hud.VoidDragonBossBarHud;
import com.alrorio.client.model.VoidDragonModel;
import com.alrorio.client.vfx.BlackHoleSummonVfxRenderer;
import com.alrorio.client.vfx.OrbitalStrikeVfxRenderer;
import com.alrorio.entity.OrbitalEntityRegistry;
import com.alrorio.network.SelectAbilityC2SPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_11515;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_929;

public class AlroRioClient implements ClientModInitializer {
    /**
     * Starts at METEOR_LANCE's index, 0. Because the field is private, selectAbility is its only
     * writer.
     */
    private static int selectedAbilityIndex = OrbitalAbility.METEOR_LANCE.index();

    // 86 is the GLFW key code for V, which vanilla leaves unbound.
    // The category alrorio:alrorio takes its name from key.category.alrorio.alrorio.
    private static final class_304 ABILITY_SCREEN_KEY = new class_304("key.alrorio.ability_screen", class_3675.class_307.field_1668, 86,
            class_304.class_11900.method_74698(class_2960.method_60655("alrorio", "alrorio")));

    @Override
    public void onInitializeClient() {
        // The layer is registered before the renderers, because VoidDragonRenderer's constructor
        // builds its model from VoidDragonModel.LAYER.
        EntityModelLayerRegistry.registerModelLayer(VoidDragonModel.LAYER, VoidDragonModel::createModelData);
        EntityRendererRegistry.register(OrbitalEntityRegistry.VOID_CAT, class_929::new);
        EntityRendererRegistry.register(OrbitalEntityRegistry.VOID_CRAWLER, VoidCrawlerRenderer::new);
        EntityRendererRegistry.register(OrbitalEntityRegistry.VOID_DRAGON, VoidDragonRenderer::new);
        BlockRenderLayerMap.putBlock(AlroRioMod.VOID_PORTAL, class_11515.field_60926);

        BlackHoleSummonVfxRenderer.register();
        OrbitalStrikeVfxRenderer.register();
        VoidDragonBossBarHud.register();

        // Every press since the last tick opens the ability screen, the only way to choose an
        // ability directly.
        KeyBindingHelper.registerKeyBinding(ABILITY_SCREEN_KEY);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (ABILITY_SCREEN_KEY.method_1436()) {
                client.method_1507(new OrbitalAbilityScreen());
            }
        });

        // Runs for every tooltip that is built. Stacks that fail method_31574 against
        // ORBITAL_BLADE return unchanged, so other items are not affected.
        ItemTooltipCallback.EVENT.register((stack, context, type, tooltip) -> {
            if (!stack.method_31574(AlroRioMod.ORBITAL_BLADE)) {
                return;
            }

            // While shift is held, two lines are added: the shift-right-click text, then the
            // right-click text. Otherwise a single hold-shift hint is added, so the tooltip grows
            // only while the key is down.
            if (isShiftHeld()) {
                tooltip.add(class_2561.method_43471("tooltip.alrorio.orbital_blade.shift_right_click")
                        .method_27692(class_124.field_1065));
                tooltip.add(class_2561.method_43471("tooltip.alrorio.orbital_blade.right_click")
                        .method_27692(class_124.field_1054));
            } else {
                tooltip.add(class_2561.method_43471("tooltip.alrorio.orbital_blade.hold_shift")
                        .method_27692(class_124.field_1080));
            }
        });
    }

    /**
     * Reads the physical key state on every call rather than going through a key binding. Returns
     * false when the client or its method_22683 is null.
     */
    private static boolean isShiftHeld() {
        class_310 client = class_310.method_1551();
        if (client == null || client.method_22683() == null) {
            return false;
        }

        // 340 and 344 are the GLFW key codes for left and right shift
        return class_3675.method_15987(client.method_22683(), 340)
                || class_3675.method_15987(client.method_22683(), 344);
    }

    public static int getSelectedAbilityIndex() {
        return selectedAbilityIndex;
    }

    /**
     * Clamps instead of rejecting. With ten abilities, 12 becomes 9 and -3 becomes 0. The same
     * clamped value is then both stored locally and sent in the payload.
     */
    public static void selectAbility(int index) {
        int clampedIndex = Math.max(0, Math.min(OrbitalAbility.count() - 1, index));
        selectedAbilityIndex = clampedIndex;
        ClientPlayNetworking.send(new SelectAbilityC2SPayload(clampedIndex));

        // When field_1724 is null, the message is skipped, but the stored selection and the
        // payload above have already gone through.
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            OrbitalAbility selectedAbility = OrbitalAbility.byIndex(clampedIndex);
            client.field_1724.method_7353(
                    class_2561.method_43469("message.alrorio.selected_ability",
                            class_2561.method_43471(selectedAbility.translationKey())),
                    true
            );
        }
    }
}
