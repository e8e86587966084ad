/*
 * Sets the co-guest store's applyRequest to null on every invoke.
 */
package app.live

import app.live2.CoGuestStoreImpl

class ClearStateAction(
    private val state: CoGuestStoreImpl,
) : () -> Unit {
    override fun invoke() {
        state.applyRequest = null
    }
}
