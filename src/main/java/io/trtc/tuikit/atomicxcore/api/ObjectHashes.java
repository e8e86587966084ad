package io.trtc.tuikit.atomicxcore.api;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ObjectHashes {
    /**
     * Throws NullPointerException on a null hashable; int overflow wraps silently.
     */
    public static int combineHash(a0_2 hashable, int previousHash, int seed) {
        return (hashable.hashCode() + previousHash) * seed;
    }
}
