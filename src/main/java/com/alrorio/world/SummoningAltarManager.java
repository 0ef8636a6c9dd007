/*
 * Turns a use-block event into a boss summon. The callback returns early unless it runs
 * server-side for a server player in the void realm world, on the altar block, while holding the
 * required item. It then rejects incomplete altars and altars that already have a living void cat
 * nearby, showing a message for each. On success it spawns and names the cat and sets its health.
 * It consumes one item, then emits particles and two sounds.
 */
package com.alrorio.world;

import com.alrorio.AlroRioMod;
import com.alrorio.entity.OrbitalEntityRegistry;
import com.alrorio.entity.VoidCatEntity;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;

public final class SummoningAltarManager {
	/**
	 * Half-width of the horizontal search box for an existing boss. The vertical half-height is
	 * fixed at 48.
	 */
	private static final int ACTIVE_BOSS_CHECK_RADIUS = 96;

	private SummoningAltarManager() {
	}

	public static void register() {
		UseBlockCallback.EVENT.register(SummoningAltarManager::onUseBlock);
	}

	private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
		if (world.method_8608() || !(player instanceof class_3222 serverPlayer)) {
			return class_1269.field_5811;
		}

		class_3218 serverWorld = (class_3218) world;
		if (!serverWorld.method_27983().equals(VoidRealmManager.VOID_REALM_WORLD_KEY)) {
			return class_1269.field_5811;
		}

		class_2338 altarCenter = hitResult.method_17777();
		if (!serverWorld.method_8320(altarCenter).method_27852(AlroRioMod.ALTAR_OF_SUMMONING)) {
			return class_1269.field_5811;
		}

		class_1799 stack = serverPlayer.method_5998(hand);
		// Only a stack matching field_8137 starts a summon. Any other item returns the same result
		// as a click that misses the altar.
		if (!stack.method_31574(class_1802.field_8137)) {
			return class_1269.field_5811;
		}

		if (!SummoningAltar.isValid(serverWorld, altarCenter)) {
			serverPlayer.method_7353(class_2561.method_43471("message.alrorio.altar_incomplete"), true);
			return class_1269.field_5814;
		}

		if (hasActiveBoss(serverWorld, altarCenter)) {
			serverPlayer.method_7353(class_2561.method_43471("message.alrorio.void_cat_already_summoned"), true);
			return class_1269.field_5814;
		}

		// The cat spawns one block above the altar, or two blocks up if that block is occupied.
		class_2338 spawnPos = altarCenter.method_10084();
		if (!serverWorld.method_8320(spawnPos).method_26215()) {
			spawnPos = spawnPos.method_10084();
		}

		VoidCatEntity voidCat = OrbitalEntityRegistry.VOID_CAT.method_47821(
			serverWorld,
			spawnPos,
			class_3730.field_16467
		);
		// A failed spawn returns before the stack is touched, so the item is kept.
		if (voidCat == null) {
			return class_1269.field_5814;
		}

		voidCat.method_5665(class_2561.method_43471("entity.alrorio.void_cat"));
		// Sets the new cat's health to its maximum.
		voidCat.method_6033(voidCat.method_6063());
		voidCat.method_5971();

		// The item is taken only after a successful spawn, and never while method_68878 is true.
		if (!serverPlayer.method_68878()) {
			stack.method_7934(1);
		}

		serverWorld.method_65096(
			class_2398.field_23190,
			spawnPos.method_10263() + 0.5,
			spawnPos.method_10264() + 0.6,
			spawnPos.method_10260() + 0.5,
			120,
			1.3,
			0.8,
			1.3,
			0.08
		);
		serverWorld.method_65096(
			class_2398.field_11251,
			spawnPos.method_10263() + 0.5,
			spawnPos.method_10264() + 0.5,
			spawnPos.method_10260() + 0.5,
			60,
			0.9,
			0.6,
			0.9,
			0.03
		);
		// Both sounds play at the altar center with a null player, so no player is excluded from
		// hearing them.
		serverWorld.method_8396(
			null,
			altarCenter,
			class_3417.field_14792,
			class_3419.field_15251,
			1.3F,
			1.1F
		);
		serverWorld.method_8396(
			null,
			altarCenter,
			class_3417.field_14981,
			class_3419.field_15251,
			1.1F,
			0.85F
		);
		return class_1269.field_5812;
	}

	private static boolean hasActiveBoss(class_3218 world, class_2338 center) {
		class_243 mid = class_243.method_24953(center);
		// For an altar at (0, 82, 120), mid is (0.5, 82.5, 120.5). The box then runs from x -95.5
		// to 96.5, y 34.5 to 130.5 and z 24.5 to 216.5.
		class_238 box = new class_238(
			mid.field_1352 - ACTIVE_BOSS_CHECK_RADIUS,
			mid.field_1351 - 48.0,
			mid.field_1350 - ACTIVE_BOSS_CHECK_RADIUS,
			mid.field_1352 + ACTIVE_BOSS_CHECK_RADIUS,
			mid.field_1351 + 48.0,
			mid.field_1350 + ACTIVE_BOSS_CHECK_RADIUS
		);
		// Counts only void cats for which method_5805 is true and method_31481 is false. One such
		// cat is enough to block a new summon.
		List<VoidCatEntity> existingBosses = world.method_8390(
			VoidCatEntity.class,
			box,
			entity -> entity.method_5805() && !entity.method_31481()
		);
		return !existingBosses.isEmpty();
	}
}
