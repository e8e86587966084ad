/*
 * Keeps the message page's data: the IM conversation list, the total unread count and the
 * system-message unread summary, all published through LiveData. A conversation listener
 * registered at creation reloads everything whenever the SDK reports a change, and onCleared
 * removes it. A reload walks the SDK's conversation pages recursively. It then splits the
 * customer-service conversation into its own LiveData and publishes the rest as one list.
 */
package pw.z.evnoren.vm.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.bean.response.SystemMessageUnreadResponse
import pw.z.evnoren.vm.post.BasePostViewMode
import pw.z.imchat.util.AccountHelper

/**
 * 消息页: IM 会话列表 (客服会话单独给头部), 会话未读总数, 站内信未读; 房间查询来自 BasePostViewMode
 */
class ConversationViewModel : BasePostViewMode() {

    private val _conversationList = MutableLiveData<List<ConversationInfo>>()
    val conversationList: LiveData<List<ConversationInfo>> = _conversationList

    private val _totalUnreadCount = MutableLiveData<Long>()
    val totalUnreadCount: LiveData<Long> = _totalUnreadCount

    private val _systemUnreadMessageData = MutableLiveData<SystemMessageUnreadResponse>()
    val systemUnreadMessageData: LiveData<SystemMessageUnreadResponse> = _systemUnreadMessageData

    private val _onlineServiceData = MutableLiveData<ConversationInfo>()
    val onlineServiceData: LiveData<ConversationInfo> = _onlineServiceData

    /**
     * 会话有增删改或未读数变化时重新拉取整个列表
     */
    private val conversationListener = object : V2TIMConversationListener() {
        // Each change notice triggers a full reload instead of patching the list. Overlapping
        // notices therefore start overlapping reloads, each with its own accumulator.
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = getConversationList_2()
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = getConversationList_2()
        override fun onConversationDeleted(conversationIDList: List<String>) = getConversationList_2()
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            // postValue can be called from whatever thread the SDK calls back on.
            _totalUnreadCount.postValue(totalUnreadCount)
        }
    }

    init {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    override fun onCleared() {
        super.onCleared()
        // The listener object captures this ViewModel, so removing it here stops the SDK from
        // keeping the cleared ViewModel reachable.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
    }

    /**
     * 分页拉取全部会话 (SDK 已按置顶和时间排序), 完成后一次发布, 并刷新未读总数和站内信
     */
    fun getConversationList_2() {
        // Starts at sequence 0 with a fresh list. The unread count and the system messages are
        // requested alongside it and arrive independently of the list.
        loadPage(0, ArrayList())
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) = _totalUnreadCount.postValue(count)
            override fun onError(code: Int, desc: String?) {}
        })
        updateSystemMessageUnread()
    }

    /**
     * loaded is shared by every page of one pass. Each page appends to it and, while the SDK
     * reports more, requests the next page from result.nextSeq.
     */
    private fun loadPage(nextSeq: Long, loaded: MutableList<V2TIMConversation>) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    loaded.addAll(result.conversationList)
                    if (!result.isFinished) {
                        loadPage(result.nextSeq, loaded)
                        return
                    }
                    // Example: 250 conversations arrive as pages of 100, 100 and 50. Only after
                    // the third page, which is marked finished, are all 250 wrapped and published.
                    val all = loaded.map { ConversationInfo(it) }
                    // The customer-service conversation is posted only when it is present. When it
                    // is absent, onlineServiceData keeps its last value.
                    all.firstOrNull { it.id == CUSTOMER_SERVICE_ID }?.let { _onlineServiceData.postValue(it) }
                    _conversationList.postValue(all.filter { it.id != CUSTOMER_SERVICE_ID })
                }

                // An error on any page ends the pass without publishing, so observers keep the
                // previous list.
                override fun onError(code: Int, desc: String?) {}
            })
    }

    /**
     * 站内信未读数和最新一条; 失败时头部保持原样
     */
    fun updateSystemMessageUnread() {
        viewModelScope.launch(getExceptionHandler()) {
            // The request runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            val result = safeApiCall { api.getUnreadMessageCount(AccountHelper.getUserId()) }
            if (result is NetResult.Success) {
                _systemUnreadMessageData.postValue(result.data)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 100
        private const val CUSTOMER_SERVICE_ID = "@customer_service_account"
    }
}
