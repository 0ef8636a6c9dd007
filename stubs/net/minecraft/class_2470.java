// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Locale;

// BlockRotation: only NONE is named by the mod; the others are what a saved piece may hold
public enum class_2470 {
    field_11467,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    public static final Codec<class_2470> field_56670 = Codec.STRING.comapFlatMap(class_2470::byName, class_2470::serializedName);

    private String serializedName() {
        return this == field_11467 ? "none" : name().toLowerCase(Locale.ROOT);
    }

    private static DataResult<class_2470> byName(String name) {
        for (class_2470 r : values()) {
            if (r.serializedName().equals(name)) {
                return DataResult.success(r);
            }
        }
        return DataResult.error(() -> "Unknown rotation " + name);
    }

    // Turns an offset (x, z) around the origin: clockwise moves east to south.
    public int[] rotate(int x, int z) {
        return switch (this) {
            case field_11467 -> new int[] {x, z};
            case CLOCKWISE_90 -> new int[] {-z, x};
            case CLOCKWISE_180 -> new int[] {-x, -z};
            case COUNTERCLOCKWISE_90 -> new int[] {z, -x};
        };
    }
}
