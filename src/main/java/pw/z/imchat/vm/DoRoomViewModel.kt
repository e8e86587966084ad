/*
 * Holds the state of a voice room screen as LiveData, filled from two sources: REST calls run in
 * viewModelScope through safeApiCall, and callbacks from the shared TUIRoomEngine instance. REST
 * actions such as applying for a seat, queueing, resting, auditioning or ending service show a
 * failure's message as a toast, while engine queries set their LiveData only in onSuccess and
 * leave it unchanged on error. Room metadata flows from getRTCRoomMetadata into parseDoRoomStatus
 * and parseOrderData, which turn a status code and order JSON into display rows and a deadline.
 * micApplyOrder gates its request on the record audio permission and can chain into bossQueueUp.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ChannelRoomApi
import api.ChannelRoomApiProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.imsdk.v2.V2TIMManager
import com.hjq.permissions.permission.PermissionLists
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network2.NetworkClient
import com.hjq.permissions.XXPermissions
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.LevelResources
import pw.crash.baselibrary.util.safeApiCall
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.showPermissionDescription
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.imchat.Resources2
import pw.z.imchat.bean.DoRoomInfo
import pw.z.imchat.bean.DoRoomOrderData
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.bean.request.BossQueueUpRequest
import pw.z.imchat.bean.request.MicApplyOrderRequest
import pw.z.imchat.util.DictAllListManager
import app.config.ResourceIds

class DoRoomViewModel : ViewModel() {
    /**
     * Only getRoomInfo uses this service; every other REST call in this class goes through
     * ChannelRoomApiProvider.api.
     */
    private val mDoRoomApi = NetworkClient.createService(ChannelRoomApi::class.java)

    private val _rtcRoomInfo = MutableLiveData<TUIRoomDefine.RoomInfo>()
    val rtcRoomInfo: LiveData<TUIRoomDefine.RoomInfo> = _rtcRoomInfo

    private val _topUsers = MutableLiveData<List<TUIRoomDefine.UserInfo>>()
    val topUsers: LiveData<List<TUIRoomDefine.UserInfo>> = _topUsers

    private val _isPlayMate = MutableLiveData<Boolean>()
    val userIsPlayMate: LiveData<Boolean> = _isPlayMate

    private val _seatsInfo = MutableLiveData<List<TUIRoomDefine.SeatInfo>>()
    val seatsInfo: LiveData<List<TUIRoomDefine.SeatInfo>> = _seatsInfo

    /**
     * Never receives 0, because parseDoRoomStatus drops that code, so observers only see nonzero
     * statuses.
     */
    private val _roomStatus = MutableLiveData<Int>()
    val roomStatus: LiveData<Int> = _roomStatus

    private val _doRoomOrderData = MutableLiveData<List<DoRoomOrderItem>>()
    val doRoomOrderData: LiveData<List<DoRoomOrderItem>> = _doRoomOrderData

    private val _doRoomOrderTimeOutTime = MutableLiveData<Long>()
    val doRoomOrderTimeOutTime: LiveData<Long> = _doRoomOrderTimeOutTime

    private val _isProhibitChat = MutableLiveData<Boolean>()
    val liveIsProhibitChat: LiveData<Boolean> = _isProhibitChat

    private val _roomInfo = MutableLiveData<DoRoomInfo>()
    val roomInfo: LiveData<DoRoomInfo> = _roomInfo

    /**
     * Epoch milliseconds of the last top-user fetch; starting at 0 makes the first call pass the
     * 30 second check.
     */
    private var lastGetTopUserListTime = 0L

    /**
     * Private and reached only from micApplyOrder, after the user confirms the dialog shown when
     * the seat application returns false.
     */
    private fun bossQueueUp(roomId: String) {
        viewModelScope.launch {
            val result = safeApiCall { ChannelRoomApiProvider.api.bossQueueUp(BossQueueUpRequest(roomId)) }
            if (result is NetResult.Success) {
                ToastUtils.showShort("加入排队成功")
            }
            if (result is NetResult.Failure) {
                // A failure whose exception has no message shows no toast; the same rule holds in
                // the other REST methods.
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        }
    }

    /**
     * 检查是否为陪玩
     */
    fun checkIsPlaymate() {
        viewModelScope.launch {
            val result = safeApiCall { ChannelRoomApiProvider.api.checkAccompany() }
            if (result is NetResult.Success) {
                _isPlayMate.value = result.data
            }
        }
    }

    /**
     * 检查是否允许发送消息
     */
    fun checkIsProhibitChat() {
        // Looks up the currently logged-in IM user in the room engine; a null user info publishes
        // false, so chat counts as allowed.
        TUIRoomEngine.sharedInstance().getUserInfo(V2TIMManager.getInstance().loginUser, object : TUIRoomDefine.GetUserInfoCallback {
            override fun onError(error: TUICommonDefine.Error?, message: String?) {
            }

            override fun onSuccess(userInfo: TUIRoomDefine.UserInfo?) {
                _isProhibitChat.value = userInfo?.isMessageDisabled ?: false
            }
        })

    }

    /**
     * 结束服务
     */
    fun endOfService(roomId: String) {
        viewModelScope.launch {
            val result = safeApiCall { ChannelRoomApiProvider.api.endService(roomId) }

            if (result is NetResult.Success) {
            }
            if (result is NetResult.Failure) {
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        }
    }

    /**
     * 根据房间id获取rtc房间具体信息
     */
    fun getRTCRoomInfo(roomId: String) {
        // Queried as a LIVE room type; a null result leaves the previous rtcRoomInfo in place.
        TUIRoomEngine.sharedInstance().fetchRoomInfo(roomId, TUIRoomDefine.RoomType.LIVE, object : TUIRoomDefine.GetRoomInfoCallback {
            override fun onError(error: TUICommonDefine.Error?, message: String?) {
            }

            override fun onSuccess(roomInfo: TUIRoomDefine.RoomInfo?) {
                roomInfo?.let {
                    _rtcRoomInfo.value = it
                }
            }
        })
    }

    /**
     * 获取房间状态信息
     */
    fun getRTCRoomMetadata() {
        // Only these two keys are requested, and a key missing from the result leaves its LiveData
        // untouched.
        TUIRoomEngine.sharedInstance().getRoomMetadata(listOf("roomStatus", "orderData"),
            object : TUIRoomDefine.GetRoomMetadataCallback {
                override fun onError(error: TUICommonDefine.Error?, message: String?) {
                }

                override fun onSuccess(metadata: java.util.HashMap<String, String>?) {
                    metadata?.let {
                        //房间状态
                        if (it.containsKey("roomStatus")) {
                            // A non-numeric status becomes 0 and is then ignored, so "3" publishes
                            // 3 while "abc" changes nothing.
                            it["roomStatus"]?.let { roomStatus -> parseDoRoomStatus(roomStatus.toIntOrNull() ?: 0) }
                        }
                        //订单数据
                        if (it.containsKey("orderData")) {
                            it["orderData"]?.let { orderData ->
                                parseOrderData(orderData)
                            }
                        }

                    }
                }

            })
    }

    /**
     * 获取当前麦位列表
     */
    fun getSeatList() {
        TUIRoomEngine.sharedInstance().getSeatList(object : TUIRoomDefine.GetSeatListCallback {
            override fun onError(error: TUICommonDefine.Error?, message: String?) {
            }

            override fun onSuccess(seatList: List<TUIRoomDefine.SeatInfo>?) {
                // The list is published as given, so observers can receive null.
                _seatsInfo.value = seatList
            }
        })
    }

    /**
     * 获取房间前三位用户
     * @param compulsory 是否强制更新
     */
    fun getTopUserList(compulsory: Boolean = false) {
        viewModelScope.launch {
            // The 500 ms wait runs before the throttle check, so even compulsory calls are
            // delayed.
            delay(500)
            // Throttle example: after a fetch at t=0, a call at t=20s is skipped unless
            // compulsory, and one at t=31s runs.
            val canUpdate = System.currentTimeMillis() - lastGetTopUserListTime > 30_000
            if (canUpdate || compulsory) {
                // The timestamp is set before the request, so a failed request still blocks
                // non-compulsory retries for 30 seconds.
                lastGetTopUserListTime = System.currentTimeMillis()
                TUIRoomEngine.sharedInstance().getUserList(0, object : TUIRoomDefine.GetUserListCallback {
                    override fun onError(error: TUICommonDefine.Error?, message: String?) {}

                    override fun onSuccess(result: TUIRoomDefine.UserListResult?) {
                        (result?.userInfoList ?: emptyList()).filter { !LevelResources.isRobot(it.userId) }.let {
                            // Robots are filtered out first, then at most the first three remain
                            // in engine order: five users with one robot leave four, of which
                            // three are kept; two users are both kept.
                            _topUsers.value = it.subList(0, Math.min(3, it.size)).toMutableList()
                        }
                    }
                })
            }
        }
    }

    /**
     * 申请上麦接单,未授予录音权限时先请求权限
     */
    fun micApplyOrder(roomId: String) {
        if (XXPermissions.isGrantedPermission(Utils.getApp(), PermissionLists.getRecordAudioPermission())) {
            viewModelScope.launch {
                val result = safeApiCall {
                    val loginUserId = V2TIMManager.getInstance().loginUser
                    ChannelRoomApiProvider.api.applyMicOrder(MicApplyOrderRequest(roomId, loginUserId))
                }
                if (result is NetResult.Success) {
                    // A false result offers the queue through a confirm dialog; a true result
                    // needs no further action here.
                    if (!result.data) {
                        showConfirmDialog("是否进入排队列表?") {
                            bossQueueUp(roomId)
                        }
                    }
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        } else {
            val title = StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_title)
            val message = StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_content)
            // The returned function is invoked when the permission result arrives, before any
            // retry or settings prompt.
            val doSkip = showPermissionDescription(title, message)
            val context = ActivityUtils.getTopActivity()
            // Without a foreground activity no permission request is made.
            if (context != null) {
                XXPermissions.with(context)
                    .permission(PermissionLists.getRecordAudioPermission())
                    .request { _, all ->
                        doSkip.invoke()
                        // An empty second list reruns micApplyOrder, which re-checks the grant
                        // before calling the API; otherwise the listed permissions are opened in
                        // the settings page after the user confirms.
                        if (all.isEmpty()) {
                            micApplyOrder(roomId)
                        } else {
                            showConfirmDialog(StringUtils.getString(ResourceIds.Strings.reject_permission_open_setting_tip)) {
                                XXPermissions.startPermissionActivity(context, all)
                            }
                        }
                    }
            }
        }
    }


    /**
     * 麦位休息
     */
    fun micLeave(roomId: String) {
        viewModelScope.launch {
            val result = safeApiCall { ChannelRoomApiProvider.api.queryMicLeave(roomId) }
            if (result is NetResult.Success) {
            }
            if (result is NetResult.Failure) {
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        }
    }

    fun parseDoRoomStatus(code: Int) {
        // 0 is also the fallback for a missing or non-numeric status, so it is treated as no
        // status.
        if (code == 0) return
        _roomStatus.value = code
    }

    fun parseOrderData(orderDataStr: String) {
        // The handler takes what fails inside async (an empty orderData parses to null), which runCatching does not see.
        viewModelScope.launch(pw.crash.baselibrary.util.getExceptionHandler()) {
            // Any exception from parsing or reading fields is swallowed here, and then neither
            // order LiveData is updated.
            runCatching {
                val orderData = GsonUtils.fromJson(orderDataStr, DoRoomOrderData::class.java)

                // The price unit label is resolved through DictAllListManager and awaited before
                // any row is built.
                val priceUnitCodeResult = async { DictAllListManager.instance.getPriceUnitValue(orderData.priceUnit) }
                val priceUnitCode = priceUnitCodeResult.await()

                // Rows follow a fixed order: game name, gender, head count, tag items, unit price,
                // remark; a null gender or head count shows "不限" and a null remark shows "无".
                val dataList = mutableListOf<DoRoomOrderItem>()
                dataList.add(DoRoomOrderItem("游戏名称", orderData.categoryName))
                dataList.add(DoRoomOrderItem("性别", orderData.sex ?: "不限"))
                dataList.add(DoRoomOrderItem("人数", orderData.peopleAmount ?: "不限"))
                dataList.addAll(orderData.tagsJsonArray)
                // The inner runCatching means a failure while formatting the price drops only the
                // price row, not the whole list.
                runCatching {
                    // The price has its trailing zeros trimmed, is placed into the string
                    // resource, and is followed by "/" and the resolved unit label.
                    dataList.add(DoRoomOrderItem("单价", "${StringUtils.getString(Resources2.String.order_info_estimatedunitprice, orderData.estimatedUnitPrice.trimTrailingZeros())}/$priceUnitCode"))
                }
                dataList.add(DoRoomOrderItem("备注", orderData.remark ?: "无"))
                // The list is published before the deadline, so if endTime fails to convert,
                // observers get the rows but no new deadline.
                _doRoomOrderData.value = dataList
                _doRoomOrderTimeOutTime.value = orderData.endTime.toLong()
            }
        }
    }

    /**
     * A successful audition start triggers nothing further here; only failures show a toast.
     */
    fun startAudition(roomId: String) {
        viewModelScope.launch {
            val result = safeApiCall { ChannelRoomApiProvider.api.startAudition(roomId) }
            if (result is NetResult.Success) {
                //试音成功
            }
            if (result is NetResult.Failure) {
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        }
    }

    /**
     * 获取房间基础信息
     *
     * @param id 房间id
     */
    fun getRoomInfo(id: String) {
        // Unlike the other REST calls, a failure here is silent and roomInfo keeps its previous
        // value.
        viewModelScope.launch {
            val result = safeApiCall { mDoRoomApi.getRoomInfo(id) }
            (result as? NetResult.Success)?.let {
                _roomInfo.value = it.data
            }
        }
    }

}
