/*
 * Publishes a group's ContactInfo to ContactListStoreImpl once the joined-group list comes back,
 * flagging whether that group is among them, then reports success to the optional handler.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Built for one groupId together with a V2TIMGroupInfo that is already in hand. Only the
 * joined-list reply is awaited here.
 */
class JoinedGroupListCallback(
    private val store: ContactListStoreImpl,
    private val groupInfo: V2TIMGroupInfo,
    private val handler: CompletionHandler?,
    private val groupId: String
) : V2TIMValueCallback<kotlin.Any?> {

    /**
     * A null list leaves isInGroup false. Otherwise the group counts as joined if any entry's
     * groupID equals groupId, so IDs [a, b] with groupId b give true.
     */
    override fun onSuccess(list: kotlin.Any?) {
        @Suppress("UNCHECKED_CAST")
        val v2Groups = list as List<V2TIMGroupInfo>?
        val isInGroup = v2Groups?.any { it.groupID == groupId } == true

        val group = ContactListStoreImpl.groupToContactInfo(groupInfo)
        group.isInGroup = isInGroup
        store.groupInfo.value = group
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        // On error the group info is still published, without isInGroup set, and the handler
        // reports success.
        store.groupInfo.value = ContactListStoreImpl.groupToContactInfo(groupInfo)
        handler?.onSuccess()
    }
}
