/*
 * Mutes a member for timeoutMillis and reports the result to an optional CompletionHandler.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class TimedRequestCoroutine(
    private val manager: GroupSettingStoreImpl,
    private val roomId: String,
    private val timeoutMillis: Long,
    private val handler: CompletionHandler?
) {
    
    suspend fun run() {
        
        // Only CodedException reaches the handler; any other exception leaves run uncaught.
        try {
            manager.muteMember(roomId, timeoutMillis)
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }

    
}
