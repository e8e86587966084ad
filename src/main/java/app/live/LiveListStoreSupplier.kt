/*
 * A no-argument function object that builds a new LiveListStoreImpl per call; INSTANCE is a static
 * field Java can pass directly.
 */
package app.live

import app.live2.LiveListStoreImpl

class LiveListStoreSupplier : () -> LiveListStoreImpl {
    override fun invoke(): LiveListStoreImpl {
        return LiveListStoreImpl()
    }

    companion object {

        /**
         * One shared stateless supplier; each invoke still builds a new LiveListStoreImpl.
         */
        @JvmField
        val INSTANCE: LiveListStoreSupplier = LiveListStoreSupplier()
    }
}
