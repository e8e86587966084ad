package app.live2

import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo

import io.trtc.tuikit.atomicxcore.api.ContactListStore

/**
 * Contact group event listener
 *
 * Listens for group application events to refresh the application list.
 */
class ContactGroupListener(
    private val contactStore: ContactListStore
) : V2TIMGroupListener() {

    /**
     * Any join application triggers a full refetch, whatever the group or member. The arguments
     * are not used.
     */
    override fun onReceiveJoinApplication(groupID: String?, member: V2TIMGroupMemberInfo?, opinion: String?) {
        // Refresh group application list
        contactStore.fetchGroupApplicationList()
    }
}
