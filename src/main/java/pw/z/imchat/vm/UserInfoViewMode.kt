/*
 * Loads a user's profile detail, category list, gift-wall status, a fixed gift-wall page and their
 * channel role, and publishes each result as LiveData for the UI to observe. Most loaders share
 * one pattern: they launch in viewModelScope with the shared exception handler, post a loading
 * result, then post success or failure. Any other NetResult variant is ignored. The admin flag is
 * the exception: it has no loading state, and setIsAdmin can also overwrite it. Each read-only
 * getter exposes its private mutable holder.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ChannelRoomApiProvider
import api.ChatApi
import api.ChatApiHolder
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.common.feature.gift.bean.UserGiftWallLightResponse
import pw.z.common.feature.gift.bean.UserGiftWallResponse
import pw.z.common.feature.gift.repoistory.GiftServiceRepository
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.PersonCategoryItem

class UserInfoViewMode : ViewModel() {

    /**
     * Read once from the holder when the ViewModel is built. Later changes to the holder do not
     * reach this instance.
     */
    val api: ChatApi = ChatApiHolder.api

    private val _userInfoDetail = MutableLiveData<NetResult<AccompanyDetailInfo>>()

    val userInfoDetail: LiveData<NetResult<AccompanyDetailInfo>> get() = _userInfoDetail

    private val _personCategorys = MutableLiveData<NetResult<List<PersonCategoryItem>>>()

    val personCategorys: LiveData<NetResult<List<PersonCategoryItem>>> get() = _personCategorys

    /**
     * Written by checkIsAdmin and setIsAdmin. It stays unset until one of them runs, so observers
     * receive nothing before then.
     */
    val _isAdmin = MutableLiveData<Boolean>()

    val isAdmin: LiveData<Boolean> get() = _isAdmin

    /**
     * Created on the first gift call, so screens that never load gifts never build the repository.
     */
    private val repository: GiftServiceRepository by lazy { GiftServiceRepository() }

    private val _giftPageList = MutableLiveData<NetResult<List<UserGiftWallResponse.GiftItem>?>>()

    val liveGiftPageList: LiveData<NetResult<List<UserGiftWallResponse.GiftItem>?>> get() = _giftPageList


    private val _giftUserGiftWallLight = MutableLiveData<NetResult<UserGiftWallLightResponse>>()

    val liveGiftUserGiftWallLight: LiveData<NetResult<UserGiftWallLightResponse>> get() = _giftUserGiftWallLight

    fun checkIsAdmin(channelID: String) {

        // viewModelScope runs on the main dispatcher, which is why the synchronous value setter
        // below is allowed.
        viewModelScope.launch(getExceptionHandler()) {

            when (val result = safeApiCall {
                ChannelRoomApiProvider.api.getDoRoomRole(channelID)
            }) {
                is NetResult.Success -> {

                    // For example, role 2 yields true and role 3 yields false. A failed call
                    // leaves the previous flag in place.
                    val role = result.data.role

                    // Roles below 3 count as administrative.
                    _isAdmin.value = (role < 3)
                }

                else -> {}
            }
        }

    }

    fun getPersonCategoryList(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {


            // postValue hands values to the main thread. If the result is posted before that
            // happens, observers may see only the final value and never the loading state.
            _personCategorys.postValue(NetResult.loading())


            when (val result = safeApiCall {
                api.getPersonCategoryList(userId)
            }) {
                is NetResult.Success -> {
                    _personCategorys.postValue(NetResult.success(result.data))
                }

                is NetResult.Failure -> {
                    _personCategorys.postValue(NetResult.failure(result.exception))
                }

                else -> {}
            }

        }
    }

    fun giftUserGiftWallLight(userId: String) {

        viewModelScope.launch(getExceptionHandler()) {


            _giftUserGiftWallLight.postValue(NetResult.loading())


            // This one-argument overload returns the wall's light status, not the paged item list
            // used by refreshGiftPage.
            when (val result = repository.giftUserGiftWall(userId)) {
                is NetResult.Success -> {

                    _giftUserGiftWallLight.postValue(NetResult.success(result.data))

                }

                is NetResult.Failure -> {
                    _giftUserGiftWallLight.postValue(NetResult.failure(result.exception))
                }

                else -> {}
            }

        }
    }

    fun refreshGiftPage(userId: String) {

        viewModelScope.launch(getExceptionHandler()) {


            _giftPageList.postValue(NetResult.loading())

            // The arguments are fixed, so every refresh replaces the published list rather than
            // extending it.
            when (val result = repository.giftUserGiftWall(1, 5, userId, 1)) {
                is NetResult.Success -> {

                    // Null records become an empty list, so a success here never carries null
                    // despite the nullable type.
                    _giftPageList.postValue(
                        NetResult.success(
                            result.data.records ?: emptyList()

                        )
                    )

                }

                is NetResult.Failure -> {
                    _giftPageList.postValue(NetResult.failure(result.exception))
                }

                else -> {}
            }

        }

    }


    fun setIsAdmin(value: Boolean) {
        // This uses the synchronous setter, so callers must be on the main thread.
        _isAdmin.value = value
    }

    fun getUserInfoDetail(userId: String) {
        viewModelScope.launch(getExceptionHandler()) {


            // Loading is posted first so the screen can show progress while the detail request
            // runs.
            _userInfoDetail.postValue(NetResult.loading())



            when (val result = safeApiCall {
                api.getAccompanyDetailInfo(userId)
            }) {
                is NetResult.Success -> {
                    _userInfoDetail.postValue(NetResult.success(result.data))
                }
                is NetResult.Failure -> {
                    _userInfoDetail.postValue(NetResult.failure(result.exception))
                }

                else -> {}
            }

        }

    }

}
