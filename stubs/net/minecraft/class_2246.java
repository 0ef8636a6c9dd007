// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Blocks: the vanilla blocks the mod names, with their hardness and whether they are solid
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.of(0, false)));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.of(-1, true)));
    public static final class_2248 field_10316 = register("nether_portal", new class_2248(class_4970.class_2251.of(-1, false)));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.of(50, true)));
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(class_4970.class_2251.of(50, true)));
    public static final class_2248 field_10471 = register("end_stone", new class_2248(class_4970.class_2251.of(3, true)));
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(class_4970.class_2251.of(2, true)));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.of(0.6F, true)));
    public static final class_2248 field_10034 = register("chest", new class_2281(class_4970.class_2251.of(2.5F, false)));
    public static final class_2248 field_10081 = register("dragon_egg", new class_2328(class_4970.class_2251.of(3, false)));
    public static final class_2248 field_23261 = register("lodestone", new class_2248(class_4970.class_2251.of(3.5F, true)));
    public static final class_2248 field_22110 = register("soul_lantern", new class_2248(class_4970.class_2251.of(3.5F, false)));
    public static final class_2248 field_23865 = register("polished_blackstone", new class_2248(class_4970.class_2251.of(2, true)));
    public static final class_2248 field_23873 = register("polished_blackstone_bricks", new class_2248(class_4970.class_2251.of(1.5F, true)));
    public static final class_2248 field_23874 = register("chiseled_polished_blackstone", new class_2248(class_4970.class_2251.of(1.5F, true)));
    public static final class_2248 field_23876 = register("gilded_blackstone", new class_2248(class_4970.class_2251.of(1.5F, true)));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.of(1.5F, true)));

    /**
     * Only these blocks exist in this stub's registry, unlike the game, which registers every
     * vanilla block; a hardness and a solid flag stand in for the game's full block settings.
     */
    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
