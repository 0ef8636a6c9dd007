// Stand-in for DataFixerUpper: a plain replacement written for this mod's calls, not the library.
package com.mojang.serialization;

import java.util.stream.Stream;

// How codecs read and write one format (JSON, NBT)
public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);

    DataResult<T> get(T input, String key);

    DataResult<Stream<T>> getStream(T input);

    // the keys of a map value
    DataResult<Stream<String>> getMapKeys(T input);
}
