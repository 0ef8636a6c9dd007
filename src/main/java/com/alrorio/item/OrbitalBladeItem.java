/*
 * Implements a held item that, on the server, runs one of several area abilities; each player
 * picks the ability, and sneaking while using the item cycles through them.
 * activateSelectedAbility works out a target block (the clicked block, else the ray hit, else a
 * point ahead of the eyes) and hands it to a cast method. Most casts act at once on entities near
 * that point. The gravity well and the orbital strike are instead queued in static per-world maps.
 * registerTickHandler must run once so an end-of-world-tick hook can advance those queues and a
 * server-stop hook can empty them. The orbital strike charges for 100 ticks, pulling and erasing
 * nearby living entities, then descends layer by layer, carving a 36-block-radius disc on each
 * layer and cracking the ground around the rim.
 */
package com.alrorio.item;

import com.alrorio.ability.OrbitalAbility;
import com.alrorio.network.OrbitalStrikeVfxPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5321;

/**
 * All ability logic and state is static; the constructor is the only instance member, so every
 * stack of this item shares the queues and the per-player selection map.
 */
public class OrbitalBladeItem extends class_1792 {
	/**
	 * Passed straight to the class_1674 constructor as its power argument by the one-argument
	 * shootMeteorFireball overload.
	 */
	private static final int FIREBALL_EXPLOSION_POWER = 20;
	private static final double FIREBALL_SPEED = 1.85;
	/**
	 * Dash tuning. The player is stepped at most EXPLOSIVE_DASH_RANGE in EXPLOSIVE_DASH_STEP
	 * increments, which is 30 steps (10.5 / 0.35). The launch speed is EXPLOSIVE_DASH_SPEED,
	 * scaled by the air multiplier and by the travel ratio.
	 */
	private static final double EXPLOSIVE_DASH_SPEED = 3.4;
	private static final double EXPLOSIVE_DASH_RANGE = 10.5;
	private static final double EXPLOSIVE_DASH_STEP = 0.35;
	private static final double EXPLOSIVE_DASH_AIR_SPEED_MULTIPLIER = 1.18;
	private static final double EXPLOSIVE_DASH_MOMENTUM_BLEND = 0.45;
	private static final double EXPLOSIVE_DASH_BLOCKED_NUDGE_MULTIPLIER = 0.45;
	private static final double EXPLOSIVE_DASH_TARGET_TUNNEL_RADIUS = 1.75;
	private static final double EXPLOSIVE_DASH_BLAST_RADIUS = 3.2;
	private static final float EXPLOSIVE_DASH_DAMAGE = 18.0f;
	/**
	 * The well is decremented before it is tested, so it detonates on the 24th world tick after
	 * the cast, counting the first tick it is ticked.
	 */
	private static final int GRAVITY_WELL_DELAY_TICKS = 24;
	private static final double GRAVITY_WELL_DAMAGE_RADIUS = 7.0;
	private static final float GRAVITY_WELL_DAMAGE = 16.0f;
	private static final int GRAVITY_WELL_SLOW_TICKS = 70;
	private static final int GRAVITY_WELL_SLOW_AMPLIFIER = 1;
	/**
	 * Damage falls linearly from 24 at the center to 10 at 11 blocks. Targets within 3.25 blocks
	 * take 4 more and get method_5639(4.0f).
	 */
	private static final double SUPERNOVA_RADIUS = 11.0;
	private static final double SUPERNOVA_CORE_RADIUS = 3.25;
	private static final float SUPERNOVA_CORE_DAMAGE = 24.0f;
	private static final float SUPERNOVA_EDGE_DAMAGE = 10.0f;
	private static final int SUPERNOVA_WEAKNESS_TICKS = 70;
	private static final int SUPERNOVA_WEAKNESS_AMPLIFIER = 1;
	private static final class_2390 SUPERNOVA_CORE_PARTICLE = new class_2390(
			0xFFF4B8,
			2.6f
	);
	private static final class_2390 SUPERNOVA_RING_PARTICLE = new class_2390(
			0xFF7E2F,
			1.8f
	);
	/**
	 * The first target is searched within 14 blocks of the cast point and each next one within 8
	 * blocks of the previous hit, for at most 6 hits. Damage per hit runs 13.5, 12.3, 11.1, 9.9,
	 * 8.7, 7.5, so the 6.0 floor in castChainLightning is never reached at this cap.
	 */
	private static final double CHAIN_LIGHTNING_START_RADIUS = 14.0;
	private static final double CHAIN_LIGHTNING_JUMP_RADIUS = 8.0;
	private static final int CHAIN_LIGHTNING_MAX_TARGETS = 6;
	private static final float CHAIN_LIGHTNING_DAMAGE = 13.5f;
	/**
	 * Half-side of the query cube, not a sphere radius, so targets up to about 62 blocks away
	 * diagonally (36 × √3) are included.
	 */
	private static final double STARFALL_SENTENCE_RADIUS = 36.0;
	private static final int STARFALL_BEAM_STEP = 2;
	private static final class_2390 STARFALL_BEAM_PARTICLE = new class_2390(
			0xFFD992,
			1.8f
	);
	private static final class_2390 STARFALL_MARKER_PARTICLE = new class_2390(
			0xFF4A4A,
			1.2f
	);
	/**
	 * Carving starts ORBITAL_CORE_RADIUS layers above the target's Y. ORBITAL_SURFACE_RADIUS is
	 * both the radius of each carved disc and the distance at which the ground cracks begin.
	 */
	private static final int ORBITAL_CORE_RADIUS = 6;
	private static final int ORBITAL_SURFACE_RADIUS = 36;
	private static final int ORBITAL_CARVE_START_OFFSET = ORBITAL_CORE_RADIUS;
	/**
	 * Length of the targeting phase. It is also the denominator of charge progress, so progress
	 * runs from 0.0 on the first targeting tick toward 1.0.
	 */
	private static final int ORBITAL_DELAY_TICKS = 100;
	private static final int ORBITAL_PARTICLE_STEP = 4;
	private static final int ORBITAL_BEAM_STEP = 2;
	/**
	 * Number of layers the beam descends per tick; a column of 384 layers takes 128 ticks to
	 * finish.
	 */
	private static final int ORBITAL_STRIKE_STEP = 3;
	private static final int ORBITAL_CRACK_COUNT = 12;
	private static final class_2390 ORBITAL_TARGETING_PARTICLE = new class_2390(
			0xFF3030,
			1.45f
	);
	private static final class_2390 ORBITAL_TARGETING_CORE_PARTICLE = new class_2390(
			0xFFFFB0B0,
			1.35f
	);
	private static final class_2390 ORBITAL_STRIKE_PARTICLE = new class_2390(
			0xFFFF1A1A,
			2.35f
	);
	private static final class_2390 ORBITAL_STRIKE_GLOW_PARTICLE = new class_2390(
			0xFF9E0000,
			2.8f
	);
	private static final class_2390 ORBITAL_STRIKE_CORE_PARTICLE = new class_2390(
			0xFFFFE4E4,
			3.0f
	);
	private static final class_2390 ORBITAL_SCORCH_PARTICLE = new class_2390(
			0x8C130D,
			1.3f
	);
	/**
	 * Pull tuning. Strength is (0.10 + closeness × 0.46) × phaseMultiplier, and closeness goes
	 * from 0 at 50 blocks to 1 at the center. Anything whose body center lies within
	 * ORBITAL_KILL_RADIUS is erased on every tick instead of pulled.
	 */
	private static final double ORBITAL_PULL_RADIUS = 50.0;
	private static final double ORBITAL_KILL_RADIUS = 5.0;
	private static final double ORBITAL_PULL_BASE_STRENGTH = 0.10;
	private static final double ORBITAL_PULL_DISTANCE_STRENGTH = 0.46;
	private static final double ORBITAL_PULL_VERTICAL_SCALE = 0.82;
	private static final double ORBITAL_PULL_VERTICAL_LIFT = 0.045;

	/**
	 * These static maps are shared by all worlds and players. Pending lists are keyed by world, so
	 * each world's tick advances only its own entries, and a list is removed once it drains. They
	 * are emptied when the server stops, so nothing resumes in the next world loaded.
	 */
	private static final Map<class_5321<class_1937>, List<PendingOrbitalStrike>> PENDING_ORBITAL_STRIKES = new HashMap<>();
	private static final Map<class_5321<class_1937>, List<PendingGravityWell>> PENDING_GRAVITY_WELLS = new HashMap<>();
	/**
	 * Keyed by player UUID. A missing entry means METEOR_LANCE, and the server-stop hook does not
	 * clear this map, unlike the two pending maps.
	 */
	private static final Map<UUID, OrbitalAbility> PLAYER_SELECTED_ABILITIES = new HashMap<>();

	public OrbitalBladeItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Call exactly once during mod initialization. Each call registers another listener, so a
	 * second call would advance every queue twice per world tick.
	 */
	public static void registerTickHandler() {
		ServerTickEvents.END_WORLD_TICK.register(OrbitalBladeItem::tickWorldAbilities);
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
			PENDING_ORBITAL_STRIKES.clear();
			PENDING_GRAVITY_WELLS.clear();
		});
	}

	/**
	 * Resolves the index through OrbitalAbility.byIndex, stores the result, and tells the player
	 * through method_7353, using the message key with the ability's translationKey as its
	 * argument.
	 */
	public static void setSelectedAbility(class_1657 player, int abilityIndex) {
		OrbitalAbility ability = OrbitalAbility.byIndex(abilityIndex);
		PLAYER_SELECTED_ABILITIES.put(player.method_5667(), ability);
		player.method_7353(
				class_2561.method_43469("message.alrorio.selected_ability", class_2561.method_43471(ability.translationKey())),
				true
		);
	}

	/**
	 * Used without a clicked block, so the target passed on is null and activateSelectedAbility
	 * falls back to resolveTargetPos.
	 */
	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return activateSelectedAbility(world, user, user.method_5998(hand), null);
	}

	/**
	 * Block-use path. With no player in the context it returns field_5811 and does nothing;
	 * otherwise the clicked block from method_8037 becomes the explicit target.
	 */
	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1657 player = context.method_8036();
		if (player == null) {
			return class_1269.field_5811;
		}

		return activateSelectedAbility(context.method_8045(), player, context.method_8041(), context.method_8037());
	}

	/**
	 * The order of checks matters. The sneak check comes first, so sneaking never casts. The
	 * method_8608 side only returns field_5812, so all effects and queue changes happen on the
	 * server. The method_7357 check comes before dispatch, so a stack that is blocked there queues
	 * nothing and gets no new cooldown.
	 */
	private static class_1269 activateSelectedAbility(class_1937 world, class_1657 user, class_1799 stack, class_2338 explicitTarget) {
		// Sneaking cycles through the abilities instead of casting
		if (user.method_5715()) {
			// Cycling runs only on the server, but both sides report field_5812, so the two sides
			// agree that the use succeeded.
			if (!world.method_8608()) {
				cycleSelectedAbility(user);
			}
			return class_1269.field_5812;
		}

		if (world.method_8608()) {
			return class_1269.field_5812;
		}

		if (user.method_7357().method_7904(stack)) {
			return class_1269.field_5814;
		}

		class_3218 serverWorld = (class_3218) world;
		OrbitalAbility selectedAbility = getSelectedAbility(user);
		// A clicked block always wins over the aim point. Abilities that act around the user
		// (meteor, shockwave, regen, dash) ignore this target.
		class_2338 target = explicitTarget != null ? explicitTarget.method_10062() : resolveTargetPos(user);
		// Enum constants map to these cast methods: FROST_BIND runs the void supernova,
		// FIREBALL_VOLLEY the explosive dash, TRI_STRIKE chain lightning, VOID_PULL the gravity
		// well. Every branch yields true, including casts that find no target.
		boolean activated = switch (selectedAbility) {
			case METEOR_LANCE -> {
				shootMeteorFireball(serverWorld, user);
				yield true;
			}
			case ORBITAL_STRIKE -> {
				scheduleOrbitalStrike(serverWorld, target);
				yield true;
			}
			case SUNFLARE -> {
				castSunflare(serverWorld, target);
				yield true;
			}
			case VOID_PULL -> {
				castGravityWell(serverWorld, target);
				yield true;
			}
			case SHOCKWAVE -> {
				castShockwave(serverWorld, user);
				yield true;
			}
			case FROST_BIND -> {
				castVoidSupernova(serverWorld, target);
				yield true;
			}
			case REGEN_BURST -> {
				castRegenBurst(serverWorld, user);
				yield true;
			}
			case FIREBALL_VOLLEY -> {
				castExplosiveDash(serverWorld, user);
				yield true;
			}
			case TRI_STRIKE -> {
				castChainLightning(serverWorld, target);
				yield true;
			}
			case STARFALL_SENTENCE -> {
				castStarfallSentence(serverWorld, user, target);
				yield true;
			}
		};

		if (!activated) {
			return class_1269.field_5814;
		}

		// The cooldown length comes from the ability itself. An ability with zero cooldownTicks
		// leaves the stack free for the next use.
		if (selectedAbility.cooldownTicks() > 0) {
			user.method_7357().method_62835(stack, selectedAbility.cooldownTicks());
		}

		return class_1269.field_5812;
	}

	private static OrbitalAbility getSelectedAbility(class_1657 player) {
		return PLAYER_SELECTED_ABILITIES.getOrDefault(player.method_5667(), OrbitalAbility.METEOR_LANCE);
	}

	private static void cycleSelectedAbility(class_1657 player) {
		OrbitalAbility currentAbility = getSelectedAbility(player);
		// Wraps to the first ability: if count() is 10, index 9 becomes (9 + 1) % 10 = 0.
		// setSelectedAbility then stores it and sends the message.
		int nextAbilityIndex = (currentAbility.index() + 1) % OrbitalAbility.count();
		setSelectedAbility(player, nextAbilityIndex);
	}

	private static class_2338 resolveTargetPos(class_1657 user) {
		// Reach is 96 blocks. Only a result whose type is field_1332 counts as a block hit; any
		// other result uses the fallback below.
		class_239 hitResult = user.method_5745(96.0, 1.0f, false);
		if (hitResult.method_17783() == class_239.class_240.field_1332) {
			return ((class_3965) hitResult).method_17777().method_10062();
		}

		// Nothing hit: aim at a point 24 blocks along the view direction
		class_243 fallbackTarget = user.method_33571().method_1019(user.method_5828(1.0f).method_1021(24.0));
		return class_2338.method_49638(fallbackTarget);
	}

	/**
	 * Runs once per world per tick, with that world as argument. Strikes advance before wells, and
	 * each touches only the list under this world's key.
	 */
	private static void tickWorldAbilities(class_3218 world) {
		tickPendingStrikes(world);
		tickPendingGravityWells(world);
	}

	/**
	 * Applies method_5639(6.0f) to every class_1308 that getNearbyMobs returns within a cube of
	 * half-side 8. The corners reach about 13.9 blocks away (8√3), since no distance check
	 * follows.
	 */
	private static void castSunflare(class_3218 world, class_2338 target) {
		class_243 center = class_243.method_24953(target);
		List<class_1308> mobs = getNearbyMobs(world, center, 8.0);
		for (class_1308 mob : mobs) {
			mob.method_5639(6.0f);
		}

		world.method_65096(
				class_2398.field_11240,
				center.field_1352,
				center.field_1351 + 0.1,
				center.field_1350,
				60,
				2.8,
				0.35,
				2.8,
				0.01
		);
		world.method_8396(
				null,
				target,
				class_3417.field_15013,
				class_3419.field_15248,
				1.4f,
				0.7f
		);
	}

	/**
	 * Queues a well for 24 ticks under this world's key and plays the opening particles and sound
	 * at once; the damage comes later from detonateGravityWell.
	 */
	private static void castGravityWell(class_3218 world, class_2338 target) {
		PENDING_GRAVITY_WELLS.computeIfAbsent(world.method_27983(), ignored -> new ArrayList<>())
				.add(new PendingGravityWell(target.method_10062(), GRAVITY_WELL_DELAY_TICKS));

		class_243 center = class_243.method_24953(target);
		world.method_65096(
				class_2398.field_23190,
				center.field_1352,
				center.field_1351,
				center.field_1350,
				24,
				0.6,
				0.5,
				0.6,
				0.04
		);
		world.method_8396(
				null,
				target,
				class_3417.field_15155,
				class_3419.field_15248,
				1.2f,
				0.72f
		);
	}

	/**
	 * Each tick every queued well animates, then counts down. At zero it detonates and leaves the
	 * list through the iterator, so removal during iteration is allowed. An emptied list is
	 * dropped from the map, so the next tick returns early on null.
	 */
	private static void tickPendingGravityWells(class_3218 world) {
		List<PendingGravityWell> pendingWells = PENDING_GRAVITY_WELLS.get(world.method_27983());
		if (pendingWells == null || pendingWells.isEmpty()) {
			return;
		}

		Iterator<PendingGravityWell> iterator = pendingWells.iterator();
		while (iterator.hasNext()) {
			PendingGravityWell well = iterator.next();
			animateGravityWellCharge(world, well);
			well.ticksRemaining--;
			if (well.ticksRemaining > 0) {
				continue;
			}

			detonateGravityWell(world, well.center);
			iterator.remove();
		}

		if (pendingWells.isEmpty()) {
			PENDING_GRAVITY_WELLS.remove(world.method_27983());
		}
	}

	private static void animateGravityWellCharge(class_3218 world, PendingGravityWell well) {
		class_243 center = class_243.method_24953(well.center);
		// Pulse spread is 0.35 + sin(elapsed × 0.5) × 0.14, so it swings between 0.21 and 0.49. On
		// the first tick, elapsed is 0 and the spread is exactly 0.35.
		double pulse = 0.35 + Math.sin((GRAVITY_WELL_DELAY_TICKS - well.ticksRemaining) * 0.5) * 0.14;
		world.method_65096(class_2398.field_23190, center.field_1352, center.field_1351, center.field_1350, 8, pulse, 0.5, pulse, 0.01);
		world.method_65096(class_2398.field_11251, center.field_1352, center.field_1351, center.field_1350, 5, pulse * 0.7, 0.3, pulse * 0.7, 0.01);
	}

	/**
	 * Hits every class_1308 in a cube of half-side 7 with 16 damage and a 70-tick class_1293
	 * effect, then pushes it outward. Damage and the effect land even on a mob at the exact
	 * center, which only misses the push.
	 */
	private static void detonateGravityWell(class_3218 world, class_2338 centerPos) {
		class_243 center = class_243.method_24953(centerPos);
		List<class_1308> mobs = getNearbyMobs(world, center, GRAVITY_WELL_DAMAGE_RADIUS);
		for (class_1308 mob : mobs) {
			mob.method_64397(world, world.method_48963().method_48831(), GRAVITY_WELL_DAMAGE);
			mob.method_6092(new class_1293(class_1294.field_5909, GRAVITY_WELL_SLOW_TICKS, GRAVITY_WELL_SLOW_AMPLIFIER));

			class_243 away = new class_243(mob.method_23317(), mob.method_23318(), mob.method_23321()).method_1020(center);
			if (away.method_1027() <= 0.0001) {
				continue;
			}

			// Only the X and Z of the 1.05-long unit vector are used, and Y is replaced by a fixed
			// 0.24 lift. A mob mostly above or below the center therefore gets a smaller
			// horizontal push.
			class_243 knockback = away.method_1029().method_1021(1.05);
			mob.method_18799(mob.method_18798().method_1031(knockback.field_1352, 0.24, knockback.field_1350));
		}

		world.method_65096(class_2398.field_11236, center.field_1352, center.field_1351, center.field_1350, 4, 0.2, 0.2, 0.2, 0.0);
		world.method_65096(class_2398.field_23190, center.field_1352, center.field_1351, center.field_1350, 95, 1.5, 0.9, 1.5, 0.12);
		world.method_65096(class_2398.field_11251, center.field_1352, center.field_1351, center.field_1350, 55, 1.0, 0.6, 1.0, 0.05);
		world.method_8396(
				null,
				centerPos,
				class_3417.field_14956,
				class_3419.field_15248,
				1.35f,
				0.72f
		);
	}

	/**
	 * Pushes every class_1308 within a cube of half-side 10 around the user's feet by 1.15
	 * horizontally plus 0.42 upward. The direction ignores height, so a mob 4 blocks east and 3
	 * above is pushed straight east.
	 */
	private static void castShockwave(class_3218 world, class_1657 user) {
		class_243 origin = new class_243(user.method_23317(), user.method_23318(), user.method_23321());
		List<class_1308> mobs = getNearbyMobs(world, origin, 10.0);
		for (class_1308 mob : mobs) {
			class_243 delta = new class_243(mob.method_23317(), mob.method_23318(), mob.method_23321()).method_1020(origin);
			double horizontalDistance = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350);
			// A mob within 0.05 blocks horizontally, for example one standing directly above, has
			// no defined outward direction and gets no push.
			if (horizontalDistance < 0.05) {
				continue;
			}

			class_243 push = new class_243(delta.field_1352 / horizontalDistance, 0.0, delta.field_1350 / horizontalDistance).method_1021(1.15);
			mob.method_18799(mob.method_18798().method_1031(push.field_1352, 0.42, push.field_1350));
		}

		world.method_65096(class_2398.field_11227, origin.field_1352, origin.field_1351 + 1.0, origin.field_1350, 30, 1.6, 0.25, 1.6, 0.0);
		world.method_8396(
				null,
				user.method_24515(),
				class_3417.field_14550,
				class_3419.field_15248,
				1.0f,
				1.2f
		);
	}

	/**
	 * Queries a cube, then keeps only mobs whose body center (feet Y plus half of method_17682)
	 * lies within 11 blocks. Example: at distance 5.5 the ratio is 0.5, damage is 24 − 14 × 0.5 =
	 * 17, horizontal force is 1.4 and vertical force is 0.36.
	 */
	private static void castVoidSupernova(class_3218 world, class_2338 target) {
		class_243 center = class_243.method_24953(target);
		List<class_1308> mobs = getNearbyMobs(world, center, SUPERNOVA_RADIUS);
		for (class_1308 mob : mobs) {
			class_243 mobCenter = new class_243(mob.method_23317(), mob.method_23318() + mob.method_17682() * 0.5, mob.method_23321());
			class_243 delta = mobCenter.method_1020(center);
			double distance = delta.method_1033();
			if (distance > SUPERNOVA_RADIUS) {
				continue;
			}

			// Damage falls off linearly from the core value to the edge value
			double distanceRatio = Math.min(1.0, distance / SUPERNOVA_RADIUS);
			float damage = (float) (SUPERNOVA_CORE_DAMAGE - (SUPERNOVA_CORE_DAMAGE - SUPERNOVA_EDGE_DAMAGE) * distanceRatio);
			// Core bonus example: at distance 2 the base damage is 24 − 14 × 2/11 ≈ 21.45, and the
			// bonus raises it to about 25.45.
			if (distance <= SUPERNOVA_CORE_RADIUS) {
				damage += 4.0f;
				mob.method_5639(4.0f);
			}
			mob.method_64397(world, world.method_48963().method_48831(), damage);
			mob.method_6092(new class_1293(class_1294.field_5911, SUPERNOVA_WEAKNESS_TICKS, SUPERNOVA_WEAKNESS_AMPLIFIER));

			class_243 launchDirection;
			// A mob almost exactly at the center has no usable direction, so it is sent along a
			// random horizontal angle from the world's random source.
			if (distance < 0.05) {
				double angle = world.method_8409().method_43058() * Math.PI * 2.0;
				launchDirection = new class_243(Math.cos(angle), 0.0, Math.sin(angle));
			} else {
				launchDirection = delta.method_1029();
			}

			double horizontalForce = 0.9 + (1.0 - distanceRatio) * 1.0;
			// The extra lift applies only inside the core radius: at distance 2 it is 0.36 + 1.25
			// × 0.08 = 0.46, and outside 3.25 it stays at 0.36.
			double verticalForce = 0.36 + Math.max(0.0, (SUPERNOVA_CORE_RADIUS - distance) * 0.08);
			mob.method_18799(mob.method_18798().method_1031(
					launchDirection.field_1352 * horizontalForce,
					verticalForce,
					launchDirection.field_1350 * horizontalForce
			));
		}

		spawnSupernovaEffect(world, center);
		world.method_8396(
				null,
				target,
				class_3417.field_38830,
				class_3419.field_15248,
				1.75f,
				1.2f
		);
		world.method_8396(
				null,
				target,
				class_3417.field_14956,
				class_3419.field_15248,
				1.35f,
				0.8f
		);
	}

	/**
	 * Visual only. A central burst of five particle types is followed by three rings at radii 2.8,
	 * 5.2 and 7.8, each a little higher than the one inside it.
	 */
	private static void spawnSupernovaEffect(class_3218 world, class_243 center) {
		world.method_65096(class_2398.field_11236, center.field_1352, center.field_1351, center.field_1350, 8, 0.35, 0.35, 0.35, 0.02);
		world.method_65096(SUPERNOVA_CORE_PARTICLE, center.field_1352, center.field_1351, center.field_1350, 36, 0.45, 0.45, 0.45, 0.02);
		world.method_65096(class_2398.field_11240, center.field_1352, center.field_1351, center.field_1350, 80, 0.9, 0.7, 0.9, 0.02);
		world.method_65096(class_2398.field_11207, center.field_1352, center.field_1351, center.field_1350, 40, 0.7, 0.5, 0.7, 0.03);
		world.method_65096(class_2398.field_23190, center.field_1352, center.field_1351, center.field_1350, 55, 0.95, 0.6, 0.95, 0.05);

		spawnSupernovaRing(world, center, 2.8, 0.15, 42);
		spawnSupernovaRing(world, center, 5.2, 0.35, 56);
		spawnSupernovaRing(world, center, 7.8, 0.55, 68);
	}

	/**
	 * Points are evenly spaced around the circle, and sin(4 × angle) × 0.18 gives the ring four
	 * vertical crests. Every fourth index adds one more particle, so 42 points give 11 accents (0,
	 * 4, …, 40).
	 */
	private static void spawnSupernovaRing(class_3218 world, class_243 center, double radius, double yOffset, int points) {
		for (int i = 0; i < points; i++) {
			double angle = (Math.PI * 2.0 * i) / points;
			double ripple = Math.sin(angle * 4.0) * 0.18;
			double x = center.field_1352 + Math.cos(angle) * radius;
			double y = center.field_1351 + yOffset + ripple;
			double z = center.field_1350 + Math.sin(angle) * radius;
			world.method_65096(SUPERNOVA_RING_PARTICLE, x, y, z, 1, 0.02, 0.02, 0.02, 0.0);

			if ((i & 3) == 0) {
				world.method_65096(class_2398.field_11207, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	/**
	 * Calls method_6025(12.0f) on the user, with particles at chest height and a sound; no other
	 * entity is touched.
	 */
	private static void castRegenBurst(class_3218 world, class_1657 user) {
		user.method_6025(12.0f);
		world.method_65096(
				class_2398.field_11201,
				user.method_23317(),
				user.method_23318() + 1.1,
				user.method_23321(),
				14,
				0.42,
				0.25,
				0.42,
				0.0
		);
		world.method_65096(
				class_2398.field_11211,
				user.method_23317(),
				user.method_23318() + 1.1,
				user.method_23321(),
				32,
				0.7,
				0.45,
				0.7,
				0.03
		);
		world.method_8396(
				null,
				user.method_24515(),
				class_3417.field_14709,
				class_3419.field_15248,
				0.9f,
				1.4f
		);
	}

	/**
	 * The sweep box and eye position are taken before performForwardDash moves the player, so
	 * targets are measured from where the dash started. A zero look vector falls back to +Z so
	 * that normalization has a direction.
	 */
	private static void castExplosiveDash(class_3218 world, class_1657 user) {
		class_243 dashDirection = user.method_5828(1.0f).method_1029();
		if (dashDirection.method_1027() < 0.0001) {
			dashDirection = new class_243(0.0, 0.0, 1.0);
		}

		class_243 eyePos = user.method_33571();
		class_238 sweepBox = user.method_5829()
				.method_18804(dashDirection.method_1021(EXPLOSIVE_DASH_RANGE))
				.method_1014(1.35);
		double dashDistance = performForwardDash(world, user, dashDirection);
		// A mob counts if its projection on the dash line lies between 0 and the moved distance
		// plus 1.2. Example: a 7.0-block dash gives reach 8.2, and even a fully blocked dash still
		// reaches 1.2.
		double impactReach = Math.max(1.2, dashDistance + 1.2);

		// Pick the closest mob inside the tunnel along the dash path
		class_1308 impactTarget = null;
		double closestDistance = Double.MAX_VALUE;
		List<class_1308> sweptMobs = world.method_8390(
			class_1308.class,
			sweepBox,
			candidate -> candidate.method_5805() && !candidate.method_7325()
		);

		for (class_1308 mob : sweptMobs) {
			class_243 toMob = new class_243(mob.method_23317(), mob.method_23318(), mob.method_23321()).method_1020(eyePos);
			double projection = toMob.method_1026(dashDirection);
			if (projection < 0.0 || projection > impactReach) {
				continue;
			}

			// Squared distance from the mob to the dash line, compared with 1.75² = 3.0625. A mob
			// 1.5 blocks off the line (2.25) is inside the tunnel.
			double lateralDistanceSquared = toMob.method_1020(dashDirection.method_1021(projection)).method_1027();
			if (lateralDistanceSquared > EXPLOSIVE_DASH_TARGET_TUNNEL_RADIUS * EXPLOSIVE_DASH_TARGET_TUNNEL_RADIUS) {
				continue;
			}

			// Among the mobs that qualify, the one nearest the starting eye position wins, not the
			// one nearest the landing point.
			double distanceSquared = eyePos.method_1028(mob.method_23317(), mob.method_23318(), mob.method_23321());
			if (distanceSquared < closestDistance) {
				closestDistance = distanceSquared;
				impactTarget = mob;
			}
		}

		// No target: only the sound and smoke play, and the extra puff appears only if the player
		// actually moved. The ability still returns true upstream, so the cooldown applies anyway.
		if (impactTarget == null) {
			world.method_8396(
				null,
				user.method_24515(),
				class_3417.field_14550,
				class_3419.field_15248,
				1.1f,
				1.1f
			);
			world.method_65096(
				class_2398.field_11204,
				user.method_23317(),
				user.method_23318() + 0.8,
				user.method_23321(),
				20,
				0.45,
				0.25,
				0.45,
				0.02
			);
			if (dashDistance > 0.01) {
				world.method_65096(
					class_2398.field_11227,
					user.method_23317(),
					user.method_23318() + 1.0,
					user.method_23321(),
					6,
					0.35,
					0.15,
					0.35,
					0.0
				);
			}
			return;
		}

		class_243 impactCenter = new class_243(
			impactTarget.method_23317(),
			impactTarget.method_23318() + impactTarget.method_17682() * 0.5,
			impactTarget.method_23321()
		);

		// Every class_1308 in a cube of half-side 3.2 around the target's body center, the target
		// included, takes 18 damage and a 1.15 outward push with 0.35 lift.
		List<class_1308> affected = getNearbyMobs(world, impactCenter, EXPLOSIVE_DASH_BLAST_RADIUS);
		for (class_1308 mob : affected) {
			mob.method_64397(world, world.method_48963().method_48831(), EXPLOSIVE_DASH_DAMAGE);
			class_243 knockbackDirection = new class_243(mob.method_23317(), mob.method_23318(), mob.method_23321()).method_1020(impactCenter);
			if (knockbackDirection.method_1027() > 0.0001) {
				class_243 knockback = knockbackDirection.method_1029().method_1021(1.15);
				mob.method_18799(mob.method_18798().method_1031(knockback.field_1352, 0.35, knockback.field_1350));
			}
		}

		world.method_65096(
			class_2398.field_11236,
			impactCenter.field_1352,
			impactCenter.field_1351,
			impactCenter.field_1350,
			3,
			0.35,
			0.2,
			0.35,
			0.0
		);
		world.method_65096(
			class_2398.field_11240,
			impactCenter.field_1352,
			impactCenter.field_1351,
			impactCenter.field_1350,
			36,
			0.75,
			0.35,
			0.75,
			0.02
		);
		world.method_65096(
			class_2398.field_11251,
			impactCenter.field_1352,
			impactCenter.field_1351,
			impactCenter.field_1350,
			28,
			0.75,
			0.35,
			0.75,
			0.02
		);
		world.method_8396(
			null,
			user.method_24515(),
			class_3417.field_15013,
			class_3419.field_15248,
			1.15f,
			0.95f
		);
	}

	/**
	 * Slides a copy of the bounding box forward in 0.35-block steps and stops at the first step
	 * whose box method_8587 rejects. It returns the distance covered, which is a multiple of 0.35
	 * between 0 and 10.5. The epsilon lets the 30th step pass despite floating-point accumulation.
	 */
	private static double performForwardDash(class_3218 world, class_1657 user, class_243 dashDirection) {
		class_238 currentBox = user.method_5829();
		double movedDistance = 0.0;
		class_243 step = dashDirection.method_1021(EXPLOSIVE_DASH_STEP);

		// Advance the bounding box step by step until it would collide
		while (movedDistance + EXPLOSIVE_DASH_STEP <= EXPLOSIVE_DASH_RANGE + 0.000001) {
			class_238 nextBox = currentBox.method_989(step.field_1352, step.field_1351, step.field_1350);
			if (!world.method_8587(user, nextBox)) {
				break;
			}

			currentBox = nextBox;
			movedDistance += EXPLOSIVE_DASH_STEP;
		}

		double speedMultiplier = user.method_24828() ? 1.0 : EXPLOSIVE_DASH_AIR_SPEED_MULTIPLIER;
		// Travel ratio example: on the ground after 3.5 blocks, max(0.45, 0.333) = 0.45, giving a
		// speed of 3.4 × 0.45 = 1.53. A full 10.5-block dash in the air gives 3.4 × 1.18 × 1 ≈
		// 4.01. A dash blocked at the first step uses 0.45.
		double travelRatio = movedDistance > 0.0
			? Math.max(EXPLOSIVE_DASH_MOMENTUM_BLEND, movedDistance / EXPLOSIVE_DASH_RANGE)
			: EXPLOSIVE_DASH_BLOCKED_NUDGE_MULTIPLIER;
		// The existing velocity is scaled by 0.45 and added, so a moving player keeps part of
		// their momentum in the launch vector.
		class_243 carriedMomentum = user.method_18798().method_1021(EXPLOSIVE_DASH_MOMENTUM_BLEND);
		class_243 launchVelocity = carriedMomentum.method_1019(
			dashDirection.method_1021(EXPLOSIVE_DASH_SPEED * speedMultiplier * travelRatio)
		);

		// If the player moved, the position is set along the direction by the moved distance and
		// the velocity is replaced. If not, the position stays and the vector goes to method_5762
		// instead.
		if (movedDistance > 0.0) {
			user.method_5859(
				user.method_23317() + dashDirection.field_1352 * movedDistance,
				user.method_23318() + dashDirection.field_1351 * movedDistance,
				user.method_23321() + dashDirection.field_1350 * movedDistance
			);
			user.method_18800(launchVelocity.field_1352, launchVelocity.field_1351, launchVelocity.field_1350);
		} else {
			user.method_5762(launchVelocity.field_1352, launchVelocity.field_1351, launchVelocity.field_1350);
		}

		return movedDistance;
	}

	/**
	 * Chains from the mob nearest the target block to nearby unhit mobs, drawing a particle arc
	 * for each jump. With no mob within 14 blocks it only fizzles with particles and a sound.
	 */
	private static void castChainLightning(class_3218 world, class_2338 target) {
		class_243 castPoint = class_243.method_24953(target);
		class_1308 currentTarget = findClosestMob(world, castPoint, CHAIN_LIGHTNING_START_RADIUS, null);
		if (currentTarget == null) {
			world.method_65096(class_2398.field_29644, castPoint.field_1352, castPoint.field_1351 + 0.1, castPoint.field_1350, 18, 0.3, 0.25, 0.3, 0.01);
			world.method_8396(
					null,
					target,
					class_3417.field_19199,
					class_3419.field_15248,
					0.7f,
					1.1f
			);
			return;
		}

		// UUIDs already hit are excluded from later searches, so the chain never returns to an
		// earlier target and ends when no new mob is within 8 blocks.
		Set<UUID> struck = new HashSet<>();
		class_243 lastPoint = castPoint;
		int jumps = 0;

		while (currentTarget != null && jumps < CHAIN_LIGHTNING_MAX_TARGETS) {
			class_243 targetPoint = new class_243(
					currentTarget.method_23317(),
					currentTarget.method_23318() + currentTarget.method_17682() * 0.5,
					currentTarget.method_23321()
			);

			spawnLightningArc(world, lastPoint, targetPoint);
			// Example: the fourth hit (jumps = 3) deals 13.5 − 3.6 = 9.9.
			float damage = Math.max(6.0f, CHAIN_LIGHTNING_DAMAGE - jumps * 1.2f);
			currentTarget.method_64397(world, world.method_48963().method_48831(), damage);
			currentTarget.method_18799(currentTarget.method_18798().method_1031(0.0, 0.28, 0.0));
			world.method_65096(class_2398.field_29644, targetPoint.field_1352, targetPoint.field_1351, targetPoint.field_1350, 12, 0.2, 0.2, 0.2, 0.0);

			struck.add(currentTarget.method_5667());
			lastPoint = targetPoint;
			jumps++;
			currentTarget = findClosestMob(world, lastPoint, CHAIN_LIGHTNING_JUMP_RADIUS, struck);
		}

		world.method_8396(
				null,
				target,
				class_3417.field_14956,
				class_3419.field_15248,
				1.1f,
				1.25f
		);
	}

	private static void castStarfallSentence(class_3218 world, class_1657 user, class_2338 target) {
		class_243 center = class_243.method_24953(target);
		// The list is built from every class_1309 in a cube of half-side 36 except the user, so
		// other players are included. It is collected before any effect runs.
		List<class_1309> targets = getNearbyLivingTargets(world, center, STARFALL_SENTENCE_RADIUS, user);
		spawnStarfallMarker(world, center);

		world.method_8396(
			null,
			target,
			class_3417.field_14981,
			class_3419.field_15248,
			1.8f,
			0.85f
		);
		world.method_8396(
			null,
			target,
			class_3417.field_14703,
			class_3419.field_15248,
			1.45f,
			0.55f
		);

		// Each target gets its own beam first, then loses its equipment through shatterArmor, then
		// goes through eraseTarget; that order lets the armor be taken before the kill.
		for (class_1309 living : targets) {
			class_243 impactPoint = new class_243(living.method_23317(), living.method_23318() + living.method_17682() * 0.5, living.method_23321());
			spawnStarfallBeam(world, impactPoint);
			shatterArmor(living);
			eraseTarget(world, living);
		}

		world.method_65096(class_2398.field_11221, center.field_1352, center.field_1351 + 0.2, center.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
		world.method_65096(class_2398.field_23190, center.field_1352, center.field_1351, center.field_1350, 90, 1.9, 0.8, 1.9, 0.02);
		world.method_65096(class_2398.field_11240, center.field_1352, center.field_1351, center.field_1350, 85, 2.2, 0.85, 2.2, 0.02);
		world.method_8396(
			null,
			target,
			class_3417.field_14671,
			class_3419.field_15248,
			2.0f,
			0.58f
		);
		world.method_8396(
			null,
			target,
			class_3417.field_14865,
			class_3419.field_15248,
			3.0f,
			0.72f
		);
	}

	/**
	 * Visual only. 44 points on a 5.2-radius circle, with sin(3 × angle) × 0.12 giving three
	 * vertical crests. Every even index adds a second particle, which makes 22 accents.
	 */
	private static void spawnStarfallMarker(class_3218 world, class_243 center) {
		int points = 44;
		double radius = 5.2;
		for (int i = 0; i < points; i++) {
			double angle = (Math.PI * 2.0 * i) / points;
			double x = center.field_1352 + Math.cos(angle) * radius;
			double z = center.field_1350 + Math.sin(angle) * radius;
			double y = center.field_1351 + 0.1 + Math.sin(angle * 3.0) * 0.12;
			world.method_65096(STARFALL_MARKER_PARTICLE, x, y, z, 1, 0.01, 0.01, 0.01, 0.0);

			if ((i & 1) == 0) {
				world.method_65096(class_2398.field_11207, x, y + 0.05, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	/**
	 * Draws a column from the Y that method_31600 reports down to the floor of the impact height,
	 * one row every 2 blocks. If the impact point is above that Y, the loop runs zero times and
	 * only the final burst appears.
	 */
	private static void spawnStarfallBeam(class_3218 world, class_243 impactPoint) {
		int topY = world.method_31600();
		double x = impactPoint.field_1352;
		double z = impactPoint.field_1350;
		double phase = world.method_8409().method_43058() * Math.PI * 2.0;

		for (int y = topY; y >= (int) Math.floor(impactPoint.field_1351); y -= STARFALL_BEAM_STEP) {
			double py = y + 0.5;
			// The swirl radius is 0.14 ± 0.08, so between 0.06 and 0.22. The random phase makes
			// each target's beam twist differently.
			double wobble = 0.14 + Math.sin(phase + y * 0.23) * 0.08;
			double ox = Math.cos(phase + y * 0.15) * wobble;
			double oz = Math.sin(phase + y * 0.15) * wobble;
			world.method_65096(STARFALL_BEAM_PARTICLE, x + ox, py, z + oz, 2, 0.02, 0.03, 0.02, 0.0);
			world.method_65096(class_2398.field_11207, x - ox, py, z - oz, 1, 0.01, 0.02, 0.01, 0.0);

			// Rows are spaced by 2, so topY − y runs 0, 2, 4, 6, …, and & 3 matches at 0, 4, 8, …;
			// the extra particle appears on every second row.
			if (((topY - y) & 3) == 0) {
				world.method_65096(class_2398.field_23190, x, py, z, 1, 0.04, 0.02, 0.04, 0.0);
			}
		}

		world.method_65096(class_2398.field_11236, x, impactPoint.field_1351, z, 2, 0.2, 0.2, 0.2, 0.0);
	}

	/**
	 * Visits every class_1304 slot that passes method_46643 and holds a non-empty stack. Each such
	 * stack's item goes to method_20235 with the slot, then the slot is set to field_8037.
	 */
	private static void shatterArmor(class_1309 target) {
		for (class_1304 slot : class_1304.values()) {
			if (!slot.method_46643()) {
				continue;
			}

			class_1799 armor = target.method_6118(slot);
			if (armor.method_7960()) {
				continue;
			}

			target.method_20235(armor.method_7909(), slot);
			target.method_5673(slot, class_1799.field_8037);
		}
	}

	private static void eraseTarget(class_3218 world, class_1309 target) {
		// Escalate through damage sources, then force health to zero as a last resort
		target.method_64397(world, world.method_48963().method_51847(), Float.MAX_VALUE);
		if (target.method_5805()) {
			target.method_64397(world, world.method_48963().method_48829(), Float.MAX_VALUE);
		}
		if (target.method_5805()) {
			target.method_6033(0.0f);
		}
	}

	/**
	 * Returns the nearest unexcluded mob in the cube, or null if there is none. An excluded set of
	 * null means nothing is skipped. The strict comparison keeps the first mob seen when two are
	 * equally close.
	 */
	private static class_1308 findClosestMob(class_3218 world, class_243 center, double radius, Set<UUID> excluded) {
		class_1308 closest = null;
		double closestDistance = Double.MAX_VALUE;
		List<class_1308> nearbyMobs = getNearbyMobs(world, center, radius);

		for (class_1308 mob : nearbyMobs) {
			if (excluded != null && excluded.contains(mob.method_5667())) {
				continue;
			}

			double distance = mob.method_5707(center);
			if (distance < closestDistance) {
				closestDistance = distance;
				closest = mob;
			}
		}

		return closest;
	}

	private static void spawnLightningArc(class_3218 world, class_243 from, class_243 to) {
		class_243 delta = to.method_1020(from);
		// At least 6 segments, otherwise 7 per block: a 3-block arc uses 21 segments. The
		// inclusive loop places 22 particles, each jittered up to ±0.08 per axis.
		int steps = Math.max(6, (int) (delta.method_1033() * 7.0));
		for (int i = 0; i <= steps; i++) {
			double progress = i / (double) steps;
			class_243 point = from.method_1019(delta.method_1021(progress));
			double jitterX = (world.method_8409().method_43058() - 0.5) * 0.16;
			double jitterY = (world.method_8409().method_43058() - 0.5) * 0.16;
			double jitterZ = (world.method_8409().method_43058() - 0.5) * 0.16;
			world.method_65096(class_2398.field_29644, point.field_1352 + jitterX, point.field_1351 + jitterY, point.field_1350 + jitterZ, 1, 0.0, 0.0, 0.0, 0.0);
		}
	}

	/**
	 * The box is an axis-aligned cube of half-side radius, not a sphere. Callers needing true
	 * distance, such as castVoidSupernova, filter the result themselves.
	 */
	private static List<class_1308> getNearbyMobs(class_3218 world, class_243 center, double radius) {
		class_238 box = new class_238(
				center.field_1352 - radius,
				center.field_1351 - radius,
				center.field_1350 - radius,
				center.field_1352 + radius,
				center.field_1351 + radius,
				center.field_1350 + radius
		);

		return world.method_8390(
				class_1308.class,
				box,
				mob -> mob.method_5805() && !mob.method_7325()
		);
	}

	/**
	 * Same cube as getNearbyMobs, but over all class_1309. Any class_1657 for which method_68878
	 * is true is left out, so such players are neither pulled nor erased by the orbital strike.
	 */
	private static List<class_1309> getNearbyOrbitalStrikeTargets(class_3218 world, class_243 center, double radius) {
		class_238 box = new class_238(
				center.field_1352 - radius,
				center.field_1351 - radius,
				center.field_1350 - radius,
				center.field_1352 + radius,
				center.field_1351 + radius,
				center.field_1350 + radius
		);

		return world.method_8390(
				class_1309.class,
				box,
				living -> living.method_5805() && !living.method_7325()
					&& (!(living instanceof class_1657 player) || !player.method_68878())
		);
	}

	/**
	 * Differs from getNearbyOrbitalStrikeTargets only in its exclusions: the casting user is left
	 * out, and other class_1657 are kept whatever method_68878 reports.
	 */
	private static List<class_1309> getNearbyLivingTargets(class_3218 world, class_243 center, double radius, class_1657 user) {
		class_238 box = new class_238(
			center.field_1352 - radius,
			center.field_1351 - radius,
			center.field_1350 - radius,
			center.field_1352 + radius,
			center.field_1351 + radius,
			center.field_1350 + radius
		);

		return world.method_8390(
			class_1309.class,
			box,
			living -> living.method_5805() && !living.method_7325() && living != user
		);
	}

	/**
	 * Queues the strike for 100 targeting ticks and sends one OrbitalStrikeVfxPayload to each
	 * class_3222 that method_18456 returns for this world. The payload carries the target, the
	 * method_31600 value and the method_75260 value, so those clients can play their own visuals
	 * in step.
	 */
	private static void scheduleOrbitalStrike(class_3218 world, class_2338 target) {
		PENDING_ORBITAL_STRIKES.computeIfAbsent(world.method_27983(), ignored -> new ArrayList<>())
				.add(new PendingOrbitalStrike(target.method_10062(), ORBITAL_DELAY_TICKS));

		OrbitalStrikeVfxPayload payload = new OrbitalStrikeVfxPayload(
			target.method_10062(),
			world.method_31600(),
			world.method_75260()
		);
		for (class_3222 player : world.method_18456()) {
			ServerPlayNetworking.send(player, payload);
		}

		world.method_8396(
				null,
				target,
				class_3417.field_14891,
				class_3419.field_15248,
				2.0f,
				0.55f
		);
	}

	/**
	 * Every strike applies its pull each tick in both phases. During targeting it draws the beam,
	 * counts down, and at zero switches to striking, but the continue delays the first descent
	 * segment to the next tick. A strike leaves the list only when animateOrbitalStrike reports
	 * that it has passed the bottom.
	 */
	private static void tickPendingStrikes(class_3218 world) {
		List<PendingOrbitalStrike> pendingStrikes = PENDING_ORBITAL_STRIKES.get(world.method_27983());
		if (pendingStrikes == null || pendingStrikes.isEmpty()) {
			return;
		}

		Iterator<PendingOrbitalStrike> iterator = pendingStrikes.iterator();
		while (iterator.hasNext()) {
			PendingOrbitalStrike strike = iterator.next();

			applyOrbitalStrikePull(world, strike);

			if (strike.isTargeting()) {
				spawnTargetingBeam(world, strike.target, strike.ticksRemaining);
				strike.ticksRemaining--;
				if (strike.ticksRemaining <= 0) {
					startOrbitalStrike(world, strike);
				}
				continue;
			}

			if (animateOrbitalStrike(world, strike)) {
				iterator.remove();
			}
		}

		if (pendingStrikes.isEmpty()) {
			PENDING_ORBITAL_STRIKES.remove(world.method_27983());
		}
	}

	private static void applyOrbitalStrikePull(class_3218 world, PendingOrbitalStrike strike) {
		class_243 center = class_243.method_24953(strike.target);
		// With 100 ticks left progress is 0.0, with 50 it is 0.5. The phase multiplier therefore
		// rises from 0.45 to nearly 1.4 during targeting, then holds at 1.6 while the beam
		// descends.
		double chargeProgress = strike.isTargeting()
			? 1.0 - Math.max(0, strike.ticksRemaining) / (double) ORBITAL_DELAY_TICKS
			: 1.0;
		double phaseMultiplier = strike.isTargeting() ? 0.45 + chargeProgress * 0.95 : 1.6;
		List<class_1309> targets = getNearbyOrbitalStrikeTargets(world, center, ORBITAL_PULL_RADIUS);

		for (class_1309 target : targets) {
			class_243 targetCenter = new class_243(
					target.method_23317(),
					target.method_23318() + target.method_17682() * 0.5,
					target.method_23321()
			);
			class_243 toCenter = center.method_1020(targetCenter);
			double distance = toCenter.method_1033();
			// Distance runs from the target block's center to the entity's body center. Anything
			// within 5 blocks is erased on every tick of both phases, not just at impact.
			if (distance <= ORBITAL_KILL_RADIUS) {
				eraseTarget(world, target);
				continue;
			}

			if (distance < 0.001) {
				continue;
			}

			// Pull grows stronger the closer the target is to the strike center
			double distanceFactor = 1.0 - Math.min(1.0, distance / ORBITAL_PULL_RADIUS);
			// Example: at 25 blocks during the descent the closeness is 0.5, so strength is (0.10
			// + 0.23) × 1.6 = 0.528. Beyond 50 blocks, which the cube's corners reach, the
			// closeness is clamped to 0 and the 0.10 base still applies.
			double strength = (ORBITAL_PULL_BASE_STRENGTH + distanceFactor * ORBITAL_PULL_DISTANCE_STRENGTH) * phaseMultiplier;
			class_243 pull = toCenter.method_1029().method_1021(strength);
			// Vertical pull is damped to 82% and gets a constant upward term, 0.045 × 1.6 = 0.072
			// per tick during the descent, so targets level with the center drift slightly upward.
			target.method_18799(target.method_18798().method_1031(
					pull.field_1352,
					pull.field_1351 * ORBITAL_PULL_VERTICAL_SCALE + ORBITAL_PULL_VERTICAL_LIFT * phaseMultiplier,
					pull.field_1350
			));
		}
	}

	/**
	 * Visual only during targeting. Particles appear at the top Y from method_31600, at the sigil
	 * on the ground, and just above the target, and the ground puffs widen as charge progress
	 * grows.
	 */
	private static void spawnTargetingBeam(class_3218 world, class_2338 target, int ticksRemaining) {
		int topY = world.method_31600();
		int targetY = target.method_10264();
		class_243 center = class_243.method_24953(target);
		double x = center.field_1352;
		double z = center.field_1350;
		double chargeProgress = 1.0 - ticksRemaining / (double) ORBITAL_DELAY_TICKS;
		// Animation speed rises with charge, from 0.18 to 0.36 per world-time unit. The sigil
		// rings and orbiters use this value as their phase.
		double time = world.method_75260() * (0.18 + chargeProgress * 0.18);
		double sourceY = topY + 0.5;
		world.method_65096(ORBITAL_TARGETING_CORE_PARTICLE, x, sourceY, z, 8, 0.2, 0.08, 0.2, 0.0);
		world.method_65096(class_2398.field_11207, x, sourceY, z, 6, 0.26, 0.12, 0.26, 0.0);
		world.method_65096(class_2398.field_29644, x, sourceY - 1.0, z, 5, 0.24, 0.4, 0.24, 0.0);
		spawnTargetingSigil(world, center, chargeProgress, time);
		world.method_65096(
			class_2398.field_11240,
			x,
			targetY + 1.0,
			z,
			10,
			0.18 + chargeProgress * 0.24,
			0.08,
			0.18 + chargeProgress * 0.24,
			0.01
		);
		world.method_65096(class_2398.field_11251, x, targetY + 1.0, z, 5, 0.12 + chargeProgress * 0.18, 0.03, 0.12 + chargeProgress * 0.18, 0.0);
	}

	/**
	 * Switches the strike to its descending phase starting at the method_31600 Y and plays the
	 * launch burst and two sounds. The first layers are carved on the next tick.
	 */
	private static void startOrbitalStrike(class_3218 world, PendingOrbitalStrike strike) {
		int startY = world.method_31600();
		strike.beginStrike(startY);
		double x = strike.target.method_10263() + 0.5;
		double y = startY + 0.5;
		double z = strike.target.method_10260() + 0.5;
		world.method_65096(ORBITAL_STRIKE_CORE_PARTICLE, x, y, z, 18, 0.2, 0.12, 0.2, 0.0);
		world.method_65096(class_2398.field_11207, x, y, z, 14, 0.28, 0.18, 0.28, 0.0);
		world.method_8396(
				null,
				strike.target,
				class_3417.field_14671,
				class_3419.field_15248,
				2.0f,
				0.5f
		);
		world.method_8396(
				null,
				strike.target,
				class_3417.field_14865,
				class_3419.field_15248,
				1.7f,
				1.05f
		);
	}

	/**
	 * Handles up to three layers from currentStrikeY down, clamped at the method_31607 Y. Layers
	 * above target Y + 6 are passed through without carving: with target Y 64, a segment covering
	 * 72 to 70 carves only 70. Returns true once the next start is below the bottom, so the strike
	 * is removed on the tick of its last segment.
	 */
	private static boolean animateOrbitalStrike(class_3218 world, PendingOrbitalStrike strike) {
		int bottomY = world.method_31607();
		if (strike.currentStrikeY < bottomY) {
			return true;
		}

		// The beam descends a few layers per tick, carving a wide column below the carve start
		int segmentEndY = Math.max(bottomY, strike.currentStrikeY - ORBITAL_STRIKE_STEP + 1);
		strike.strikeTicks++;
		spawnStrikeBeamSegment(world, strike, strike.currentStrikeY, segmentEndY);
		int centerX = strike.target.method_10263();
		int centerZ = strike.target.method_10260();
		int carveStartY = strike.target.method_10264() + ORBITAL_CARVE_START_OFFSET;

		for (int y = strike.currentStrikeY; y >= segmentEndY; y--) {
			if (y <= carveStartY) {
				// Each layer tests every column within radius 36, roughly 4,000 block positions.
				// That is up to three layers per tick while the beam is at or below the carve
				// start.
				carveLayer(world, centerX, y, centerZ, ORBITAL_SURFACE_RADIUS);

				// With three layers per tick the offset is only ever 0, 1 or 2, so only the first
				// layer of each tick's segment gets impact particles.
				if ((strike.currentStrikeY - y) % ORBITAL_PARTICLE_STEP == 0) {
					spawnImpactParticles(world, centerX, y, centerZ, ORBITAL_SURFACE_RADIUS);
				}
			}
		}

		// The cracks, burst and boom happen once, on the first segment that reaches the target's
		// Y; the flag stops them from repeating on later layers.
		if (!strike.cracksGenerated && segmentEndY <= strike.target.method_10264()) {
			createGroundCracks(world, strike.target, ORBITAL_SURFACE_RADIUS);
			spawnOrbitalImpactBurst(world, strike.target, ORBITAL_SURFACE_RADIUS);
			strike.cracksGenerated = true;
			world.method_8396(
				null,
				strike.target,
				class_3417.field_14956,
				class_3419.field_15248,
				3.0f,
				0.7f
			);
		}

		// The next tick starts one layer below this segment, so consecutive segments neither
		// overlap nor skip layers.
		strike.currentStrikeY = segmentEndY - 1;
		return strike.currentStrikeY < bottomY;
	}

	private static void spawnStrikeBeamSegment(class_3218 world, PendingOrbitalStrike strike, int fromY, int toY) {
		double x = strike.target.method_10263() + 0.5;
		double z = strike.target.method_10260() + 0.5;
		// strikeTicks is added to world time, so the pulse keeps changing even when several
		// strikes share a tick. The pulse spread stays between 0.33 and 0.47.
		double time = (world.method_75260() + strike.strikeTicks) * 0.32;
		double headY = toY + 0.5;
		double trailY = (fromY + toY) * 0.5 + 0.5;
		double pulse = 0.4 + Math.sin(time * 1.7) * 0.07;
		world.method_65096(ORBITAL_STRIKE_CORE_PARTICLE, x, headY, z, 7, pulse, 0.08, pulse, 0.0);
		world.method_65096(ORBITAL_STRIKE_GLOW_PARTICLE, x, headY, z, 10, pulse * 1.35, 0.12, pulse * 1.35, 0.0);
		world.method_65096(class_2398.field_11240, x, headY, z, 10, pulse * 1.55, 0.12, pulse * 1.55, 0.03);
		world.method_65096(class_2398.field_11251, x, headY, z, 7, pulse * 1.20, 0.12, pulse * 1.20, 0.01);
		world.method_65096(class_2398.field_29644, x, trailY, z, 6, 0.24, 0.55, 0.24, 0.0);
		spawnStrikeHead(world, strike.target, toY, time);
	}

	/**
	 * Spreads scale with the radius. For 36 the ring radius is max(2, 16.2) = 16.2 and the point
	 * count is min(28, max(16, 18 + 10)) = 28.
	 */
	private static void spawnImpactParticles(class_3218 world, int centerX, int y, int centerZ, int radius) {
		double px = centerX + 0.5;
		double py = y + 0.5;
		double pz = centerZ + 0.5;
		world.method_65096(class_2398.field_11236, px, py, pz, 2, 0.18, 0.08, 0.18, 0.0);
		world.method_65096(ORBITAL_STRIKE_CORE_PARTICLE, px, py, pz, 10, 0.18, 0.06, 0.18, 0.0);
		world.method_65096(class_2398.field_11207, px, py, pz, 6, 0.06, 0.04, 0.06, 0.0);
		world.method_65096(class_2398.field_11240, px, py, pz, 42, radius * 0.35, 0.08, radius * 0.35, 0.01);
		world.method_65096(class_2398.field_11251, px, py, pz, 16, radius * 0.25, 0.15, radius * 0.25, 0.01);
		world.method_65096(class_2398.field_22247, px, py, pz, 12, radius * 0.28, 0.06, radius * 0.28, 0.0);
		spawnImpactRing(world, new class_243(px, py + 0.05, pz), Math.max(2.0, radius * 0.45), Math.min(28, Math.max(16, radius / 2 + 10)));
	}

	/**
	 * The outer ring grows from 2.6 to 3.85 with charge and wobbles ±0.08; the inner ring grows
	 * from 1.2 to 1.75. The negative phase turns the inner ring the opposite way. Extra particles
	 * switch on past 0.5 and 0.65 progress.
	 */
	private static void spawnTargetingSigil(class_3218 world, class_243 center, double chargeProgress, double time) {
		double outerRadius = 2.6 + chargeProgress * 1.25 + Math.sin(time * 1.3) * 0.08;
		double innerRadius = 1.2 + chargeProgress * 0.55;

		spawnOrbitalRing(world, center.method_1031(0.0, 0.08, 0.0), outerRadius, 32, time, 0.05, ORBITAL_TARGETING_PARTICLE, true);
		spawnOrbitalRing(world, center.method_1031(0.0, 0.18, 0.0), innerRadius, 20, -time * 1.2, 0.03, ORBITAL_TARGETING_CORE_PARTICLE, false);

		// Four orbiters sit 90° apart, 0.45 inside the outer ring, and rise and fall twice per
		// revolution.
		for (int i = 0; i < 4; i++) {
			double angle = time * 1.7 + i * (Math.PI / 2.0);
			double orbitRadius = outerRadius - 0.45;
			double x = center.field_1352 + Math.cos(angle) * orbitRadius;
			double y = center.field_1351 + 0.28 + Math.sin(angle * 2.0) * 0.08;
			double z = center.field_1350 + Math.sin(angle) * orbitRadius;
			world.method_65096(class_2398.field_11207, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			if (chargeProgress > 0.65) {
				world.method_65096(class_2398.field_29644, x, y, z, 1, 0.02, 0.02, 0.02, 0.0);
			}
		}

		if (chargeProgress > 0.5) {
			world.method_65096(class_2398.field_23190, center.field_1352, center.field_1351 + 0.35, center.field_1350, 3, 0.32, 0.05, 0.32, 0.0);
		}
	}

	/**
	 * The phase rotates the whole ring and sin(3 × angle) × waveAmplitude makes three crests. With
	 * accent set, every sixth point adds a particle: 32 points give 6 accents (0, 6, …, 30).
	 */
	private static void spawnOrbitalRing(class_3218 world, class_243 center, double radius, int points, double phase, double waveAmplitude, class_2390 particle, boolean accent) {
		for (int i = 0; i < points; i++) {
			double angle = phase + (Math.PI * 2.0 * i) / points;
			double x = center.field_1352 + Math.cos(angle) * radius;
			double y = center.field_1351 + Math.sin(angle * 3.0) * waveAmplitude;
			double z = center.field_1350 + Math.sin(angle) * radius;
			world.method_65096(particle, x, y, z, 1, 0.015, 0.015, 0.015, 0.0);

			if (accent && i % 6 == 0) {
				world.method_65096(class_2398.field_11207, x, y + 0.04, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	private static void spawnHelixPair(class_3218 world, double x, double y, double z, double radius, double angle, class_2390 particle, double spread) {
		double offsetX = Math.cos(angle) * radius;
		double offsetZ = Math.sin(angle) * radius;

		world.method_65096(particle, x + offsetX, y, z + offsetZ, 1, spread, spread, spread, 0.0);
		world.method_65096(particle, x - offsetX, y, z - offsetZ, 1, spread, spread, spread, 0.0);
	}

	private static void spawnStrikeHead(class_3218 world, class_2338 target, int beamY, double time) {
		double x = target.method_10263() + 0.5;
		double y = beamY + 0.5;
		double z = target.method_10260() + 0.5;
		double pulse = 0.32 + Math.sin(time * 2.8) * 0.05;
		world.method_65096(ORBITAL_STRIKE_CORE_PARTICLE, x, y, z, 12, pulse, 0.08, pulse, 0.0);
		world.method_65096(class_2398.field_11240, x, y, z, 16, pulse * 1.7, 0.12, pulse * 1.7, 0.03);
		world.method_65096(class_2398.field_11251, x, y, z, 8, pulse * 1.35, 0.12, pulse * 1.35, 0.01);

		// Ground ring widens as the beam approaches the target
		if (beamY <= target.method_10264() + 10) {
			// Within the last 10 layers above the target the ring grows 0.28 per layer, from 0.9
			// at target Y + 10 to 3.7 at the target's own Y.
			double groundRingRadius = 0.9 + (target.method_10264() + 10 - beamY) * 0.28;
			world.method_65096(class_2398.field_11240, x, target.method_10264() + 1.0, z, 8, groundRingRadius, 0.05, groundRingRadius, 0.0);
			world.method_65096(class_2398.field_22247, x, target.method_10264() + 1.0, z, 6, groundRingRadius * 0.55, 0.04, groundRingRadius * 0.55, 0.0);
		}
	}

	/**
	 * One scorch particle per point with a slight double wave in height; every fourth index adds a
	 * field_11240 particle.
	 */
	private static void spawnImpactRing(class_3218 world, class_243 center, double radius, int points) {
		for (int i = 0; i < points; i++) {
			double angle = (Math.PI * 2.0 * i) / points;
			double x = center.field_1352 + Math.cos(angle) * radius;
			double y = center.field_1351 + Math.sin(angle * 2.0) * 0.05;
			double z = center.field_1350 + Math.sin(angle) * radius;
			world.method_65096(ORBITAL_SCORCH_PARTICLE, x, y, z, 1, 0.015, 0.015, 0.015, 0.0);

			if ((i & 3) == 0) {
				world.method_65096(class_2398.field_11240, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	/**
	 * Visual only, sized by the crater radius. For 36, the two scorch rings sit at 12.24 and 20.88
	 * blocks and the field_11240 spread is 6.48.
	 */
	private static void spawnOrbitalImpactBurst(class_3218 world, class_2338 target, int craterRadius) {
		class_243 center = class_243.method_24953(target);
		world.method_65096(class_2398.field_11221, center.field_1352, center.field_1351 + 0.3, center.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
		world.method_65096(ORBITAL_STRIKE_CORE_PARTICLE, center.field_1352, center.field_1351 + 0.2, center.field_1350, 44, 0.65, 0.18, 0.65, 0.0);
		world.method_65096(class_2398.field_11240, center.field_1352, center.field_1351 + 0.2, center.field_1350, 110, craterRadius * 0.18, 0.18, craterRadius * 0.18, 0.04);
		world.method_65096(class_2398.field_11251, center.field_1352, center.field_1351 + 0.2, center.field_1350, 84, craterRadius * 0.20, 0.24, craterRadius * 0.20, 0.03);
		world.method_65096(class_2398.field_22247, center.field_1352, center.field_1351 + 0.2, center.field_1350, 70, craterRadius * 0.22, 0.18, craterRadius * 0.22, 0.01);
		world.method_65096(class_2398.field_11239, center.field_1352, center.field_1351 + 0.25, center.field_1350, 16, craterRadius * 0.08, 0.05, craterRadius * 0.08, 0.0);
		spawnImpactRing(world, center.method_1031(0.0, 0.10, 0.0), craterRadius * 0.34, 28);
		spawnImpactRing(world, center.method_1031(0.0, 0.20, 0.0), craterRadius * 0.58, 36);
	}

	/**
	 * Fires along the user's view vector at the default power of 20.
	 */
	private static void shootMeteorFireball(class_3218 world, class_1657 user) {
		shootMeteorFireball(world, user, user.method_5828(1.0f).method_1029(), FIREBALL_EXPLOSION_POWER);
	}

	/**
	 * The projectile is placed 1.5 blocks ahead of the eye, with velocity 1.85 along the
	 * normalized direction and the user's method_36454 and method_36455 angles, then added to the
	 * world with method_8649.
	 */
	private static void shootMeteorFireball(class_3218 world, class_1657 user, class_243 direction, int explosionPower) {
		class_243 normalizedDirection = direction.method_1029();
		class_243 spawn = user.method_33571().method_1019(normalizedDirection.method_1021(1.5));
		class_243 velocity = normalizedDirection.method_1021(FIREBALL_SPEED);
		class_1674 fireball = new class_1674(world, user, velocity, explosionPower);
		fireball.method_5808(spawn.field_1352, spawn.field_1351, spawn.field_1350, user.method_36454(), user.method_36455());
		world.method_8649(fireball);
		world.method_8396(
				null,
				user.method_24515(),
				class_3417.field_15231,
				class_3419.field_15248,
				1.2f,
				0.8f
		);
	}

	/**
	 * States that pass method_26215 are never carved. Otherwise a block qualifies when
	 * method_26214 is at least 0, so states reporting a negative value are kept.
	 */
	private static boolean canCarveBlock(class_2680 state, class_3218 world, class_2338 pos) {
		if (state.method_26215()) {
			return false;
		}
		// This block is carved even though it is otherwise unbreakable
		if (state.method_27852(class_2246.field_9987)) {
			return true;
		}
		return state.method_26214(world, pos) >= 0.0f;
	}

	/**
	 * Clears a filled disc: (36, 0) is inside since 1296 ≤ 1296, while (26, 26) is outside since
	 * 1352 > 1296. Only positions that canCarveBlock accepts are replaced with field_10124's
	 * default state.
	 */
	private static void carveLayer(class_3218 world, int centerX, int y, int centerZ, int radius) {
		int radiusSquared = radius * radius;
		class_2338.class_2339 mutable = new class_2338.class_2339();

		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				if (dx * dx + dz * dz > radiusSquared) {
					continue;
				}

				mutable.method_10103(centerX + dx, y, centerZ + dz);
				class_2680 state = world.method_8320(mutable);
				if (canCarveBlock(state, world, mutable)) {
					world.method_8501(mutable, class_2246.field_10124.method_9564());
				}
			}
		}
	}

	private static void createGroundCracks(class_3218 world, class_2338 target, int craterRadius) {
		// For radius 36 each crack is 36 cells long, from 36 to 71 blocks out from the target.
		int crackLength = Math.max(12, craterRadius);
		double fullCircle = Math.PI * 2.0;
		class_2338.class_2339 mutable = new class_2338.class_2339();

		// Cracks radiate outward from the crater rim along slightly curved paths
		for (int i = 0; i < ORBITAL_CRACK_COUNT; i++) {
			// Base angles are 30° apart, plus up to 0.22 radians of random offset. Each crack then
			// sways by sin(step × 0.35) × curve, with curve between 0.06 and 0.24 radians.
			double baseAngle = (fullCircle * i) / ORBITAL_CRACK_COUNT + world.method_8409().method_43058() * 0.22;
			double curve = 0.06 + world.method_8409().method_43058() * 0.18;

			for (int step = 0; step < crackLength; step++) {
				double angle = baseAngle + Math.sin(step * 0.35) * curve;
				double distance = craterRadius + step;
				int crackX = target.method_10263() + (int) Math.round(Math.cos(angle) * distance);
				int crackZ = target.method_10260() + (int) Math.round(Math.sin(angle) * distance);
				int crackY = findSurfaceY(world, crackX, crackZ, target.method_10264());

				carveCrackCell(world, mutable, crackX, crackY, crackZ);
			}
		}
	}

	/**
	 * Searches only ±12 layers around the target's Y, clamped to the world's method_31607 and
	 * method_31600 values, so cracks follow terrain near the crater but not cliffs far above or
	 * below. When nothing qualifies it returns the target Y clamped into that window.
	 */
	private static int findSurfaceY(class_3218 world, int x, int z, int targetY) {
		int minY = Math.max(world.method_31607(), targetY - 12);
		int maxY = Math.min(world.method_31600(), targetY + 12);
		class_2338.class_2339 mutable = new class_2338.class_2339();

		// Scan downward for the first solid block with air above it
		for (int y = maxY; y >= minY; y--) {
			mutable.method_10103(x, y, z);
			if (world.method_8320(mutable).method_26215()) {
				continue;
			}

			// The block above the top Y is never read, so a non-air block there counts as the
			// surface.
			if (y == world.method_31600()) {
				return y;
			}

			mutable.method_10103(x, y + 1, z);
			if (world.method_8320(mutable).method_26215()) {
				return y;
			}
		}

		return Math.max(minY, Math.min(maxY, targetY));
	}

	private static void carveCrackCell(class_3218 world, class_2338.class_2339 mutable, int x, int y, int z) {
		// The loop bound is inclusive, so one more cell than crackDepth is visited. It stops early
		// below the method_31607 Y.
		int crackDepth = 1 + world.method_8409().method_43048(2);

		for (int depth = 0; depth <= crackDepth; depth++) {
			int crackY = y - depth;
			if (crackY < world.method_31607()) {
				break;
			}

			mutable.method_10103(x, crackY, z);
			class_2680 state = world.method_8320(mutable);
			if (canCarveBlock(state, world, mutable)) {
				world.method_8501(mutable, class_2246.field_10124.method_9564());
				// Dust appears only when the top cell of the crack is actually carved.
				if (depth == 0) {
					world.method_65096(class_2398.field_22247, x + 0.5, crackY + 0.75, z + 0.5, 2, 0.14, 0.04, 0.14, 0.0);
				}
			}
		}
	}

	// Tracks a strike through its targeting phase and then its descending beam phase
	private static final class PendingOrbitalStrike {
		private final class_2338 target;
		/**
		 * Counts down only during targeting and is not used once striking begins.
		 */
		private int ticksRemaining;
		/**
		 * The next layer to process; a value below the method_31607 Y ends the strike.
		 */
		private int currentStrikeY;
		private int startStrikeY;
		/**
		 * Ticks spent descending; it feeds the beam's animation time.
		 */
		private int strikeTicks;
		/**
		 * False while targeting. beginStrike sets it, and isTargeting reports its negation.
		 */
		private boolean striking;
		/**
		 * Set once the cracks and impact burst have run, so they happen a single time per strike.
		 */
		private boolean cracksGenerated;

		private PendingOrbitalStrike(class_2338 target, int ticksRemaining) {
			this.target = target;
			this.ticksRemaining = ticksRemaining;
		}

		private boolean isTargeting() {
			return !this.striking;
		}

		/**
		 * Resets the descent counters so that animateOrbitalStrike starts from startY on its first
		 * call.
		 */
		private void beginStrike(int startY) {
			this.striking = true;
			this.startStrikeY = startY;
			this.currentStrikeY = startY;
			this.strikeTicks = 0;
		}
	}

	/**
	 * A queued gravity well: its block position, and the ticks left until tickPendingGravityWells
	 * detonates it, starting at 24.
	 */
	private static final class PendingGravityWell {
		private final class_2338 center;
		private int ticksRemaining;

		private PendingGravityWell(class_2338 center, int ticksRemaining) {
			this.center = center;
			this.ticksRemaining = ticksRemaining;
		}
	}
}
