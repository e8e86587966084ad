/*
 * Delegates to the provider's watchInvitee with the CoHostStore, suspending until that call
 * returns.
 */
package task

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.CoHostStore

internal suspend fun observeInvitee(liveRoomService: CoreStateProvider, coHostStore: CoHostStore) {
    return liveRoomService.watchInvitee(coHostStore)
}
