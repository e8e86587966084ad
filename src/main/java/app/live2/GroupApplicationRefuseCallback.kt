/*
 * Handles the IM result of refusing a group application. On success it rewrites the shared
 * application list and then reports to the optional handler. On error it only reports.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.GroupApplicationInfo
import kotlinx.coroutines.flow.update

/**
 * Marks the matching unhandled group application as refused by the current user once the request succeeds.
 */
internal class GroupApplicationRefuseCallback(
    private val groupStore: ContactListStoreImpl,
    private val handler: CompletionHandler?,
    private val applicationInfo: GroupApplicationInfo
) : V2TIMCallback {
    override fun onSuccess() {
        groupStore.groupApplicationList.update {
            // Matches by requestId and only while the entry is still UNHANDLED, so an application
            // already handled elsewhere keeps its status. Other entries are kept as the same
            // instances.
            it.map { application ->
                if (application.requestId == applicationInfo.requestId
                    && application.handleStatus == GroupApplicationHandledStatus.UNHANDLED
                ) {
                    application.copy(
                        handleStatus = GroupApplicationHandledStatus.BY_MYSELF,
                        handleResult = GroupApplicationHandledResult.REFUSED
                    )
                } else {
                    application
                }
            }
        }
        // The handler is notified after the list update, so observers already see the refused
        // state.
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Refuse group application failed")
    }
}
