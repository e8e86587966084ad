/*
 * Supplier object that builds a new AudioEffectStoreImpl on every call and never reuses one.
 */
package app.live

import app.live2.AudioEffectStoreImpl

object FreshInstanceSupplier : () -> AudioEffectStoreImpl {
    override fun invoke(): AudioEffectStoreImpl = AudioEffectStoreImpl()
}
