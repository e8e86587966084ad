/*
 * Lists a group's admins and demotes one, refreshing the list after each successful demotion so
 * that adminList shows the current admin set. Failures only show the SDK's error text as a toast.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class GroupAdminViewModel : ViewModel() {

    private val _adminList = MutableLiveData<List<V2TIMGroupMemberFullInfo?>>()
    val adminList: LiveData<List<V2TIMGroupMemberFullInfo?>> = _adminList

    fun removeAdmin(groupID: String, it: V2TIMGroupMemberFullInfo) {
        // 200: ordinary member role
        V2TIMManager.getGroupManager().setGroupMemberRole(groupID, it.userID, 200, object : V2TIMCallback {
            override fun onSuccess() {
                // The list is queried again instead of dropping the member locally, so it reflects
                // the server's view.
                getAdminList(groupID)
            }

            override fun onError(code: Int, desc: String?) {
                desc?.let { ToastUtils.showShort(it) }
            }
        })


    }

    fun getAdminList(groupID: String) {
        // 2: admin filter
        V2TIMManager.getGroupManager().getGroupMemberList(groupID, 2, 0, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                // A null result publishes an empty list. Because setValue is used, this callback
                // has to run on the main thread.
                val list = result?.memberInfoList ?: ArrayList()
                _adminList.value = list
            }

            override fun onError(code: Int, desc: String?) {
                desc?.let { ToastUtils.showShort(it) }
            }
        })
    }

}
