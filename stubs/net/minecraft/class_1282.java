// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// DamageSource: its kind, who dealt it (attacker) and through what (source)
public class class_1282 {
    private final String name;
    private final class_1297 source;
    private final class_1297 attacker;
    private final boolean bypassesInvulnerability;

    public class_1282(String name, class_1297 source, class_1297 attacker, boolean bypassesInvulnerability) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
        this.bypassesInvulnerability = bypassesInvulnerability;
    }

    // getName
    public String method_5525() { return name; }
    // getSource
    public class_1297 method_5526() { return source; }
    // getAttacker
    public class_1297 method_5529() { return attacker; }
    // Reaches creative players too (the void and /kill do).
    public boolean bypassesInvulnerability() { return bypassesInvulnerability; }
}
