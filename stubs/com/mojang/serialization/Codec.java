// Stand-in for DataFixerUpper's Codec: values are stored as they are in the stand-in's save maps.
package com.mojang.serialization;

public interface Codec<A> {
}
