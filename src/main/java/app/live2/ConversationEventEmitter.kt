/*
 * Keeps, per event name, a thread-safe list of weak observer references. Subscribe prunes cleared
 * entries and skips observers already present by identity. Dispatch delivers data to each live
 * observer and drops cleared ones.
 */
package app.live2

import app.live.WeakRefClearedPredicate
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Per-event-name observer registry holding weak references to its observers. */
object ConversationEventEmitter {

    @JvmField
    val observersByName = ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<KeyValueListener>>>()

    @JvmStatic
    fun subscribe(name: String, observer: KeyValueListener) {
        val list = observersByName.getOrPut(name) { CopyOnWriteArrayList() }
        list.removeAll(WeakRefClearedPredicate)
        if (list.any { it.get() === observer }) return
        list.add(WeakReference(observer))
    }

    @JvmStatic
    fun dispatch(name: String, data: Any) {
        observersByName[name]?.forEach { ref ->
            val o = ref.get()
            if (o == null) {
                // Removing while iterating is allowed because CopyOnWriteArrayList iterates over a
                // snapshot.
                observersByName[name]?.remove(ref)
            } else {
                o.onValueChanged(name, data)
            }
        }
    }
}
