// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StatusEffectInstance
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    // getEffectType
    public class_6880<class_1291> method_5579() { return type; }
    // getDuration
    public int method_5584() { return duration; }
    // getAmplifier
    public int method_5578() { return amplifier; }

    // One tick passes; false once it has run out.
    boolean tick() {
        return --duration > 0;
    }

    // upgrade: a stronger effect, or the same one for longer, replaces this one's numbers
    boolean upgradedBy(class_1293 other) {
        return other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration;
    }

    @Override
    public String toString() {
        return type.value() + " " + (amplifier + 1) + " (" + duration + " ticks)";
    }
}
