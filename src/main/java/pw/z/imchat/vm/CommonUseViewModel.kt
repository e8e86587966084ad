/*
 * Loads one type of the user's common phrases from ChatApi and publishes them through commonList
 * as loading, then success or failure. Adding, editing and deleting each call the API and show a
 * toast. When the server answers true, they re-run getCommonPhrases so the list refreshes. Set
 * userId and phrasesType before fetching: phrasesType filters the request and the cache key, and
 * with no userId nothing is cached.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import api.ChatApi
import app.network2.NetworkClient
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.imchat.bean.request.CommonRequest
import pw.z.imchat.bean.response.CommonItem

class CommonUseViewModel : ViewModel() {
    val api = NetworkClient.createService(ChatApi::class.java)

    private val _commonList = MutableLiveData<NetResult<List<CommonItem>>>()

    val commonList: LiveData<NetResult<List<CommonItem>>> = _commonList

    var userId: String? = null

    /**
     * Sent with fetch and add, and part of the cache key. Edit and delete target a phrase only by
     * id.
     */
    var phrasesType = 1

    fun getCommonPhrases() {
        viewModelScope.launch {
            _commonList.value = NetResult.loading()
            // safeApiCall turns the call into a result, so thrown errors arrive in onFailure
            // rather than crashing the coroutine.
            safeApiCall { api.listPhrases(CommonRequest(phrasesType = phrasesType)) }
                .onSuccess {
                    // cache the raw list per user and phrase type
                    userId?.let { id -> mmkv.putString("common_phrases_${id}_${phrasesType}", GsonUtils.toJson(it)) }
                    // Only the published list is sorted, newest updateTime first: times 5, 9, 7
                    // become 9, 7, 5. The cached JSON above keeps the server's order.
                    _commonList.value = NetResult.success(it.sortedByDescending { item -> item.updateTime })
                }
                .onFailure {
                    _commonList.value = NetResult.failure(it)
                }

        }
    }

    fun changeCommonPhrase(id: String, str: String) {
        viewModelScope.launch {
            safeApiCall { api.modifyPhrase(CommonRequest(id = id, content = str)) }
                .onSuccess {
                    // The server returns a Boolean. Only true reloads the list. The reload runs in
                    // its own coroutine, so the toast shows at once.
                    if (it) {
                        getCommonPhrases()
                        ToastUtils.showShort("修改成功")
                    } else {
                        ToastUtils.showShort("修改失败")
                    }
                }.onFailure {
                    ToastUtils.showShort("修改失败,${it.message}")
                }
        }
    }

    fun deleteCommonPhrases(id: String) {
        viewModelScope.launch {
            safeApiCall { api.removePhrase(id) }
                .onSuccess {
                    if (it) {
                        getCommonPhrases()
                        ToastUtils.showShort("删除成功")
                    } else {
                        ToastUtils.showShort("删除失败")
                    }
                }
                .onFailure {
                    ToastUtils.showShort("删除失败,${it.message}")
                }
        }
    }

    fun addCommonPhrases(content: String) {
        viewModelScope.launch {
            safeApiCall { api.createPhrase(CommonRequest(content = content, phrasesType = phrasesType)) }
                .onSuccess {
                    if (it) {
                        getCommonPhrases()
                        ToastUtils.showShort("添加成功")
                    } else {
                        ToastUtils.showShort("添加失败")
                    }
                }
                .onFailure {
                    ToastUtils.showShort("添加失败,${it.message}")
                }
        }
    }

    /**
     * Created lazily on first use, which happens in the fetch success path when userId is set.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
}
