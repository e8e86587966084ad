/*
 * Folds an int into a running hash as (element + previousHash) * seed, so (3 + 5) * 31 gives 248,
 * and overflow wraps silently.
 */
package io.trtc.tuikit.atomicxcore.api;

public abstract class IntHashes {
    public static int combineHash(int element, int previousHash, int seed) {
        return (element + previousHash) * seed;
    }
}
