// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityAttributes
public class class_5134 {
    // MAX_HEALTH
    public static final class_6880<class_1320> field_23716 = of("max_health", 20.0);
    // FOLLOW_RANGE
    public static final class_6880<class_1320> field_23717 = of("follow_range", 32.0);
    // MOVEMENT_SPEED
    public static final class_6880<class_1320> field_23719 = of("movement_speed", 0.7);
    // FLYING_SPEED
    public static final class_6880<class_1320> field_23720 = of("flying_speed", 0.4);
    // ATTACK_DAMAGE
    public static final class_6880<class_1320> field_23721 = of("attack_damage", 2.0);
    // ATTACK_KNOCKBACK
    public static final class_6880<class_1320> field_23722 = of("attack_knockback", 0.0);
    // ARMOR
    public static final class_6880<class_1320> field_23724 = of("armor", 0.0);

    private static class_6880<class_1320> of(String id, double fallback) {
        return class_6880.method_40223(new class_1320(id, fallback));
    }
}
