/*
 * Backs a screen for picking group members to promote to admin through the Tencent IM SDK.
 * getAllGroupMember pages through the group's members and skips the logged-in user. It flags
 * current admins using the IDs given to setAdminIDs, so that call must come first, and posts one
 * list to data in which a GroupTag heads each letter section. changeSelectMember caps selected
 * members plus existing admins at three and flips the flag on the shared member objects held in
 * data and searchResultData. searchMatch filters data into searchResultData, and setAdmin sends
 * one role change per newly selected member, waiting for every reply before calling back.
 */
package pw.z.imchat.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.firstLetterPinyin
import pw.imchat.R
import pw.z.baselibrary.bean.GroupTag
import pw.z.baselibrary.bean.SelectorData

class AddAdminViewModel : ViewModel() {

    /**
     * IDs of the members who are already admins, filled only by setAdminIDs. They count toward the
     * selection cap, set the flags given when members load, and are skipped by setAdmin.
     */
    private val adminIDs = ArrayList<String>()
    /**
     * Holds the grouped list: GroupTag headers mixed with SelectorData members, as built by
     * processMemberList.
     */
    internal val _data = MutableLiveData<List<Any>>()
    val data: LiveData<List<Any>> = _data
    /**
     * Gathers members across pages of getAllGroupMember. It is cleared only when a load starts at
     * sequence 0.
     */
    internal val allMember = ArrayList<SelectorData<V2TIMGroupMemberFullInfo>>()
    /**
     * Holds the members picked in this session, one entry per userID. It is published through
     * _selectData after each change.
     */
    private val selectMember = ArrayList<SelectorData<V2TIMGroupMemberFullInfo>>()
    private val _selectData = MutableLiveData<List<SelectorData<V2TIMGroupMemberFullInfo>>>()
    val selectData: LiveData<List<SelectorData<V2TIMGroupMemberFullInfo>>> = _selectData
    private val _searchResultData = MutableLiveData<List<Any>>()
    val searchResultData: LiveData<List<Any>> = _searchResultData

    /**
     * Groups the members by the first letter of their nick name, each group
     * headed by a [GroupTag] and sorted by nick name.
     *
     * @param fromList List<SelectorData<V2TIMGroupMemberFullInfo>>
     * @return List<Any>
     */
    internal fun processMemberList(fromList: List<SelectorData<V2TIMGroupMemberFullInfo>>): List<Any> {
        val toList = ArrayList<Any>()
        // An empty input returns an empty list, with no headers.
        if (fromList.isNotEmpty()) {
            val map =
                LinkedHashMap<String, ArrayList<SelectorData<V2TIMGroupMemberFullInfo>>>()
            fromList.forEach {
                var prefix = firstLetterPinyin(it.data.nickName)
                // matches needs the whole string to be one uppercase letter, so a lowercase
                // result, a digit or a longer string falls into the "#" bucket.
                prefix = if (prefix.matches(Regex("[A-Z]")) && prefix.length > 0) {
                    prefix
                } else {
                    "#"
                }
                var group = map[prefix]
                if (null == group) {
                    group = ArrayList()
                    map[prefix] = group
                }
                group.add(it)
            }
            // LinkedHashMap keeps first-seen order, so the buckets are re-sorted here. For
            // example, keys "M", "#", "A" become "A", "M", "#".
            val sortedMap = map.toSortedMap(GroupKeyComparator())
            for (entry in sortedMap) {
                val key = entry.key
                val value = entry.value
                toList.add(GroupTag(key))
                toList.addAll(value.sortedWith(NickNameComparator()))
            }
        }
        return toList
    }

    class GroupKeyComparator : Comparator<String> {
        // "#" is sorted after all letters
        override fun compare(o1: String, o2: String): Int {
            // "ZZ" shares the prefix "Z" and is longer, so "Z" compares below it. Example:
            // compare("Z", "#") compares "Z" with "ZZ" and gives a negative result.
            return compareValues(if (o1 == "#") "ZZ" else o1, if (o2 == "#") "ZZ" else o2)
        }
    }

    class NickNameComparator : Comparator<SelectorData<V2TIMGroupMemberFullInfo>> {
        override fun compare(
            o1: SelectorData<V2TIMGroupMemberFullInfo>,
            o2: SelectorData<V2TIMGroupMemberFullInfo>
        ): Int {
            // compareValues orders a null nick name before any non-null one, so null names sort
            // first within their bucket.
            return compareValues(o1.data.nickName, o2.data.nickName)
        }
    }

    /**
     * Selects or deselects a member and updates all lists showing it.
     *
     * @param data SelectorData<V2TIMGroupMemberFullInfo>
     * @param isSelect Boolean
     */
    fun changeSelectMember(
        data: SelectorData<V2TIMGroupMemberFullInfo>,
        isSelect: Boolean
    ) {
        // The cap applies only when selecting. With 2 existing admins and 1 member already
        // selected, 1 + 2 = 3, so a new pick is refused with a toast and nothing changes.
        if (selectMember.size + adminIDs.size >= 3 && isSelect) {
            ToastUtils.showShort(R.string.dt_add_admin_max_tip)
            return
        }
        if (isSelect) {
            var hasData = false
            // Matching is by userID, not by object identity, so selecting a second copy of a
            // member that is already in the list only re-flags it.
            selectMember.forEach {
                if (it.data.userID == data.data.userID) {
                    hasData = true
                    it.isSelect = true
                }
            }
            data.isSelect = true
            if (!hasData) {
                selectMember.add(data)
            }
        } else {
            var index = -1
            // Deselecting a member who is not in the list leaves index at -1, and nothing is
            // removed.
            selectMember.forEachIndexed { idx, selectorData ->
                if (selectorData.data.userID == data.data.userID) {
                    index = idx
                }
            }
            if (index != -1) {
                selectMember.removeAt(index)
            }
        }
        // The same SelectorData objects can appear in both the search results and the full list,
        // so both are walked and each one matching by userID gets the new flag.
        val chatMemberList = _searchResultData.value ?: ArrayList()
        chatMemberList.forEach {
            if (it is SelectorData<*>) {
                val fullInfo: V2TIMGroupMemberFullInfo =
                    it.data as V2TIMGroupMemberFullInfo
                if (fullInfo.userID == data.data.userID) {
                    (it as SelectorData<*>).isSelect = isSelect
                }
            }
        }
        val searchMatchList = _data.value ?: ArrayList()
        searchMatchList.forEach {
            if (it is SelectorData<*>) {
                val fullInfo: V2TIMGroupMemberFullInfo =
                    it.data as V2TIMGroupMemberFullInfo
                if (fullInfo.userID == data.data.userID) {
                    (it as SelectorData<*>).isSelect = isSelect
                }
            }
        }
        // The lists are reassigned so that observers run after the in-place flag changes. setValue
        // requires the main thread, so this method must be called there.
        _selectData.value = selectMember
        _data.value = searchMatchList
        _searchResultData.value = chatMemberList
    }

    /**
     * Loads the group's members page by page, leaving out the logged-in user.
     *
     * @param groupID String
     * @param nextSeq Long
     */
    fun getAllGroupMember(groupID: String, nextSeq: Long = 0) {
        // Sequence 0 marks a fresh load. Later pages come back through the recursive call below
        // with a non-zero sequence and append to allMember.
        if (nextSeq == 0L) {
            allMember.clear()
        }
        val loginID = V2TIMManager.getInstance().loginUser
        V2TIMManager.getGroupManager().getGroupMemberList(groupID,0,nextSeq,object : V2TIMValueCallback<V2TIMGroupMemberInfoResult>{
            override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                // Switches to the main thread before touching allMember, since both the page
                // callbacks and the recursive calls modify it.
                viewModelScope.launch(Dispatchers.Main) {
                    if (result == null) {
                        return@launch
                    }
                    // A non-zero nextSeq means more pages remain. The next page is requested at
                    // once, and this page is appended. The grouped list is posted only from the
                    // branch that handles the last page.
                    if (result.nextSeq != 0L) {
                        getAllGroupMember(groupID, result.nextSeq)
                        result.memberInfoList.forEach {
                            if (loginID != it.userID) {
                                // Current admins get the flag pair (true, false) and every other
                                // member gets (false, true). return@forEach skips to the next
                                // member, not out of the loop.
                                if (adminIDs.contains(it.userID)) {
                                    allMember.add( SelectorData(true, false, it))
                                    return@forEach
                                }
                                allMember.add(SelectorData(false, true, it))
                            }
                        }
                    } else {
                        result.memberInfoList.forEach {
                            if (loginID != it.userID) {
                                if (adminIDs.contains(it.userID)) {
                                    allMember.add( SelectorData(true, false, it))
                                    return@forEach
                                }
                                allMember.add(SelectorData(false, true, it))
                            }
                        }
                        val memberList = processMemberList(allMember)
                        _data.postValue(memberList)
                    }
                }
            }

            // Errors are dropped, so on a failed page no list is posted and _data keeps its
            // earlier value.
            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    /**
     * Collects the members whose user ID, nick name or name card contains [str].
     *
     * @param str String
     */
    fun searchMatch(str: String) {
        // An empty query returns early and leaves the previous search results in place.
        if (TextUtils.isEmpty(str)) {
            return
        }
        val matchData = ArrayList<Any>()
        // Searches only the grouped list already loaded into _data, skipping the GroupTag headers.
        // Matching is a case-sensitive substring test.
        _data.value?.forEach {
            if (it is SelectorData<*>) {
                val fullInfo: V2TIMGroupMemberFullInfo =
                    it.data as V2TIMGroupMemberFullInfo
                val nickName = fullInfo.nickName ?: ""
                val cardName = fullInfo.nameCard ?: ""
                val userID = fullInfo.userID ?: ""
                if (userID.contains(str) || nickName.contains(str) || cardName.contains(str)) {
                    matchData.add(it)
                }
            }
        }
        // This uses setValue, so searchMatch must run on the main thread.
        _searchResultData.value = matchData
    }

    /**
     * Makes the newly selected members admins, then runs [successAction].
     *
     * @param groupID String
     * @param successAction Function0<Unit>
     */
    fun setAdmin(groupID: String, successAction: () -> Unit) {
        // Runs on the IO dispatcher because the latch below blocks its thread. successAction
        // therefore also runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val selectData = _selectData.value ?: ArrayList()
            // If nothing is selected, there is nothing new to add.
            if (selectData.isEmpty()) {
                return@launch
            }
            val adminIdList = ArrayList<String>()
            selectData.forEach {
                val userID = it.data.userID
                // Skips members who are already admins. For example, picking A and B when A is an
                // admin sends only B's role change.
                if (!adminIDs.contains(userID)) {
                    adminIdList.add(userID)
                }
            }
            val job = async {
                // One count per request. With no new IDs the count is 0, await returns at once,
                // and successAction still runs.
                val latch = CountDownLatch(adminIdList.size)
                adminIdList.forEach {
                    V2TIMManager.getGroupManager().setGroupMemberRole(groupID,it,V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN,RoleLatchCallback(latch))
                }
                // Blocks until every request has replied, whether it succeeded or failed.
                latch.await()
            }
            job.await()
            successAction()
        }
    }

    /**
     * Replaces the IDs of the current admins.
     *
     * @param adminIDs ArrayList<String>
     */
    fun setAdminIDs(adminIDs: ArrayList<String>) {
        // Replaces the admin IDs rather than adding to them.
        this.adminIDs.clear()
        this.adminIDs.addAll(adminIDs)
    }

    /**
     * Counts down on failure as well as success, so one failed role change cannot leave setAdmin's
     * latch waiting forever. The failure itself is not reported.
     */
    private class RoleLatchCallback(private val latch: CountDownLatch) : V2TIMCallback {
        override fun onSuccess() {
            latch.countDown()
        }

        override fun onError(code: Int, desc: String?) {
            latch.countDown()
        }

    }
}
