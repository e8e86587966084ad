/*
 * A no-argument function object that builds a new DeviceStoreImpl per call; INSTANCE is a static
 * field Java can pass directly.
 */
package app.live

import app.live2.DeviceStoreImpl

class DeviceStoreSupplier : () -> DeviceStoreImpl {
    override fun invoke(): DeviceStoreImpl {
        return DeviceStoreImpl()
    }

    companion object {

        /**
         * One shared stateless supplier; each invoke still builds a new DeviceStoreImpl.
         */
        @JvmField
        val INSTANCE: DeviceStoreSupplier = DeviceStoreSupplier()
    }
}
