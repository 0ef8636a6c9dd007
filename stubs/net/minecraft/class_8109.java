// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// DamageSources
public class class_8109 {
    public class_8109(class_1937 world) {
    }

    // magic
    public class_1282 method_48831() { return new class_1282("magic", null, null, false); }
    // outOfWorld
    public class_1282 method_48829() { return new class_1282("outOfWorld", null, null, true); }
    // genericKill
    public class_1282 method_51847() { return new class_1282("genericKill", null, null, true); }
    // onFire
    public class_1282 method_48813() { return new class_1282("onFire", null, null, false); }
    // mobAttack
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker, attacker, false); }
    // fireball
    public class_1282 method_48804(class_1674 fireball, class_1297 owner) { return new class_1282("fireball", fireball, owner, false); }
}
