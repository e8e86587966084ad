/*
 * Keeps listeners through weak references in a copy-on-write list, so being registered does not
 * keep a listener alive. Iteration works on a snapshot while others register or unregister.
 * Cleared entries are pruned on each dispatch or by an explicit cleanup call.
 */
package app.util

import app.live.WeakRefClearedPredicate
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class WeakListenerRegistry<T : Any> {
    val listeners = CopyOnWriteArrayList<WeakReference<T>>()

    /**
     * Null is ignored, and a listener equal to one still alive in the list is not added again.
     */
    fun register(listener: T?) {
        if (listener == null) {
            return
        }
        for (ref in listeners) {
            if (ref.get() == listener) {
                return
            }
        }
        listeners.add(WeakReference(listener))
    }

    fun unregister(listener: T?) {
        if (listener == null) {
            return
        }
        // Removes by identity, so only the exact instance registered is dropped; cleared
        // references are left for dispatch or cleanup to prune.
        listeners.removeAll { it.get() === listener }
    }

    /** Drops the entries whose listener has been collected. */
    fun cleanupDeadListeners() {
        listeners.removeAll(WeakRefClearedPredicate)
    }

    fun dispatch(block: (T) -> Unit) {
        // Prunes cleared references first; the loop still null-checks because a listener can be
        // collected between the prune and its get, and it iterates a snapshot, so a block that
        // registers or unregisters does not disturb this pass.
        listeners.removeAll { it.get() == null }
        for (ref in listeners) {
            val listener = ref.get() ?: continue
            block(listener)
        }
    }
}
