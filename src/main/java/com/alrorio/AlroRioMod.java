/*
 * Registers the mod's blocks, items and creative tab as static fields, then wires its other
 * systems and networking when the loader calls onInitialize. Each block or item is built from an
 * id under MOD_ID and a registry key made from that id, and is stored in a global registry as its
 * field is initialized. Static initialization runs in text order, so every field here is
 * registered before onInitialize starts. onInitialize then starts the entity, structure, guide,
 * realm and altar registries, declares the three network payload types, binds the
 * ability-selection receiver and hooks the two item tick handlers.
 */
package com.alrorio;

import com.alrorio.block.VoidEggBlock;
import com.alrorio.block.VoidPortalBlock;
import com.alrorio.entity.OrbitalEntityRegistry;
import com.alrorio.guide.OrbitalGuideBook;
import com.alrorio.item.BlackHoleItem;
import com.alrorio.item.OrbitalBladeItem;
import com.alrorio.network.BlackHoleSummonVfxPayload;
import com.alrorio.network.OrbitalStrikeVfxPayload;
import com.alrorio.network.SelectAbilityC2SPayload;
import com.alrorio.world.SummoningAltarManager;
import com.alrorio.world.VoidRealmManager;
import com.alrorio.worldgen.OrbitalStructureRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9886;

/**
 * The loader creates an instance to call onInitialize, and that first use of the class runs all
 * the static initializers below. So every method_10230 call in a field has finished before
 * onInitialize's body runs.
 */
public class AlroRioMod implements ModInitializer {
    /**
     * Namespace for every id built in this class, so all of the mod's registry entries share one
     * prefix.
     */
    public static final String MOD_ID = "alrorio";
    /**
     * The altar id is used twice, for the block and for its item. That works because the two keys
     * below point at different registries.
     */
    private static final class_2960 ORBITAL_BLADE_ID = class_2960.method_60655(MOD_ID, "orbital_blade");
    private static final class_2960 BLACK_HOLE_ID = class_2960.method_60655(MOD_ID, "black_hole");
    private static final class_2960 ALTAR_OF_SUMMONING_ID = class_2960.method_60655(MOD_ID, "altar_of_summoning");
    private static final class_2960 ORBITAL_TAB_ID = class_2960.method_60655(MOD_ID, "orbital_tab");

    /**
     * A key pairs an id with a registry: field_41254 is used for block keys and field_41197 for
     * item keys. Each key is passed into its object's settings and must come from the same id as
     * the matching method_10230 call, so the two always agree.
     */
    private static final class_5321<class_2248> ALTAR_OF_SUMMONING_BLOCK_KEY =
            class_5321.method_29179(class_7924.field_41254, ALTAR_OF_SUMMONING_ID);
    private static final class_5321<class_1792> ORBITAL_BLADE_KEY =
            class_5321.method_29179(class_7924.field_41197, ORBITAL_BLADE_ID);
    private static final class_5321<class_1792> BLACK_HOLE_KEY =
            class_5321.method_29179(class_7924.field_41197, BLACK_HOLE_ID);
    private static final class_5321<class_1792> ALTAR_OF_SUMMONING_ITEM_KEY =
            class_5321.method_29179(class_7924.field_41197, ALTAR_OF_SUMMONING_ID);

    /**
     * Stone, cobble, grass and dragon egg each get both a block key and an item key from one id.
     * The portal gets only a block key, and the two spawn egg ids get only item keys.
     */
    private static final class_2960 VOID_STONE_ID = class_2960.method_60655(MOD_ID, "void_stone");
    private static final class_2960 VOID_COBBLE_ID = class_2960.method_60655(MOD_ID, "void_cobble");
    private static final class_2960 VOID_GRASS_ID = class_2960.method_60655(MOD_ID, "void_grass");
    private static final class_2960 VOID_PORTAL_ID = class_2960.method_60655(MOD_ID, "void_portal");
    private static final class_2960 VOID_DRAGON_EGG_ID = class_2960.method_60655(MOD_ID, "void_dragon_egg");
    private static final class_2960 VOID_CRAWLER_SPAWN_EGG_ID = class_2960.method_60655(MOD_ID, "void_crawler_spawn_egg");
    private static final class_2960 VOID_DRAGON_SPAWN_EGG_ID = class_2960.method_60655(MOD_ID, "void_dragon_spawn_egg");

    private static final class_5321<class_2248> VOID_STONE_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, VOID_STONE_ID);
    private static final class_5321<class_2248> VOID_COBBLE_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, VOID_COBBLE_ID);
    private static final class_5321<class_2248> VOID_GRASS_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, VOID_GRASS_ID);
    private static final class_5321<class_2248> VOID_PORTAL_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, VOID_PORTAL_ID);
    private static final class_5321<class_2248> VOID_DRAGON_EGG_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, VOID_DRAGON_EGG_ID);
    private static final class_5321<class_1792> VOID_STONE_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, VOID_STONE_ID);
    private static final class_5321<class_1792> VOID_COBBLE_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, VOID_COBBLE_ID);
    private static final class_5321<class_1792> VOID_GRASS_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, VOID_GRASS_ID);
    private static final class_5321<class_1792> VOID_DRAGON_EGG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, VOID_DRAGON_EGG_ID);
    private static final class_5321<class_1792> VOID_CRAWLER_SPAWN_EGG_KEY = class_5321.method_29179(class_7924.field_41197, VOID_CRAWLER_SPAWN_EGG_ID);
    private static final class_5321<class_1792> VOID_DRAGON_SPAWN_EGG_KEY = class_5321.method_29179(class_7924.field_41197, VOID_DRAGON_SPAWN_EGG_ID);

    /**
     * Each plain block copies the settings of an existing class_2246 block through method_9630,
     * then attaches its own key with method_63500 before construction.
     */
    public static final class_2248 ALTAR_OF_SUMMONING = class_2378.method_10230(
            class_7923.field_41175,
            ALTAR_OF_SUMMONING_ID,
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_23261).method_63500(ALTAR_OF_SUMMONING_BLOCK_KEY))
    );

    public static final class_2248 VOID_STONE = class_2378.method_10230(
            class_7923.field_41175,
            VOID_STONE_ID,
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10471).method_63500(VOID_STONE_BLOCK_KEY))
    );

    public static final class_2248 VOID_COBBLE = class_2378.method_10230(
            class_7923.field_41175,
            VOID_COBBLE_ID,
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10445).method_63500(VOID_COBBLE_BLOCK_KEY))
    );

    public static final class_2248 VOID_GRASS = class_2378.method_10230(
            class_7923.field_41175,
            VOID_GRASS_ID,
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10219).method_63500(VOID_GRASS_BLOCK_KEY))
    );

    /**
     * Uses the VoidPortalBlock subclass instead of plain class_2248. It has no item form, so it
     * never appears in the tab below.
     */
    public static final class_2248 VOID_PORTAL = class_2378.method_10230(
            class_7923.field_41175,
            VOID_PORTAL_ID,
            new VoidPortalBlock(class_4970.class_2251.method_9630(class_2246.field_10316)
                    .method_63500(VOID_PORTAL_BLOCK_KEY))
    );

    public static final class_2248 VOID_DRAGON_EGG = class_2378.method_10230(
            class_7923.field_41175,
            VOID_DRAGON_EGG_ID,
            new VoidEggBlock(class_4970.class_2251.method_9630(class_2246.field_10081)
                    .method_63500(VOID_DRAGON_EGG_BLOCK_KEY))
    );

    /**
     * Built from OrbitalBladeItem, whose tick handler is hooked in onInitialize. method_66333
     * receives class_9886.field_52590 and the two float literals as they stand, so any change to
     * them belongs here.
     */
    public static final class_1792 ORBITAL_BLADE = class_2378.method_10230(
            class_7923.field_41178,
            ORBITAL_BLADE_ID,
            new OrbitalBladeItem(new class_1792.class_1793()
                    .method_63686(ORBITAL_BLADE_KEY)
                    .method_66333(class_9886.field_52590, 11.0F, -2.2F)
                    .method_24359()
                    .method_7894(class_1814.field_8904))
    );

    /**
     * Registered in the item registry like the blade, with the same method_24359 and
     * class_1814.field_8904 settings but no method_66333 call.
     */
    public static final class_1792 BLACK_HOLE = class_2378.method_10230(
            class_7923.field_41178,
            BLACK_HOLE_ID,
            new BlackHoleItem(new class_1792.class_1793()
                    .method_63686(BLACK_HOLE_KEY)
                    .method_24359()
                    .method_7894(class_1814.field_8904))
    );

    /**
     * Wraps the ALTAR_OF_SUMMONING field, which must stay declared above this one. Java rejects a
     * forward reference by simple name in a static initializer, and text order guarantees the
     * block is registered before its item.
     */
    public static final class_1792 ALTAR_OF_SUMMONING_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            ALTAR_OF_SUMMONING_ID,
            new class_1747(
                    ALTAR_OF_SUMMONING,
                    new class_1792.class_1793()
                            .method_63686(ALTAR_OF_SUMMONING_ITEM_KEY)
                            .method_7894(class_1814.field_8903)
            )
    );

    /**
     * The stone, cobble and grass block items set only their key. With no method_7894 call, they
     * keep whatever the settings default is.
     */
    public static final class_1792 VOID_STONE_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            VOID_STONE_ID,
            new class_1747(
                    VOID_STONE,
                    new class_1792.class_1793()
                            .method_63686(VOID_STONE_ITEM_KEY)
            )
    );

    public static final class_1792 VOID_COBBLE_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            VOID_COBBLE_ID,
            new class_1747(
                    VOID_COBBLE,
                    new class_1792.class_1793()
                            .method_63686(VOID_COBBLE_ITEM_KEY)
            )
    );

    public static final class_1792 VOID_GRASS_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            VOID_GRASS_ID,
            new class_1747(
                    VOID_GRASS,
                    new class_1792.class_1793()
                            .method_63686(VOID_GRASS_ITEM_KEY)
            )
    );

    /**
     * Uses the same class_1814.field_8903 value as the altar item.
     */
    public static final class_1792 VOID_DRAGON_EGG_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            VOID_DRAGON_EGG_ID,
            new class_1747(
                    VOID_DRAGON_EGG,
                    new class_1792.class_1793()
                            .method_63686(VOID_DRAGON_EGG_ITEM_KEY)
                            .method_7894(class_1814.field_8903)
            )
    );

    /**
     * Reads OrbitalEntityRegistry.VOID_CRAWLER while AlroRioMod is being initialized. That happens
     * before onInitialize calls OrbitalEntityRegistry.register(), so the egg gets whatever that
     * field holds once its own class is initialized.
     */
    public static final class_1792 VOID_CRAWLER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            VOID_CRAWLER_SPAWN_EGG_ID,
            new class_1826(new class_1792.class_1793()
                    .method_63686(VOID_CRAWLER_SPAWN_EGG_KEY)
                    .method_72499(OrbitalEntityRegistry.VOID_CRAWLER))
    );

    public static final class_1792 VOID_DRAGON_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            VOID_DRAGON_SPAWN_EGG_ID,
            new class_1826(new class_1792.class_1793()
                    .method_63686(VOID_DRAGON_SPAWN_EGG_KEY)
                    .method_72499(OrbitalEntityRegistry.VOID_DRAGON))
    );

    /**
     * Registered into field_44687. The icon supplier builds a new BLACK_HOLE stack each time it is
     * called, and the entries callback fills the tab's contents.
     */
    public static final class_1761 ORBITAL_TAB = class_2378.method_10230(
            class_7923.field_44687,
            ORBITAL_TAB_ID,
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.alrorio.orbital_tab"))
                    .method_47320(() -> new class_1799(BLACK_HOLE))
                    .method_47317((displayContext, entries) -> {
                        // All nine item fields above are added, and the tab shows them in this
                        // call order. A new item must be added here to show up in the tab.
                        entries.method_45421(ALTAR_OF_SUMMONING_ITEM);
                        entries.method_45421(BLACK_HOLE);
                        entries.method_45421(ORBITAL_BLADE);
                        entries.method_45421(VOID_STONE_ITEM);
                        entries.method_45421(VOID_COBBLE_ITEM);
                        entries.method_45421(VOID_GRASS_ITEM);
                        entries.method_45421(VOID_DRAGON_EGG_ITEM);
                        entries.method_45421(VOID_CRAWLER_SPAWN_EGG);
                        entries.method_45421(VOID_DRAGON_SPAWN_EGG);
                    })
                    .method_47324()
    );

    /**
     * Every static block, item and tab field is already registered by the time this runs. This
     * method only adds systems and handlers that live outside the fields.
     */
    @Override
    public void onInitialize() {
        // The five subsystem registries are set up first, in this order, before any networking or
        // tick handling is wired.
        OrbitalEntityRegistry.register();
        OrbitalStructureRegistry.register();
        OrbitalGuideBook.register();
        VoidRealmManager.register();
        SummoningAltarManager.register();

        // Payload types are declared per direction. The one C2S type is what clients send to pick
        // an ability, and the two S2C types carry effect data from server to clients. Each side
        // must use the same ID and CODEC.
        PayloadTypeRegistry.playC2S().register(SelectAbilityC2SPayload.ID, SelectAbilityC2SPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(BlackHoleSummonVfxPayload.ID, BlackHoleSummonVfxPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OrbitalStrikeVfxPayload.ID, OrbitalStrikeVfxPayload.CODEC);

        // Keyed on the C2S ID registered just above. The player comes from the context rather than
        // the payload, so a packet can only change its own sender's selection. The update is
        // handed to the server's executor so that setSelectedAbility runs on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(SelectAbilityC2SPayload.ID,
                (payload, context) -> context.server().execute(() ->
                        OrbitalBladeItem.setSelectedAbility(context.player(), payload.abilityIndex())));

        // The two tick handlers are hooked last, after everything they could touch has been
        // registered.
        OrbitalBladeItem.registerTickHandler();
        BlackHoleItem.registerTickHandler();
    }
}
