/*
 * When invoked, sets the store's invitation request to null.
 */
package app.live

import app.live2.CoGuestStoreImpl

class ResetStateAction(private val manager: CoGuestStoreImpl) : Function0<Unit> {
    override fun invoke() {
        manager.invitationRequest = null
    }
}
