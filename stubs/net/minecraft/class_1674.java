// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// FireballEntity: flies along its velocity; the first block or living entity (not its owner) it
// touches takes the hit and the fireball is gone.
public class class_1674 extends class_1297 {
    private final class_1309 owner;
    // explosionPower
    public final int field_7624;

    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        super(class_1299.FIREBALL, world);
        this.owner = owner;
        this.field_7624 = explosionPower;
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        method_18799(velocity);
    }

    // getOwner
    public class_1297 method_24921() { return owner; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Client copies follow their server fireball.
        if (!(method_73183() instanceof class_3218 world)) {
            return;
        }
        // Nothing unloads in the stand-in, so a fireball that hits nothing ends after a minute.
        if (field_6012 > 1200) {
            method_31472();
            return;
        }
        class_243 next = method_73189().method_1019(method_18798());
        method_5814(next.field_1352, next.field_1351, next.field_1350);
        for (class_1309 hit : world.method_8390(class_1309.class, method_5829(), entity -> entity != owner && entity.method_5805())) {
            hit.method_64397(world, world.method_48963().method_48804(this, owner), 6.0F);
            method_31472();
            return;
        }
        if (!world.method_8320(method_24515()).method_26215()) {
            method_31472();
        }
    }
}
