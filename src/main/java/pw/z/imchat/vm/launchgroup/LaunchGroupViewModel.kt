/*
 * Loads every page of mutual followers when created and turns them into one flat list of letter
 * headers, each followed by its friends sorted by name. That list, the search results and the
 * current selection are exposed as LiveData. The two changeSelectedData overloads keep the
 * selection and the isChecked flags in the friend and search lists in step, matching entries by
 * userID. createGroup first builds a name from up to five selected users' info through
 * UsersInfoCallback, then creates a Public group with all selected users and hands the result to
 * CreateGroupCallback.
 */
package pw.z.imchat.vm.launchgroup

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.firstLetterPinyin
import pw.z.imchat.bean.DtFriendGroupTag
import pw.z.imchat.bean.DtFriendInfo
import pw.z.imchat.util.getUserDisplayName

class LaunchGroupViewModel : ViewModel() {

    /**
     * Mixed list of DtFriendGroupTag headers and DtFriendInfo entries, posted only after the last
     * page has loaded.
     */
    private val _friendListLiveData = MutableLiveData<List<Any>>()

    val friendListLiveData: MutableLiveData<List<Any>>
        get() = _friendListLiveData

    private val _searchResultLiveData = MutableLiveData<List<DtFriendInfo>>()

    val searchResultLiveData: MutableLiveData<List<DtFriendInfo>>
        get() = _searchResultLiveData

    /**
     * Collects users across paged calls and is cleared whenever a load starts with an empty
     * cursor.
     */
    private var allFriends = mutableListOf<V2TIMUserFullInfo>()

    //已经勾选的数据
    private val _selectedDataLiveData = MutableLiveData<List<DtFriendInfo>>()

    val selectedDataLiveData: MutableLiveData<List<DtFriendInfo>>
        get() = _selectedDataLiveData

    /**
     * Loading starts at creation, so friendListLiveData has no value until the last page arrives.
     */
    init {
        loadFriendList()
    }

    /**
     * 按拼音首字母分组并排序,非字母的归入"#"
     */
    private fun processFriendList(friends: List<V2TIMUserFullInfo>): List<Any> {
        val groupList: MutableList<Any> = arrayListOf()
        if (friends.isNotEmpty()) {
            val list = friends.toList().map { DtFriendInfo(false, true, it) }
            val groupedContacts = list.groupBy {
                var firstLetterPy = firstLetterPinyin(getUserDisplayName(it.friendInfo))
                // Any key that is not exactly one character from A to Z, such as "ab" or "3", goes
                // into the "#" bucket.
                if (!Regex("[A-Z]").matches(firstLetterPy) || firstLetterPy.isEmpty()) {
                    firstLetterPy = "#"
                }
                firstLetterPy
            }
            // Keys {"#","B","A"} produce header A with its friends, then B, then "#" last, each
            // bucket sorted by display name.
            groupedContacts.toSortedMap(GroupKeyComparator())
                    .forEach { (key, value) ->
                        groupList.add(DtFriendGroupTag(key))
                        groupList.addAll(value.sortedWith(FriendNameComparator()))
                    }
        }
        // An empty friend list yields an empty list, which is still posted.
        return groupList
    }

    /**
     * Each page with a non-empty nextCursor is added and then fetched onward with that cursor;
     * only the last page triggers grouping and posting.
     */
    private fun loadFriendList(loadCursor: String = "") {
        // An empty cursor marks the first page, so results from an earlier load are dropped.
        if (TextUtils.isEmpty(loadCursor)) {
            allFriends.clear()
        }
        V2TIMManager.getFriendshipManager().getMutualFollowersList(loadCursor, object : V2TIMValueCallback<V2TIMUserInfoResult> {
            override fun onSuccess(data: V2TIMUserInfoResult) {
                if (data.nextCursor.isNotEmpty()) {
                    allFriends.addAll(data.userFullInfoList)
                    loadFriendList(data.nextCursor)
                } else {
                    allFriends.addAll(data.userFullInfoList)
                    val processFriendList = processFriendList(allFriends)
                    // postValue, unlike setValue, may be called from a thread other than the main
                    // one.
                    _friendListLiveData.postValue(processFriendList)
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * Runs on a background coroutine and edits the stored selection list in place when it is a
     * MutableList, otherwise starting a new one.
     */
    fun changeSelectedData(info: DtFriendInfo, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            val oldValues = _selectedDataLiveData.value as? MutableList<DtFriendInfo> ?: mutableListOf()
            if (isContainsInfo(oldValues, info)) {
                if (!checked) {
                    // remove relies on DtFriendInfo equality, whereas isContainsInfo matched the
                    // entry by userID.
                    oldValues.remove(info)
                } else {
                    //更新
                    oldValues.run {
                        forEach {
                            if (it.friendInfo.userID == info.friendInfo.userID) {
                                it.isChecked = true
                            }
                        }
                    }
                }
            } else if (checked) {
                // The passed object itself is flagged and stored in the selection.
                info.isChecked = true
                oldValues.add(info)
            }
            _selectedDataLiveData.postValue(oldValues)
            //通知刷新
            val allData = _friendListLiveData.value ?: mutableListOf()
            // Flags are changed on the current list's own objects, and the same list is posted
            // again so observers are told of the change.
            allData.forEach {
                if (it is DtFriendInfo) {
                    if (it.friendInfo.userID == info.friendInfo.userID) {
                        it.isChecked = checked
                    }
                }
            }
            _friendListLiveData.postValue(allData)
            //搜索的数据需要改变
            val allSearchData = _searchResultLiveData.value ?: mutableListOf()
            // Search results hold their own entries, so they are flagged separately by userID.
            allSearchData.forEach {
                if (it.friendInfo.userID == info.friendInfo.userID) {
                    it.isChecked = checked
                }
            }
            _searchResultLiveData.postValue(allSearchData)
        }
    }

    /**
     * Same steps as the other overload, but the entry is looked up by userID in the friend list;
     * an unknown ID, or a list not yet loaded, changes nothing.
     */
    fun changeSelectedData(userID: String, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            val oldValues = _selectedDataLiveData.value as? MutableList<DtFriendInfo> ?: mutableListOf()
            val info = getDtFriendInfoByUserID(userID)
            //如果不存在,那么直接返回
            info ?: return@launch
            if (isContainsInfo(oldValues, info)) {
                if (!checked) {
                    oldValues.remove(info)
                } else {
                    //更新
                    oldValues.run {
                        forEach {
                            if (it.friendInfo.userID == info.friendInfo.userID) {
                                it.isChecked = true
                            }
                        }
                    }
                }
            } else if (checked) {
                info.isChecked = true
                oldValues.add(info)
            }
            _selectedDataLiveData.postValue(oldValues)
            //通知刷新
            val allData = _friendListLiveData.value ?: mutableListOf()
            allData.forEach {
                if (it is DtFriendInfo) {
                    if (it.friendInfo.userID == userID) {
                        it.isChecked = checked
                    }
                }
            }
            _friendListLiveData.postValue(allData)
            //搜索的数据需要改变
            val allSearchData = _searchResultLiveData.value ?: mutableListOf()
            allSearchData.forEach {
                if (it.friendInfo.userID == userID) {
                    it.isChecked = checked
                }
            }
            _searchResultLiveData.postValue(allSearchData)
        }
    }

    /**
     * Scans the sectioned list, skipping headers, and returns the first entry with this userID, or
     * null.
     */
    private fun getDtFriendInfoByUserID(userId: String): DtFriendInfo? {
        val values = _friendListLiveData.value ?: mutableListOf()
        values.forEach {
            if (it is DtFriendInfo) {
                if (it.friendInfo.userID == userId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * 是否包含此项
     */
    private fun isContainsInfo(values: MutableList<DtFriendInfo>, info: DtFriendInfo): Boolean {
        if (values.isEmpty()) {
            return false
        }
        values.forEach {
            if (it.friendInfo.userID == info.friendInfo.userID) {
                return true
            }
        }
        return false
    }


    /**
     * Creation waits for createGroupName's asynchronous callback; with nothing selected it stops
     * there with a toast and no group is made.
     */
    fun createGroup(successAction: () -> Unit) {
        //使用最新的数据源
        createGroupName { groupName ->
            val groupInfo = V2TIMGroupInfo()
            groupInfo.groupName = groupName
            groupInfo.groupType = "Public"
            // A Public group with V2TIM_GROUP_ADD_ANY takes join requests without approval; the
            // same type string goes to CreateGroupCallback.
            groupInfo.groupApproveOpt = V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY
            val members = mutableListOf<V2TIMCreateGroupMemberInfo>()
            // Every selected user becomes a member, not only the up to five used for the name.
            _selectedDataLiveData.value?.forEach {
                val info = V2TIMCreateGroupMemberInfo()
                info.userID = it.friendInfo.userID
                members.add(info)
            }
            V2TIMManager.getGroupManager().createGroup(groupInfo, members, CreateGroupCallback(successAction, "Public"))
        }
    }

    /**
     * Keeps DtFriendInfo entries whose userID or nickname contains the query, case-sensitively, so
     * "li" matches "alice" but not "Li"; an empty query returns and leaves earlier results in
     * place.
     */
    fun searchMatch(str: String, allData: List<Any>) {
        if (TextUtils.isEmpty(str)) {
            return
        }
        val searchList = mutableListOf<DtFriendInfo>()
        allData.forEach {
            if (it is DtFriendInfo) {
                val nickName = it.friendInfo.nickName ?: ""
                val userID = it.friendInfo.userID ?: ""
                if (userID.contains(str) || nickName.contains(str)) {
                    searchList.add(it)
                }
            }
        }
        // setValue must run on the main thread, so this method must be called there.
        _searchResultLiveData.value = searchList
    }

    /**
     * Takes the IDs of at most the first five selected users, skipping empty ones, so eight
     * selected users give five IDs; their info is fetched and UsersInfoCallback builds the name.
     */
    private fun createGroupName(callback: (groupName: String) -> Unit) {
        val maxUserCount = selectedDataLiveData.value?.size ?: 0
        val safeCount = Math.min(maxUserCount, 5)
        val ids = arrayListOf<String>()
        val usersBuilder = StringBuilder()
        for (i in 0 until safeCount) {
            val uid = selectedDataLiveData.value?.get(i)?.friendInfo?.userID ?: ""
            if (!TextUtils.isEmpty(uid)) {
                ids.add(uid)
            }
        }
        // With no usable ID, no request is sent and callback is never called.
        if (ids.isEmpty()) {
            ToastUtils.showShort("请选择需要添加的群成员")
            return
        }
        val createGroupCallback = UsersInfoCallback(usersBuilder, callback)
        V2TIMManager.getInstance().getUsersInfo(ids, createGroupCallback)
    }
}
