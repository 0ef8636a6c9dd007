// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// MobEntity: goal and target selectors run each server tick, then navigation, mobTick and the
// move and look controls.
public abstract class class_1308 extends class_1309 {
    // goalSelector
    public final class_1355 field_6201 = new class_1355();
    // targetSelector
    public final class_1355 field_6185 = new class_1355();
    // moveControl
    public class_1335 field_6207;
    private final class_1333 lookControl;
    private final class_1408 navigation;
    // experiencePoints
    public int field_6194;
    private class_1309 target;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.lookControl = new class_1333(this);
        this.navigation = method_5965(world);
        if (!world.method_8608()) {
            method_5959();
        }
    }

    // createMobAttributes
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827()
                .method_26867(class_5134.field_23717)
                .method_26867(class_5134.field_23722);
    }

    // initGoals
    protected void method_5959() {
    }

    // createNavigation
    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    // getNavigation
    public class_1408 method_5942() { return navigation; }
    // getMoveControl
    public class_1335 method_5962() { return field_6207; }
    // getLookControl
    public class_1333 method_5988() { return lookControl; }
    // getTarget
    public class_1309 method_5968() { return target; }
    // setTarget
    public void method_5980(class_1309 target) { this.target = target; }
    // setPersistent
    public void method_5971() { persistent = true; }
    // isPersistent
    public boolean method_5947() { return persistent; }
    // cannotDespawn: only a ridden mob in the game; nothing rides here
    public boolean method_17326() { return false; }

    // interactMob
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    protected void method_6007(class_3218 world) {
        field_6185.method_6275();
        field_6201.method_6275();
        navigation.method_6360();
        method_5958(world);
        field_6207.method_6240();
        lookControl.method_6231();
    }

    // mobTick
    protected void method_5958(class_3218 world) {
    }
}
