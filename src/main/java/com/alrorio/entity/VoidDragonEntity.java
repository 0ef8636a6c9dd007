/*
 * Runs a three-phase flying boss whose tick alternates between client animation updates and
 * server-side ability casting. On the server, each living tick counts down per-ability cooldowns,
 * then, when the shared ability timer runs out, either heals (below 55% health) or casts one
 * random ready attack on a random nearby player. Phase and current attack live in synced tracker
 * entries, so the server sets them and the client reads them to drive four animation states.
 * Lethal hits before phase three advance the phase instead, and each phase scales damage, range,
 * speed, cooldowns and attribute modifiers. A nested goal steers flight toward the target or
 * around the fight origin.
 */
package com.alrorio.entity;

import com.alrorio.AlroRioMod;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_11978;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1331;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;
import net.minecraft.class_9871;

/**
 * The per-ability cooldown fields count ticks down to zero, where zero means ready;
 * abilityCooldown gates how often any ability can be tried at all.
 */
public class VoidDragonEntity extends class_1588 {
    private static final int ABILITY_COOLDOWN_MIN = 160;
    private static final int ABILITY_COOLDOWN_MAX = 240;
    private static final int ONE_TAP_COOLDOWN_TICKS = 420;
    private static final int HEAL_COOLDOWN_TICKS = 260;
    private static final int SURGE_COOLDOWN_TICKS = 120;
    private static final int RUPTURE_COOLDOWN_TICKS = 160;
    private static final int METEOR_COOLDOWN_TICKS = 140;
    private static final double ABILITY_RANGE = 48.0;
    private static final double SURGE_RADIUS = 12.0;
    private static final double RUPTURE_RADIUS = 14.0;
    private static final float SURGE_DAMAGE = 16.0f;
    private static final float RUPTURE_DAMAGE = 10.0f;
    private static final float HEAL_AMOUNT = 40.0f;
    private static final float WING_SPEED = 0.05f;
    private static final int PHASE_ONE = 1;
    private static final int PHASE_TWO = 2;
    private static final int PHASE_THREE = 3;
    /**
     * Synced entry read by getPhase; phase modifiers and every scaling switch depend on it, so it
     * must stay in 1..3.
     */
    private static final class_2940<Integer> DRAGON_PHASE = class_2945.method_12791(VoidDragonEntity.class, class_2943.field_13327);
    /**
     * Synced as a byte holding an AttackType id; the client maps it back with fromId to pick which
     * attack animation plays.
     */
    private static final class_2940<Byte> CURRENT_ATTACK = class_2945.method_12791(VoidDragonEntity.class, class_2943.field_13319);
    /**
     * These three ids let applyModifier remove the previous phase's bonus before adding the new
     * one, so bonuses never stack.
     */
    private static final class_2960 PHASE_ATTACK_MODIFIER_ID = class_2960.method_60655("alrorio", "phase_attack");
    private static final class_2960 PHASE_MOVEMENT_MODIFIER_ID = class_2960.method_60655("alrorio", "phase_movement");
    private static final class_2960 PHASE_FLYING_MODIFIER_ID = class_2960.method_60655("alrorio", "phase_flying");
    private final class_9871 frameTracker = new class_9871();
    private float wingPosition;
    private float lastWingPosition;
    /**
     * Latched on the first tick and used as the centre of idle circling; it is not written by the
     * save methods.
     */
    private class_2338 fightOrigin;
    /**
     * Starts at 160 so a newly spawned dragon waits 160 ticks before its first ability.
     */
    private int abilityCooldown = ABILITY_COOLDOWN_MIN;
    private int oneTapCooldown;
    private int healCooldown;
    private int surgeCooldown;
    private int ruptureCooldown;
    private int meteorCooldown;
    /**
     * Ticks left before CURRENT_ATTACK is reset to NONE; only set for attacks with a positive
     * animation length.
     */
    private int attackAnimationTicks;
    /**
     * Guards dropVoidEgg so the egg drops once even though dead ticks keep running.
     */
    private boolean eggDropped;
    private final class_7094 flyingAnimationState = new class_7094();
    private final class_7094 ruptureAnimationState = new class_7094();
    private final class_7094 meteorAnimationState = new class_7094();
    private final class_7094 sentenceAnimationState = new class_7094();

    public VoidDragonEntity(class_1299<? extends VoidDragonEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 800;
        this.method_5971();
        this.method_5875(true);
        this.field_6207 = new class_1331(this, 20, true);
    }

    /**
     * Registers both synced entries with their defaults, phase one and no attack, before any read
     * by getPhase or getCurrentAttackType.
     */
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DRAGON_PHASE, PHASE_ONE);
        builder.method_56912(CURRENT_ATTACK, (byte) AttackType.NONE.id);
    }

    /**
     * Base attribute values; applyPhaseModifiers later adds phase bonuses on top of field_23721,
     * field_23719 and field_23720.
     */
    public static class_5132.class_5133 createVoidDragonAttributes() {
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 500.0)
            .method_26868(class_5134.field_23721, 28.0)
            .method_26868(class_5134.field_23717, 96.0)
            .method_26868(class_5134.field_23719, 0.35)
            .method_26868(class_5134.field_23720, 0.35);
    }

    /**
     * The flight goal takes priority 1 in the movement selector; the two target goals choose the
     * target that the flight goal reads through method_5968.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new VoidDragonFlightGoal(this));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 64.0f));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    protected class_1408 method_5965(class_1937 world) {
        class_1407 navigation = new class_1407(this, world);
        navigation.method_6354(true);
        return navigation;
    }

    /**
     * Wing and frame tracking run on both sides before the client returns, so the renderer sees
     * values updated each tick.
     */
    public void method_5773() {
        super.method_5773();
        this.lastWingPosition = this.wingPosition;
        this.wingPosition += WING_SPEED;
        this.frameTracker.method_61483(this.method_23318(), this.method_36454());
        // The origin is fixed to wherever the dragon stands on its first tick.
        if (this.fightOrigin == null) {
            this.fightOrigin = this.method_24515().method_10062();
        }
        if (this.method_73183().method_8608()) {
            this.updateClientAnimations();
            return;
        }
        // When dead, only the egg drop and clearing the attack id run, which also stops every
        // attack animation on the client.
        if (!this.method_5805()) {
            if (!this.eggDropped && this.method_73183() instanceof class_3218 serverWorld) {
                this.dropVoidEgg(serverWorld);
                this.eggDropped = true;
            }
            this.field_6011.method_12778(CURRENT_ATTACK, (byte) AttackType.NONE.id);
            return;
        }
        // Ability cooldowns tick down every living server tick, even while the shared
        // abilityCooldown below is still running.
        this.tickCooldowns();
        if (this.abilityCooldown > 0) {
            this.abilityCooldown--;
            return;
        }
        // The next wait is rolled before choosing, so it is spent whether the dragon heals, finds
        // no target or casts.
        this.abilityCooldown = this.nextAbilityCooldown();
        class_3218 world = (class_3218) this.method_73183();
        // Healing is checked first and ends the turn; e.g. with a maximum of 500 it triggers at
        // 275 health or below when its cooldown is zero.
        if (this.method_6032() <= this.method_6063() * 0.55f && this.healCooldown <= 0) {
            this.castVoidMending(world);
            this.healCooldown = this.phaseCooldown(HEAL_COOLDOWN_TICKS);
            return;
        }
        // Search range grows with phase: 48 in phase one, 52.8 in phase two, 60 in phase three.
        List<class_3222> targets = this.getNearbyPlayers(world, ABILITY_RANGE * this.getPhaseRangeMultiplier());
        if (targets.isEmpty()) {
            return;
        }
        // The target is picked before the attack, although only METEOR and SENTENCE use it; SURGE
        // and RUPTURE hit everyone in their own radius.
        class_3222 target = targets.get(this.field_5974.method_43048(targets.size()));
        List<AttackType> options = new ArrayList<>();
        if (this.oneTapCooldown <= 0) {
            options.add(AttackType.SENTENCE);
        }
        if (this.surgeCooldown <= 0) {
            options.add(AttackType.SURGE);
        }
        if (this.ruptureCooldown <= 0) {
            options.add(AttackType.RUPTURE);
        }
        if (this.meteorCooldown <= 0) {
            options.add(AttackType.METEOR);
        }
        // When every attack is still cooling down the turn is skipped, and the dragon waits a full
        // nextAbilityCooldown again.
        if (options.isEmpty()) {
            return;
        }
        AttackType attack = options.get(this.field_5974.method_43048(options.size()));
        // Each attack's cooldown is set from the current phase at cast time; SURGE does not start
        // an animation because its animation length is zero.
        switch (attack) {
            case SURGE -> {
                this.castVoidSurge(world);
                this.surgeCooldown = this.phaseCooldown(SURGE_COOLDOWN_TICKS);
            }
            case RUPTURE -> {
                this.castVoidRupture(world);
                this.ruptureCooldown = this.phaseCooldown(RUPTURE_COOLDOWN_TICKS);
                this.startAttackAnimation(AttackType.RUPTURE);
            }
            case METEOR -> {
                this.castVoidMeteor(world, target);
                this.meteorCooldown = this.phaseCooldown(METEOR_COOLDOWN_TICKS);
                this.startAttackAnimation(AttackType.METEOR);
            }
            case SENTENCE -> {
                this.castVoidSentence(world, target);
                this.oneTapCooldown = this.phaseCooldown(ONE_TAP_COOLDOWN_TICKS);
                this.startAttackAnimation(AttackType.SENTENCE);
            }
        }
    }

    public class_9871 getFrameTracker() {
        return this.frameTracker;
    }

    public float getWingPosition() {
        return this.wingPosition;
    }

    public float getLastWingPosition() {
        return this.lastWingPosition;
    }

    /**
     * Falls back to the current block position if read before the first tick has set the origin.
     */
    public class_2338 getFightOrigin() {
        return this.fightOrigin != null ? this.fightOrigin : this.method_24515();
    }

    public int getDeathTicks() {
        return this.field_6213;
    }

    public int getPhase() {
        return this.field_6011.method_12789(DRAGON_PHASE);
    }

    public class_7094 getFlyingAnimationState() {
        return this.flyingAnimationState;
    }

    public class_7094 getRuptureAnimationState() {
        return this.ruptureAnimationState;
    }

    public class_7094 getMeteorAnimationState() {
        return this.meteorAnimationState;
    }

    public class_7094 getSentenceAnimationState() {
        return this.sentenceAnimationState;
    }

    /**
     * Only the phase is saved; cooldowns, origin and eggDropped start fresh after a reload.
     */
    public void method_5652(class_11372 view) {
        super.method_5652(view);
        view.method_71465("VoidDragonPhase", this.getPhase());
    }

    public void method_5749(class_11368 view) {
        super.method_5749(view);
        // The saved phase defaults to one and is clamped to 1..3, and setPhase reapplies the
        // matching attribute modifiers, which depend on the phase.
        int phase = class_3532.method_15340(view.method_71424("VoidDragonPhase", PHASE_ONE), PHASE_ONE, PHASE_THREE);
        this.setPhase(phase);
    }

    /**
     * Hits on a dead dragon are refused outright.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!this.method_5805()) {
            return false;
        }
        // Lethal damage before the final phase moves the dragon into its next phase instead
        if (this.getPhase() < PHASE_THREE && this.method_6032() - amount <= 0.0f) {
            // The hit is reported as taken but no damage is dealt; e.g. at 20 health in phase one
            // a 30-point hit moves to phase two at full health. Only in phase three does a lethal
            // hit go through.
            this.advancePhase(world);
            return true;
        }
        return super.method_64397(world, source, amount);
    }

    /**
     * Runs only on the client; each attack state is started while the synced attack id matches it
     * and stopped otherwise, so at most one attack animation runs at a time.
     */
    private void updateClientAnimations() {
        if (!this.method_5805()) {
            this.flyingAnimationState.method_41325();
            this.ruptureAnimationState.method_41325();
            this.meteorAnimationState.method_41325();
            this.sentenceAnimationState.method_41325();
            return;
        }
        // The flying animation runs for the whole life of the dragon, keyed on its age.
        this.flyingAnimationState.method_41324(this.field_6012);
        AttackType attackType = this.getCurrentAttackType();
        if (attackType == AttackType.RUPTURE) {
            this.ruptureAnimationState.method_41324(this.field_6012);
        } else {
            this.ruptureAnimationState.method_41325();
        }
        if (attackType == AttackType.METEOR) {
            this.meteorAnimationState.method_41324(this.field_6012);
        } else {
            this.meteorAnimationState.method_41325();
        }
        if (attackType == AttackType.SENTENCE) {
            this.sentenceAnimationState.method_41324(this.field_6012);
        } else {
            this.sentenceAnimationState.method_41325();
        }
    }

    /**
     * Each counter stops at zero rather than going negative.
     */
    private void tickCooldowns() {
        if (this.oneTapCooldown > 0) {
            this.oneTapCooldown--;
        }
        if (this.healCooldown > 0) {
            this.healCooldown--;
        }
        if (this.surgeCooldown > 0) {
            this.surgeCooldown--;
        }
        if (this.ruptureCooldown > 0) {
            this.ruptureCooldown--;
        }
        if (this.meteorCooldown > 0) {
            this.meteorCooldown--;
        }
        if (this.attackAnimationTicks > 0) {
            this.attackAnimationTicks--;
            // The attack id is cleared exactly on the tick the animation counter reaches zero,
            // e.g. 22 ticks after a RUPTURE starts.
            if (this.attackAnimationTicks == 0) {
                this.field_6011.method_12778(CURRENT_ATTACK, (byte) AttackType.NONE.id);
            }
        }
    }

    /**
     * Called only from the damage override with a phase below three; the guard keeps a direct call
     * from pushing past phase three.
     */
    private void advancePhase(class_3218 world) {
        int nextPhase = this.getPhase() + 1;
        if (nextPhase > PHASE_THREE) {
            return;
        }
        this.setPhase(nextPhase);
        // Full heal plus zeroed attack cooldowns mean every attack is ready once the freshly
        // rolled, shorter abilityCooldown expires.
        this.method_6033(this.method_6063());
        this.abilityCooldown = this.nextAbilityCooldown();
        this.oneTapCooldown = 0;
        this.healCooldown = 0;
        this.surgeCooldown = 0;
        this.ruptureCooldown = 0;
        this.meteorCooldown = 0;
        this.attackAnimationTicks = 0;
        this.field_6011.method_12778(CURRENT_ATTACK, (byte) AttackType.NONE.id);
        world.method_65096(class_2398.field_23190, this.method_23317(), this.method_23318() + 6.0, this.method_23321(), 180, 3.8, 2.8, 3.8, 0.12);
        world.method_8396(null, this.method_24515(), class_3417.field_14671, class_3419.field_15251, 2.0f, 0.6f);
    }

    /**
     * Tracker write and modifier update go together, so the synced phase and attribute bonuses
     * never disagree on the server.
     */
    private void setPhase(int phase) {
        this.field_6011.method_12778(DRAGON_PHASE, phase);
        this.applyPhaseModifiers(phase);
    }

    /**
     * Phase one yields zero for both bonuses, which clears any previous modifiers rather than
     * adding new ones.
     */
    private void applyPhaseModifiers(int phase) {
        double attackBonus = switch (phase) {
            case 2 -> 0.15;
            case 3 -> 0.35;
            default -> 0.0;
        };
        double speedBonus = switch (phase) {
            case 2 -> 0.1;
            case 3 -> 0.22;
            default -> 0.0;
        };
        this.applyModifier(this.method_5996(class_5134.field_23721), PHASE_ATTACK_MODIFIER_ID, attackBonus);
        this.applyModifier(this.method_5996(class_5134.field_23719), PHASE_MOVEMENT_MODIFIER_ID, speedBonus);
        this.applyModifier(this.method_5996(class_5134.field_23720), PHASE_FLYING_MODIFIER_ID, speedBonus);
    }

    /**
     * Removing by id first makes repeated calls replace the bonus instead of adding a second copy;
     * a missing attribute instance is skipped.
     */
    private void applyModifier(class_1324 instance, class_2960 id, double amount) {
        if (instance == null) {
            return;
        }
        instance.method_6200(id);
        if (amount == 0.0) {
            return;
        }
        instance.method_26837(new class_1322(id, amount, class_1322.class_1323.field_6331));
    }

    /**
     * The phase multipliers below share one pattern: any phase other than 2 or 3 falls back to the
     * phase-one value.
     */
    private float getPhaseDamageMultiplier() {
        return switch (this.getPhase()) {
            case 2 -> 1.15f;
            case 3 -> 1.35f;
            default -> 1.0f;
        };
    }

    private float getPhaseHealMultiplier() {
        return switch (this.getPhase()) {
            case 2 -> 1.2f;
            case 3 -> 1.4f;
            default -> 1.0f;
        };
    }

    private float getPhaseEffectMultiplier() {
        return switch (this.getPhase()) {
            case 2 -> 1.2f;
            case 3 -> 1.4f;
            default -> 1.0f;
        };
    }

    private double getPhaseRangeMultiplier() {
        return switch (this.getPhase()) {
            case 2 -> 1.1;
            case 3 -> 1.25;
            default -> 1.0;
        };
    }

    private double getPhaseSpeedMultiplier() {
        return switch (this.getPhase()) {
            case 2 -> 1.1;
            case 3 -> 1.25;
            default -> 1.0;
        };
    }

    /**
     * Phase three (0.7) gives 112..168 inclusive, phase one 160..240; max is never below min, so
     * the bound passed to method_43048 is at least 1.
     */
    private int nextAbilityCooldown() {
        float multiplier = this.getPhaseCooldownMultiplier();
        int min = Math.max(40, Math.round(ABILITY_COOLDOWN_MIN * multiplier));
        int max = Math.max(min, Math.round(ABILITY_COOLDOWN_MAX * multiplier));
        return min + this.field_5974.method_43048(max - min + 1);
    }

    /**
     * Scales a base cooldown by phase with a 20-tick floor; e.g. SENTENCE's 420 becomes 357 in
     * phase two and 294 in phase three.
     */
    private int phaseCooldown(int baseTicks) {
        float multiplier = this.getPhaseCooldownMultiplier();
        return Math.max(20, Math.round(baseTicks * multiplier));
    }

    private float getPhaseCooldownMultiplier() {
        return switch (this.getPhase()) {
            case 2 -> 0.85f;
            case 3 -> 0.7f;
            default -> 1.0f;
        };
    }

    /**
     * Attacks with no animation length leave the synced attack id untouched.
     */
    private void startAttackAnimation(AttackType attack) {
        if (attack.animationTicks <= 0) {
            return;
        }
        this.field_6011.method_12778(CURRENT_ATTACK, (byte) attack.id);
        this.attackAnimationTicks = attack.animationTicks;
    }

    private AttackType getCurrentAttackType() {
        // Unknown ids map to NONE, so a bad value simply plays no attack animation.
        return AttackType.fromId(this.field_6011.method_12789(CURRENT_ATTACK));
    }

    private void castVoidMending(class_3218 world) {
        // Heals 40 in phase one, 48 in phase two and 56 in phase three.
        this.method_6025(HEAL_AMOUNT * this.getPhaseHealMultiplier());
        world.method_65096(class_2398.field_23190, this.method_23317(), this.method_23318() + 6.0, this.method_23321(), 140, 3.8, 2.8, 3.8, 0.08);
        world.method_8396(null, this.method_24515(), class_3417.field_14671, class_3419.field_15251, 1.8f, 0.8f);
    }

    private void castVoidSurge(class_3218 world) {
        // Radius 12, 13.2 or 15 by phase; damage 16, 18.4 or 21.6.
        List<class_3222> players = this.getNearbyPlayers(world, SURGE_RADIUS * this.getPhaseRangeMultiplier());
        float damage = SURGE_DAMAGE * this.getPhaseDamageMultiplier();
        double pushStrength = 1.6 * this.getPhaseSpeedMultiplier();
        for (class_3222 player : players) {
            player.method_64397(world, world.method_48963().method_48831(), damage);
            // The knockback is the horizontal direction from dragon to player, normalised and
            // scaled to 1.6, 1.76 or 2.0 by phase, with a fixed upward part of 0.35.
            class_243 push = player.method_73189().method_1020(this.method_73189()).method_18805(1.0, 0.0, 1.0).method_1029().method_1021(pushStrength);
            player.method_5762(push.field_1352, 0.35, push.field_1350);
        }
        world.method_65096(class_2398.field_23190, this.method_23317(), this.method_23318() + 3.0, this.method_23321(), 120, 2.4, 1.1, 2.4, 0.06);
        world.method_8396(null, this.method_24515(), class_3417.field_14550, class_3419.field_15251, 1.6f, 0.9f);
    }

    private void castVoidRupture(class_3218 world) {
        List<class_3222> players = this.getNearbyPlayers(world, RUPTURE_RADIUS * this.getPhaseRangeMultiplier());
        float damage = RUPTURE_DAMAGE * this.getPhaseDamageMultiplier();
        // Wither lasts 120, 144 or 168 ticks and slowness 80, 96 or 112 by phase; both effects use
        // amplifier 1, or 2 in phase three.
        int witherDuration = Math.round(120.0f * this.getPhaseEffectMultiplier());
        int slowDuration = Math.round(80.0f * this.getPhaseEffectMultiplier());
        int amplifier = this.getPhase() == PHASE_THREE ? 2 : 1;
        for (class_3222 player : players) {
            player.method_64397(world, world.method_48963().method_48831(), damage);
            player.method_6092(new class_1293(class_1294.field_5920, witherDuration, amplifier));
            player.method_6092(new class_1293(class_1294.field_5909, slowDuration, amplifier));
        }
        world.method_65096(class_11978.method_74410(class_2398.field_11216, 1.0f), this.method_23317(), this.method_23318() + 4.5, this.method_23321(), 200, 4.5, 2.2, 4.5, 0.04);
        world.method_8396(null, this.method_24515(), class_3417.field_14934, class_3419.field_15251, 1.7f, 0.7f);
    }

    private void castVoidMeteor(class_3218 world, class_1657 target) {
        // Aims 1.2 blocks above the target's position so fireballs head toward the body rather
        // than the feet.
        class_243 targetPos = target.method_73189().method_1031(0.0, 1.2, 0.0);
        // Phase sets 3, 4 or 5 fireballs with explosion power 4, 5 or 6.
        int meteorCount = switch (this.getPhase()) {
            case 2 -> 4;
            case 3 -> 5;
            default -> 3;
        };
        int explosionPower = switch (this.getPhase()) {
            case 2 -> 5;
            case 3 -> 6;
            default -> 4;
        };
        double speed = 1.4 * this.getPhaseSpeedMultiplier();
        for (int meteorIndex = 0; meteorIndex < meteorCount; ++meteorIndex) {
            // Each fireball spawns within 3 blocks horizontally of the dragon and 7 to 9.5 blocks
            // above it.
            class_243 spawn = this.method_73189().method_1031(this.field_5974.method_43058() * 6.0 - 3.0, 7.0 + this.field_5974.method_43058() * 2.5, this.field_5974.method_43058() * 6.0 - 3.0);
            // Direction is recomputed per fireball from its own spawn point, so all converge on
            // the target at speed 1.4, 1.54 or 1.75.
            class_243 direction = targetPos.method_1020(spawn).method_1029().method_1021(speed);
            class_1674 fireball = new class_1674(world, this, direction, explosionPower);
            fireball.method_5808(spawn.field_1352, spawn.field_1351, spawn.field_1350, this.method_36454(), this.method_36455());
            world.method_8649(fireball);
        }
        world.method_8396(null, this.method_24515(), class_3417.field_15231, class_3419.field_15251, 2.0f, 0.6f);
    }

    private void castVoidSentence(class_3218 world, class_3222 target) {
        class_2338 targetPos = target.method_24515();
        world.method_65096(class_2398.field_11207, target.method_23317(), target.method_23323(0.5), target.method_23321(), 90, 0.6, 1.2, 0.6, 0.03);
        world.method_8396(null, targetPos, class_3417.field_14792, class_3419.field_15251, 2.0f, 0.55f);
        // Deals Float.MAX_VALUE through the source from method_48829; the particles and sound are
        // placed before the hit.
        target.method_64397(world, world.method_48963().method_48829(), Float.MAX_VALUE);
    }

    private void dropVoidEgg(class_3218 world) {
        this.method_5775(world, new class_1799(AlroRioMod.VOID_DRAGON_EGG_ITEM));
        world.method_8396(null, this.method_24515(), class_3417.field_14981, class_3419.field_15251, 1.2f, 0.8f);
    }

    /**
     * Matches players that are alive, not excluded by method_7325 or method_68878, and within
     * range, compared squared to avoid a square root; e.g. range 12 means squared distance at most
     * 144.
     */
    private List<class_3222> getNearbyPlayers(class_3218 world, double range) {
        double rangeSq = range * range;
        return world.method_18766(player -> player.method_5805() && !player.method_7325() && !player.method_68878() && player.method_5858(this) <= rangeSq);
    }

    /**
     * Ids must stay distinct and fit a byte, since they are synced through CURRENT_ATTACK and
     * matched back by fromId; animationTicks of zero means no animation.
     */
    private enum AttackType {
        NONE(0, 0),
        SURGE(1, 0),
        RUPTURE(2, 22),
        METEOR(3, 22),
        SENTENCE(4, 9);

        private final int id;
        private final int animationTicks;

        AttackType(int id, int animationTicks) {
            this.id = id;
            this.animationTicks = animationTicks;
        }

        private static AttackType fromId(int id) {
            for (AttackType attack : AttackType.values()) {
                if (attack.id == id) {
                    return attack;
                }
            }
            return NONE;
        }
    }

    /**
     * Claims both control flags and never ends, so it runs for the dragon's whole life at priority
     * 1.
     */
    private static class VoidDragonFlightGoal extends class_1352 {
        private final VoidDragonEntity dragon;
        private class_243 targetPos;
        private int retargetCooldown;

        private VoidDragonFlightGoal(VoidDragonEntity dragon) {
            this.dragon = dragon;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        public boolean method_6264() {
            return true;
        }

        public boolean method_6266() {
            return true;
        }

        public void method_6268() {
            // With a live target the dragon hovers 6 to 12 blocks above it, rerolled each tick,
            // and moves at 1.2 times the phase speed multiplier.
            class_1309 target = this.dragon.method_5968();
            if (target != null && target.method_5805()) {
                class_243 desired = target.method_73189().method_1031(0.0, 6.0 + this.dragon.field_5974.method_43058() * 6.0, 0.0);
                this.dragon.method_5988().method_6226(target, 10.0f, 10.0f);
                this.dragon.method_5962().method_6239(desired.field_1352, desired.field_1351, desired.field_1350, 1.2 * this.dragon.getPhaseSpeedMultiplier());
                // Squared distance under 16 means within 4 blocks, where a melee attack through
                // method_6121 is made every tick on the server.
                if (this.dragon.method_5858(target) < 16.0 && this.dragon.method_73183() instanceof class_3218 serverWorld) {
                    this.dragon.method_6121(serverWorld, target);
                }
                // Sets the idle retarget delay to 8, 7 or 6 ticks by phase, so after losing a
                // target the dragon keeps its old waypoint briefly unless it has none or is close
                // to it.
                this.retargetCooldown = Math.max(4, (int)(8.0 / this.dragon.getPhaseSpeedMultiplier()));
                return;
            }
            // Without a target, circle the fight origin at a random point above it
            if (this.retargetCooldown-- <= 0 || this.targetPos == null || this.dragon.method_73189().method_1025(this.targetPos) < 9.0) {
                class_2338 origin = this.dragon.getFightOrigin();
                double angle = this.dragon.field_5974.method_43058() * Math.PI * 2;
                // Waypoints lie on a ring 18 to 30 blocks from the block centre of the origin, 16
                // to 24 blocks above it.
                double radius = 18.0 + this.dragon.field_5974.method_43058() * 12.0;
                double x = origin.method_10263() + 0.5 + Math.cos(angle) * radius;
                double z = origin.method_10260() + 0.5 + Math.sin(angle) * radius;
                double y = origin.method_10264() + 16.0 + this.dragon.field_5974.method_43058() * 8.0;
                this.targetPos = new class_243(x, y, z);
                // Holds a waypoint for 20 plus 0..19 ticks in phase one; in phase three 20 divided
                // by 1.25 gives 16 plus 0..19.
                this.retargetCooldown = Math.max(12, (int)(20.0 / this.dragon.getPhaseSpeedMultiplier())) + this.dragon.field_5974.method_43048(20);
            }
            if (this.targetPos != null) {
                this.dragon.method_5962().method_6239(this.targetPos.field_1352, this.targetPos.field_1351, this.targetPos.field_1350, 1.0 * this.dragon.getPhaseSpeedMultiplier());
            }
        }
    }
}
