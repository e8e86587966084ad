/*
 * Each invoke passes the stored string to the co-guest store's removeInvitation.
 */
package app.live

import app.live2.CoGuestStoreImpl

class SetStateAction(
    private val state: CoGuestStoreImpl,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        state.removeInvitation(value)
    }
}
