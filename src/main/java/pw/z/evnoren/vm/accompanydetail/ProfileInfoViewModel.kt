/*
 * Loads a user's gift wall data through GiftServiceRepository and publishes it as NetResult values
 * on two independent LiveData streams. Each public method launches a coroutine in viewModelScope
 * that posts loading, then success or failure, to its own stream, and calls may overlap.
 */
package pw.z.evnoren.vm.accompanydetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.crash.baselibrary.util.getExceptionHandler
import pw.z.common.feature.gift.bean.UserGiftWallLightResponse
import pw.z.common.feature.gift.bean.UserGiftWallResponse
import pw.z.common.feature.gift.repoistory.GiftServiceRepository

class ProfileInfoViewModel : ViewModel() {
    /**
     * Built lazily, so the repository is created only when a loader first runs.
     */
    private val repository: GiftServiceRepository by lazy { GiftServiceRepository() }

    private val _giftPageList = MutableLiveData<NetResult<List<UserGiftWallResponse.GiftItem>>>()
    val liveGiftPageList: LiveData<NetResult<List<UserGiftWallResponse.GiftItem>>> = _giftPageList

    fun giftUserGiftWallLight(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // postValue hands values to the main thread; if success follows quickly, observers may
            // see only the later value and miss loading.
            _giftUserGiftWallLight.postValue(NetResult.loading())
            repository.giftUserGiftWall(userId).onSuccess { data ->
                _giftUserGiftWallLight.postValue(NetResult.success(data))
            }.onFailure { ex ->
                _giftUserGiftWallLight.postValue(NetResult.failure(ex))
            }
        }
    }

    private val _giftUserGiftWallLight = MutableLiveData<NetResult<UserGiftWallLightResponse>>()
    val liveGiftUserGiftWallLight: LiveData<NetResult<UserGiftWallLightResponse>> = _giftUserGiftWallLight

    fun refreshGiftPage(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _giftPageList.postValue(NetResult.loading())
            repository.giftUserGiftWall(1, 5, userId, 1).onSuccess { data ->
                _giftPageList.postValue(NetResult.success(data.records ?: emptyList()))
            }.onFailure { ex ->
                _giftPageList.postValue(NetResult.failure(ex))
            }
        }
    }
}
