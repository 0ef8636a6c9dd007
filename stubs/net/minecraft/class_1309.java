// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// LivingEntity: health (tracked, so clients see it), attributes from the type's default container,
// status effects, equipment, damage, death and healing.
public abstract class class_1309 extends class_1297 {
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private class_1309 attacker;
    // deathTime
    public int field_6213;
    // hurtTime
    public int field_6235;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        method_6033(method_6063());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(HEALTH, 1.0F);
    }

    // createLivingAttributes
    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724);
    }

    // getAttributeInstance: null when the type's container lacks the attribute
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        class_5132 defaults = method_5864().attributes;
        return defaults == null ? null : attributes.computeIfAbsent(attribute, defaults::createInstance);
    }

    // getAttributeValue
    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = method_5996(attribute);
        return instance == null ? attribute.value().fallback() : instance.method_6194();
    }

    // getHealth
    public float method_6032() { return field_6011.method_12789(HEALTH); }
    // getMaxHealth
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }

    // setHealth
    public void method_6033(float health) {
        field_6011.method_12778(HEALTH, Math.max(0.0F, Math.min(health, method_6063())));
    }

    // heal
    public void method_6025(float amount) {
        if (method_6032() > 0.0F) {
            method_6033(method_6032() + amount);
        }
    }

    // isDead
    public boolean method_29504() { return method_6032() <= 0.0F; }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    // isInvulnerableTo
    public boolean method_5679(class_3218 world, class_1282 source) {
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_31481() || method_29504() || method_5679(world, source)) {
            return false;
        }
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
        }
        field_6235 = 10;
        method_6033(method_6032() - amount);
        return true;
    }

    @Override
    public void method_5768(class_3218 world) {
        method_64397(world, world.method_48963().method_51847(), Float.MAX_VALUE);
    }

    // getAttacker: who last hurt it
    public class_1309 method_6065() { return attacker; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) {
            field_6235--;
        }
        if (method_29504()) {
            method_6108();
            return;
        }
        if (method_73183() instanceof class_3218 world) {
            effects.values().removeIf(effect -> !effect.tick());
            method_6007(world);
            travel(world);
        }
    }

    // The stand-in's only motion: a living entity with velocity, other than a player (its client
    // moves it), moves by it; gravity brings it down onto a solid block, and drag slows it (more on
    // the ground). One at rest stays where it was put.
    private void travel(class_3218 world) {
        class_243 v = method_18798();
        if (v.method_1027() < 1.0E-6 || this instanceof class_1657) {
            return;
        }
        class_243 to = method_73189().method_1019(v);
        class_2338 feet = class_2338.method_49638(to);
        boolean landed = v.field_1351 <= 0.0 && world.method_8320(feet).method_26212(world, feet);
        method_5814(to.field_1352, landed ? feet.method_10264() + 1 : to.field_1351, to.field_1350);
        double drag = landed ? 0.546 : 0.91;
        double vy = landed ? 0.0 : (v.field_1351 - (method_5740() ? 0.0 : 0.08)) * 0.98;
        method_18799(new class_243(v.field_1352 * drag, vy, v.field_1350 * drag));
    }

    // tickMovement: what a living entity does each server tick while alive
    protected void method_6007(class_3218 world) {
    }

    // updatePostDeath: the body stays 20 ticks, then goes
    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20 && !method_73183().method_8608()) {
            method_31472();
        }
    }

    // addStatusEffect
    public boolean method_6092(class_1293 effect) {
        class_1293 current = effects.get(effect.method_5579());
        if (current != null && !current.upgradedBy(effect)) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    // hasStatusEffect
    public boolean method_6059(class_6880<class_1291> type) { return effects.containsKey(type); }
    // getStatusEffect
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }
    // getStatusEffects
    public Collection<class_1293> method_6026() { return effects.values(); }

    // getEquippedStack
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    // equipStack
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    // getStackInHand
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.MAINHAND : class_1304.OFFHAND);
    }

    // sendEquipmentBreakStatus: clients show the break; the stand-in's world records the sound
    public void method_20235(class_1792 item, class_1304 slot) {
        method_73183().sounds.merge("entity.item.break", 1, Integer::sum);
    }

    // tryAttack: a hit for the ATTACK_DAMAGE attribute's value
    public boolean method_6121(class_3218 world, class_1297 target) {
        return target.method_64397(world, world.method_48963().method_48812(this), (float) method_45325(class_5134.field_23721));
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        view.putFloat("Health", method_6032());
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        method_6033(view.getFloat("Health", method_6032()));
    }

    @Override
    public void syncFrom(class_1297 server) {
        super.syncFrom(server);
        field_6235 = ((class_1309) server).field_6235;
    }
}
