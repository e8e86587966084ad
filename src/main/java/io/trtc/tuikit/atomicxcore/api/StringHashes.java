/*
 * Folds a String's hashCode into a running hash as (hash + previousHash) * seed; a null string
 * throws.
 */
package io.trtc.tuikit.atomicxcore.api;

public abstract class StringHashes {
    public static int combineHash(String str, int previousHash, int seed) {
        return (str.hashCode() + previousHash) * seed;
    }
}
