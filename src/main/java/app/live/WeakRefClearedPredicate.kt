/*
 * Predicate that is true once the weak reference's referent has been cleared.
 */
package app.live

import java.lang.ref.WeakReference

object WeakRefClearedPredicate : (WeakReference<*>) -> Boolean {
    override fun invoke(ref: WeakReference<*>): Boolean = ref.get() == null
}
