/*
 * Tests whether a weakly held entry refers to the given battle observer; a cleared reference
 * yields false, and a non-WeakReference argument throws ClassCastException.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine
import java.lang.ref.WeakReference

class BattleObserverMatcher(@JvmField val observer: LiveCoreViewDefine.BattleObserver) :
    (Any?) -> Boolean {
    override fun invoke(ref: Any?): Boolean {
        ref as WeakReference<*>
        return ref.get() == observer
    }
}
