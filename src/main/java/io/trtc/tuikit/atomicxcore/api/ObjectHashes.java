/*
 * Folds a StateFlow's hashCode into a running hash as (hash + previousHash) * seed; a null flow
 * throws NullPointerException.
 */
package io.trtc.tuikit.atomicxcore.api;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ObjectHashes {
    public static int combineHash(StateFlow hashable, int previousHash, int seed) {
        return (hashable.hashCode() + previousHash) * seed;
    }
}
