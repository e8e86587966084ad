/*
 * Forwards IM group events to a V2TIMGroupListener held only through a weak reference, so
 * registering this wrapper with V2TIMManager does not keep the real listener alive. Each callback
 * looks the target up first. Once the target has been collected, the wrapper removes itself from
 * V2TIMManager and drops the event. The target can therefore be released without being
 * unregistered, and the wrapper leaves on the next event it receives.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import java.lang.ref.WeakReference

internal class WeakGroupListener(target: V2TIMGroupListener) : V2TIMGroupListener() {
    /**
     * The wrapper holds no strong reference to target, so only references held elsewhere keep it
     * reachable.
     */
    private val targetRef = WeakReference(target)

    /**
     * Returning null also unregisters this wrapper, which is why every callback calls this before
     * forwarding anything.
     */
    private fun listenerOrNull(): V2TIMGroupListener? =
        targetRef.get() ?: run {
            V2TIMManager.getInstance().removeGroupListener(this)
            null
        }

    override fun onGrantAdministrator(
        groupID: String?,
        opUser: V2TIMGroupMemberInfo?,
        memberList: List<V2TIMGroupMemberInfo>?,
    ) {
        // Nullable parameters are passed through as received; no callback here checks or changes
        // them.
        listenerOrNull()?.onGrantAdministrator(groupID, opUser, memberList)
    }

    override fun onGroupInfoChanged(
        groupID: String,
        changeInfoList: List<V2TIMGroupChangeInfo>,
    ) {
        listenerOrNull()?.onGroupInfoChanged(groupID, changeInfoList)
    }

    override fun onMemberEnter(
        groupID: String,
        memberList: List<V2TIMGroupMemberInfo>,
    ) {
        listenerOrNull()?.onMemberEnter(groupID, memberList)
    }

    override fun onMemberInfoChanged(
        groupID: String?,
        memberChangeInfoList: List<V2TIMGroupMemberChangeInfo>?,
    ) {
        listenerOrNull()?.onMemberInfoChanged(groupID, memberChangeInfoList)
    }

    override fun onMemberInvited(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: List<V2TIMGroupMemberInfo>,
    ) {
        listenerOrNull()?.onMemberInvited(groupID, opUser, memberList)
    }

    override fun onMemberKicked(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: List<V2TIMGroupMemberInfo>,
    ) {
        listenerOrNull()?.onMemberKicked(groupID, opUser, memberList)
    }

    override fun onMemberLeave(
        groupID: String,
        member: V2TIMGroupMemberInfo,
    ) {
        listenerOrNull()?.onMemberLeave(groupID, member)
    }

    override fun onReceiveJoinApplication(
        groupID: String?,
        member: V2TIMGroupMemberInfo?,
        reason: String?,
    ) {
        listenerOrNull()?.onReceiveJoinApplication(groupID, member, reason)
    }

    override fun onRevokeAdministrator(
        groupID: String?,
        opUser: V2TIMGroupMemberInfo?,
        memberList: List<V2TIMGroupMemberInfo>?,
    ) {
        listenerOrNull()?.onRevokeAdministrator(groupID, opUser, memberList)
    }
}
