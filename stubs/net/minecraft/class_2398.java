// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ParticleTypes: the vanilla particles the mod names
public class class_2398 {
    public static final class_2400 field_11201 = new class_2400("heart");
    public static final class_2400 field_11204 = new class_2400("cloud");
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_11211 = new class_2400("happy_villager");
    public static final class_2400 field_11216 = new class_2400("entity_effect");
    public static final class_2400 field_11221 = new class_2400("explosion_emitter");
    public static final class_2400 field_11227 = new class_2400("sweep_attack");
    public static final class_2400 field_11236 = new class_2400("explosion");
    public static final class_2400 field_11239 = new class_2400("lava");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_22247 = new class_2400("white_ash");
    public static final class_2400 field_23190 = new class_2400("reverse_portal");
    public static final class_2400 field_29644 = new class_2400("electric_spark");
}
