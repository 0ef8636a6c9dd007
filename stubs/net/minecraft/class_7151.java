// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import com.mojang.serialization.MapCodec;

// StructureType: the codec that reads a structure of this type from its data file
public interface class_7151<S extends class_3195> {
    MapCodec<S> codec();
}
