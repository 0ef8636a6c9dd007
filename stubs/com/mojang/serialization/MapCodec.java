// Stand-in for DataFixerUpper: a plain replacement written for this mod's calls, not the library.
package com.mojang.serialization;

// Decodes a value from the fields of a map (a structure from its data file)
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T input);
}
