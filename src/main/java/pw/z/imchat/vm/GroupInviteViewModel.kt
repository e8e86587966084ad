/*
 * Loads pending group applications, adds the target user's profile to each, and publishes them
 * through one LiveData that accept and reject then trim entry by entry. Loading chains two SDK
 * calls: the application list, then a profile lookup for the pending targets. Only after both
 * succeed is the list published and the applications marked read. Every error callback is empty,
 * so a failure leaves the previous list untouched and shows no message.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import pw.z.imchat.bean.DtTIMGroupApplication

class GroupInviteViewModel : ViewModel() {
    /**
     * Internal and mutable, so module code can replace the list directly; every write in this
     * class uses setValue.
     */
    internal val _groupInviteList = MutableLiveData<List<DtTIMGroupApplication>>()
    private val groupInviteList: LiveData<List<DtTIMGroupApplication>> = _groupInviteList

    internal fun setGroupApplicationRead() {
        V2TIMManager.getGroupManager().setGroupApplicationRead(object : V2TIMCallback {
            override fun onSuccess() {}

            override fun onError(code: Int, desc: String?) {}
        })
    }

    fun agreeGroupInvite(application: DtTIMGroupApplication) {
        V2TIMManager.getGroupManager().acceptGroupApplication(application.application, "同意", object : V2TIMCallback {
            override fun onSuccess() {
                runCatching {
                    // remove relies on DtTIMGroupApplication equality; if nothing matches, the
                    // same contents are republished. runCatching drops any exception, such as
                    // setValue being called off the main thread.
                    val list = getGroupInviteList().value?.toMutableList() ?: ArrayList()
                    list.remove(application)
                    _groupInviteList.value = list
                }
            }

            override fun onError(code: Int, desc: String?) {}

        })
    }

    fun getGroupInviteList(): LiveData<List<DtTIMGroupApplication>> {
        return groupInviteList
    }

    fun rejectGroupInvite(application: DtTIMGroupApplication) {
        V2TIMManager.getGroupManager().refuseGroupApplication(application.application, "不同意", object : V2TIMCallback {
            override fun onSuccess() {
                runCatching {
                    val list = _groupInviteList.value?.toMutableList() ?: ArrayList()
                    list.remove(application)
                    _groupInviteList.value = list
                }
            }

            override fun onError(code: Int, desc: String?) {}

        })
    }

    fun loadGroupInviteList() {
        V2TIMManager.getGroupManager().getGroupApplicationList(object : V2TIMValueCallback<V2TIMGroupApplicationResult> {
            override fun onSuccess(result: V2TIMGroupApplicationResult?) {
                result?.let {
                    val groupApplicationList = it.groupApplicationList ?: emptyList()
                    val invites = ArrayList<DtTIMGroupApplication>()
                    val toUsers = ArrayList<String>()
                    groupApplicationList.forEach { groupApplication ->
                        if (groupApplication.handleStatus == 0)
                            toUsers.add(groupApplication.toUser)
                    }

                    V2TIMManager.getInstance().getUsersInfo(toUsers, object : V2TIMValueCallback<List<V2TIMUserFullInfo>?> {
                        override fun onSuccess(v2TIMUserFullInfoList: List<V2TIMUserFullInfo>?) {
                            v2TIMUserFullInfoList?.forEach { userFullInfo ->
                                groupApplicationList.forEach { groupApplication ->
                                    if (groupApplication.handleStatus == 0 && groupApplication.toUser == userFullInfo.userID)
                                        invites.add(DtTIMGroupApplication(groupApplication, userFullInfo.userID, userFullInfo.faceUrl, userFullInfo.nickName))
                                }
                            }
                            _groupInviteList.value = invites
                            // Applications are marked read only after the list is published; a
                            // failed profile lookup skips this step.
                            setGroupApplicationRead()
                        }

                        override fun onError(code: Int, desc: String?) {}
                    })
                }
            }

            override fun onError(code: Int, desc: String?) {}

        })
    }
}
