/*
 * Loads the user's coin balance and gift lists from ChatApi, sends gifts to one user or to several
 * users in a room, and tracks which gift is selected. Results reach observers through LiveData as
 * NetResult values. Both gift loaders replace the contents of one shared list, mAllGiftList.
 * setGiftSelectState later changes that list and republishes it, so selection applies to whichever
 * list loaded last. After a successful send, the backpack list or the coin balance is reloaded,
 * depending on whether the chosen gift has a userId. All work runs in viewModelScope.
 */
package pw.z.imchat.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ChatApi
import app.network2.NetworkClient
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.GiftInfo
import pw.z.imchat.bean.request.RoomSendGiftRequest
import pw.z.imchat.bean.request.SameRealAuthRequest
import pw.z.imchat.bean.request.SendGiftRequest
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.SameRealAuthResponse

class GiftViewModel : ViewModel()
{
    /**
     * Service proxy built by NetworkClient; every request in this class goes through it.
     */
    val api: ChatApi = NetworkClient.createService(ChatApi::class.java)

    /**
     * Backing store for selection: getGifts and getBackpackGift refill it, and setGiftSelectState
     * reads and changes it.
     */
    private val mAllGiftList = arrayListOf<GiftInfo>()

    /**
     * Only setGiftSelectState emits here, and it always emits the same mAllGiftList instance, so
     * observers see in-place changes to isSelected.
     */
    private val _allGiftList = MutableLiveData<List<GiftInfo>>()
    val allGiftList: LiveData<List<GiftInfo>> = _allGiftList
    /**
     * Shared by getGifts and getBackpackGift, so an observer cannot tell which loader produced a
     * value.
     */
    private val _giftList = MutableLiveData<NetResult<List<GiftInfo>>>()
    val giftList: LiveData<NetResult<List<GiftInfo>>> = _giftList
    private val _coinsResult = MutableLiveData<NetResult<CoinsResponse>>()
    val coinsResult: LiveData<NetResult<CoinsResponse>> = _coinsResult
    private val _sendGiftResult = MutableLiveData<NetResult<Boolean>>()
    val liveSendGiftResult: LiveData<NetResult<Boolean>> = _sendGiftResult

    private val _sameRealAuthUser = MutableLiveData<NetResult<SameRealAuthResponse>>()
    val sameRealAuthUser : LiveData<NetResult<SameRealAuthResponse>> = _sameRealAuthUser

    /**
     * Emits only success or failure, with no loading state; any other NetResult from safeApiCall
     * leaves coinsResult unchanged.
     */
    fun getCoins(coinType : Int) {
        viewModelScope.launch {
            safeApiCall { api.getCoinPurse(coinType) }.run {
                if (this is NetResult.Success) {
                    _coinsResult.value = NetResult.success(this.data)
                }
                if (this is NetResult.Failure) {
                    _coinsResult.value = NetResult.failure(this.exception)
                }
            }
        }
    }

    fun getGifts(rechargeType: Int) {
        viewModelScope.launch {
            // 第一个参数使用接口默认值
            safeApiCall { api.getGifts(rechargeType = rechargeType) }.run {
                if (this is NetResult.Success) {
                    val giftInfoList = data
                    // The first gift is preselected before publishing; an empty list is published
                    // with nothing selected.
                    giftInfoList.firstOrNull()?.isSelected = true
                    mAllGiftList.clear()
                    mAllGiftList.addAll(giftInfoList)
                    _giftList.value = NetResult.success(giftInfoList)
                }
                if (this is NetResult.Failure) {
                    _giftList.value = NetResult.failure(this.exception)
                }
            }
        }
    }

    fun getBackpackGift(rechargeType: Int) {
        viewModelScope.launch {

            safeApiCall { api.getUserPackageGifts(rechargeType) }.run {
                if (this is NetResult.Success) {
                    val giftInfoList = data
                    // Unlike getGifts, the first backpack gift is preselected only if its
                    // rechargeType equals the requested one, so a mismatched first item leaves
                    // everything unselected.
                    giftInfoList.firstOrNull()?.takeIf { rechargeType == it.rechargeType }?.isSelected = true
                    mAllGiftList.clear()
                    mAllGiftList.addAll(giftInfoList)
                    _giftList.value = NetResult.success(giftInfoList)
                }
                if (this is NetResult.Failure) {
                    _giftList.value = NetResult.failure(this.exception)
                }
            }
        }
    }

    fun querySameRealAuth(userIds : ArrayList<String>) {
        viewModelScope.launch(getExceptionHandler()) {
            // Uses postValue and emits a loading state first, unlike the coin and gift loaders.
            _sameRealAuthUser.postValue(NetResult.loading())
            safeApiCall { api.queryRealAuth(SameRealAuthRequest(userIds)) }.run {
                if (this is NetResult.Success) {
                    _sameRealAuthUser.postValue(NetResult.success(data))
                }
                if (this is NetResult.Failure) {
                    _sameRealAuthUser.postValue(NetResult.failure(this.exception))
                }
            }
        }
    }

    fun roomSendGift(
        beneficiaryID: List<String>,
        selectedGiftInfo: GiftInfo,
        sendNumber: Int,
        coinType: Int,
        roomId : String,
        currentBalance: Long,
    ) {
        viewModelScope.launch {
            // 背包礼物带有 userId
            val isBackpackGiftSelected = !TextUtils.isEmpty(selectedGiftInfo.userId)
            // Backpack entries are sent by giftId, other gifts by id.
            val giftID = if (isBackpackGiftSelected)
                selectedGiftInfo.giftId
            else
                selectedGiftInfo.id

            // The request marks backpack gifts with 20 and other gifts with 10.
            val giftSource = if (isBackpackGiftSelected) 20 else 10

            // An empty recipient list counts as one recipient for the cost only; the request
            // itself still carries the empty list.
            val beneficiaryUserNum = if(beneficiaryID.isNotEmpty()) beneficiaryID.size else 1


            // safeApiCall receives coinType, currentBalance and the total cost, which is price
            // times sendNumber times recipients, truncated to Long. For example, price 2.5,
            // sendNumber 3 and two recipients give 15.0, so 15. A null price gives 0.
            safeApiCall(
                {
                    api.batchCreateAndPayGifts(
                        RoomSendGiftRequest(beneficiaryID,giftID,giftSource,sendNumber,coinType,roomId)
                    )
                },
                coinType,
                currentBalance,
                selectedGiftInfo.price?.toDouble().let {
                    (it?:0.0)*sendNumber*beneficiaryUserNum
                }.toLong()
            ).run {
                // Only success is handled: the matching source is reloaded and a toast is shown,
                // while a failure posts nothing.
                if(this is NetResult.Success)
                {
                    if (isBackpackGiftSelected) {
                         getBackpackGift(coinType)
                    } else {
                        getCoins(coinType)
                    }
                    ToastUtils.showShort("送礼成功")
                }
            }
        }
    }


    fun sendGift(
        beneficiaryID: String,
        selectedGiftInfo: GiftInfo,
        sendNumber: Int,
        currentBalance: Long,
        coinType: Int,
    ) {
        // Loading is posted synchronously, before the coroutine starts.
        _sendGiftResult.postValue(NetResult.loading())
        viewModelScope.launch {
            // 背包礼物带有 userId
            val isBackpackGiftSelected = !TextUtils.isEmpty(selectedGiftInfo.userId)
            val giftID = if (isBackpackGiftSelected)
                selectedGiftInfo.giftId
            else
                selectedGiftInfo.id

            val giftSource = if (isBackpackGiftSelected) 20 else 10

            // Cost here is price times sendNumber only, with no recipient factor; for example,
            // price 4 and sendNumber 5 give 20.
            safeApiCall(
                {
                    api.createAndPayGift(
                        SendGiftRequest(beneficiaryID, giftID, giftSource, sendNumber)
                    )
                },
                1,
                currentBalance,
                selectedGiftInfo.price?.toDouble().let {
                    (it?:0.0)*sendNumber
                }.toLong()
            ).run {
                // The reload runs in its own coroutine, so liveSendGiftResult can report success
                // before the refreshed list or balance arrives.
                if (this is NetResult.Success) {
                    if (isBackpackGiftSelected) {
                        getBackpackGift(coinType)
                    } else {
                        getCoins(coinType)
                    }
                    _sendGiftResult.postValue(NetResult.success(true))
                }
                if (this is NetResult.Failure) {
                    _sendGiftResult.postValue(NetResult.failure(this.exception))
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats a null and an empty userId alike. With select true, every entry
     * whose giftId (for backpack gifts) or id (for other gifts) equals the given one is marked, so
     * duplicates are all selected. With select false, every entry is cleared.
     */
    fun setGiftSelectState(info : GiftInfo , select : Boolean) {
        val isBackpackGiftSelected = !TextUtils.isEmpty(info.userId)
        if(select)
        {
            mAllGiftList.forEach { gift ->
                gift.isSelected = if(isBackpackGiftSelected) TextUtils.equals(gift.giftId,info.giftId)
                else TextUtils.equals(gift.id,info.id)
            }
        }
        else
        {
            mAllGiftList.forEach { gift ->
                gift.isSelected = false
            }
        }
        // Uses setValue rather than postValue, so this method must be called on the main thread.
        _allGiftList.value = mAllGiftList

    }
}
