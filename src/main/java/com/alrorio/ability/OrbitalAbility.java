/*
 * Defines the fixed list of selectable abilities, each with a numeric index, a translation key and
 * a cooldown in ticks. byIndex turns a stored or sent index back into a constant, and count gives
 * the list size that callers use for clamping and for button layout.
 */
package com.alrorio.ability;

public enum OrbitalAbility {
    METEOR_LANCE(0, "ability.alrorio.meteor_lance", 20),
    ORBITAL_STRIKE(1, "ability.alrorio.orbital_strike", 140),
    SUNFLARE(2, "ability.alrorio.sunflare", 80),
    VOID_PULL(3, "ability.alrorio.void_pull", 70),
    SHOCKWAVE(4, "ability.alrorio.shockwave", 50),
    FROST_BIND(5, "ability.alrorio.frost_bind", 80),
    REGEN_BURST(6, "ability.alrorio.regen_burst", 120),
    FIREBALL_VOLLEY(7, "ability.alrorio.fireball_volley", 0),
    TRI_STRIKE(8, "ability.alrorio.tri_strike", 180),
    STARFALL_SENTENCE(9, "ability.alrorio.starfall_sentence", 2400);

    /**
     * values() builds a new array on every call, so it is cached here once for byIndex and count.
     */
    private static final OrbitalAbility[] VALUES = values();

    private final int index;
    private final String translationKey;
    private final int cooldownTicks;

    OrbitalAbility(int index, String translationKey, int cooldownTicks) {
        this.index = index;
        this.translationKey = translationKey;
        this.cooldownTicks = cooldownTicks;
    }

    public int index() {
        return this.index;
    }

    public String translationKey() {
        return this.translationKey;
    }

    public int cooldownTicks() {
        return this.cooldownTicks;
    }

    /**
     * Looks up by array position, so it relies on each constant's index matching its place in the
     * declaration order. An out-of-range value such as -1 or 10 returns METEOR_LANCE instead of
     * throwing.
     */
    public static OrbitalAbility byIndex(int index) {
        if (index < 0 || index >= VALUES.length) {
            return METEOR_LANCE;
        }
        return VALUES[index];
    }

    public static int count() {
        return VALUES.length;
    }
}
