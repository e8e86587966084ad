/*
 * Keeps a contact list for picking and searching users and publishes it through three LiveData
 * fields: the full list, the latest search result and the chosen users. setAllData fills the full
 * list, which searchMatch and both changeSelectedData methods then read, so they find nothing
 * until it has a value. Every update runs on Dispatchers.Default and publishes with postValue, so
 * observers see it later, not when the call returns. Whether a user is chosen lives in each
 * UserSelector's isSelect, matched across the lists by userid, and search results hold the same
 * objects as the full list.
 */
package pw.z.imchat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.firstLetterPinyin
import pw.z.baselibrary.bean.GroupTag
import pw.z.imchat.bean.ForwardHistoryData
import pw.z.imchat.bean.UserSelector

/**
 * 选择和搜索联系人公工具类 ViewModel
 *
 */
class SelectAndSearchViewModel : ViewModel() {
    //全部数据
    private val _allDataLiveData = MutableLiveData<MutableList<Any>>()
    val allDataLiveData: MutableLiveData<MutableList<Any>>
        get() = _allDataLiveData

    private val _searchResultLiveData = MutableLiveData<MutableList<UserSelector>>()
    val searchResultLiveData: MutableLiveData<MutableList<UserSelector>>
        get() = _searchResultLiveData

    private val _selectedDataLiveData = MutableLiveData<MutableList<UserSelector>>()
    val selectedDataLiveData: MutableLiveData<MutableList<UserSelector>>
        get() = _selectedDataLiveData

    /**
     * Matches by userid, not by object identity, so a different object for the same user counts as
     * present.
     */
    private fun isContainsInfo(list: List<UserSelector>, info: UserSelector): Boolean {
        if (list.isEmpty()) {
            return false
        }
        for (element in list) {
            if (element.data.userid == info.data.userid) {
                return true
            }
        }
        return false
    }

    /**
     * Builds one flat list where each GroupTag is followed by its users sorted by name. The key is
     * the pinyin first letter when it is one letter from A to Z, else "#". For example, users
     * whose first letters are "B", "A" and "3" give GroupTag("A"), its users, GroupTag("B"), its
     * users, GroupTag("#"), its users. Empty input gives an empty list.
     */
    internal fun processList(newList: List<UserSelector>): List<Any> {
        val temp = ArrayList<Any>()
        if (newList.isNotEmpty()) {
            val groupedList = newList
                .groupBy {
                    val firstLetter = firstLetterPinyin(it.data.name)
                    if (firstLetter.matches(Regex("[A-Z]")) && firstLetter.isNotEmpty()) firstLetter else "#"
                }
                .toSortedMap(GroupKeyComparator())
            for ((key, value) in groupedList.entries) {
                temp.add(GroupTag(key))
                val sortedValues = value.sortedWith(UserNameComparator())
                temp.addAll(sortedValues)
            }
        }
        return temp
    }


    /**
     * Adds info to the chosen users when checked and not yet present, and removes it when
     * unchecked. It then copies checked onto every entry with the same userid in the full and
     * search lists and posts all three lists.
     */
    fun changeSelectedData(info: UserSelector, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // An existing list is changed in place and posted again; a new list is used only while
            // there is no value yet.
            val newSelectedData = _selectedDataLiveData.value ?: ArrayList()
            if (isContainsInfo(newSelectedData, info)) {
                if (!checked) {
                    newSelectedData.remove(info)
                } else {
                    newSelectedData.forEach {
                        if (it.data.userid == info.data.userid) {
                            it.isSelect = true
                        }
                    }
                }
            } else if (checked) {
                info.isSelect = true
                newSelectedData.add(info)
            }

            val list = _allDataLiveData.value ?: ArrayList()
            for (element in list) {
                if (element !is UserSelector) {
                    continue
                }
                if (element.data.userid == info.data.userid) {
                    element.isSelect = checked
                }
            }

            val searchList = _searchResultLiveData.value ?: ArrayList()
            for (element in searchList) {
                if (element.data.userid == info.data.userid) {
                    element.isSelect = checked
                }
            }

            _selectedDataLiveData.postValue(newSelectedData)
            _allDataLiveData.postValue(list)
            _searchResultLiveData.postValue(searchList)
        }

    }


    /**
     * An empty query returns without posting, so the last result stays on screen. A user matches
     * when the query is a case-sensitive substring of its userid or its name; GroupTag rows are
     * skipped.
     */
    fun searchMatch(str: String) {
        if (str.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            val result = async {
                val resultList = ArrayList<UserSelector>()
                val list = _allDataLiveData.value ?: ArrayList()
                for (element in list) {
                    if (element !is UserSelector) {
                        continue
                    }
                    val name = element.data.name
                    if (element.data.userid.contains(str) || name.contains(str)) {
                        resultList.add(element)
                    }
                }
                resultList
            }
            _searchResultLiveData.postValue(result.await())
        }
    }


    /**
     * When needGrouping is false, the given list is posted as it is through a cast, with no
     * GroupTag rows.
     */
    fun setAllData(list: List<UserSelector>, needGrouping: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            val dataList = ArrayList<Any>()
            list.forEach { dataList.add(it.data) }
            _allDataLiveData.postValue((if (needGrouping) processList(list) else list) as MutableList<Any>)
        }

    }


    // "#" 分组排在最后
    class GroupKeyComparator : Comparator<Any> {
        /**
         * "#" is swapped for "ZZ", which sorts after every single letter, because "Z" comes before
         * "ZZ". So the "#" group ends up last.
         */
        override fun compare(key1Obj: Any, key2Obj: Any): Int {
            val thisKey = (key1Obj as String).let { if (it == "#") "ZZ" else it }
            val otherKey = (key2Obj as String).let { if (it == "#") "ZZ" else it }
            return compareValues(thisKey, otherKey)
        }
    }

    /**
     * Compares names by plain string order, by character code, not by pinyin.
     */
    class UserNameComparator : Comparator<Any> {
        override fun compare(obj1: Any, obj2: Any): Int {
            val thisBean = obj1 as UserSelector
            val otherBean = obj2 as UserSelector
            val thisKey = thisBean.data.name
            val otherKey = otherBean.data.name
            return compareValues(thisKey, otherKey)
        }
    }

    /**
     * For each full-list user whose userid equals info.id, flips its selection by calling the
     * other changeSelectedData with the opposite of its isSelect. Each call starts its own
     * coroutine.
     */
    fun changeSelectedData(info: ForwardHistoryData) {
        viewModelScope.launch(Dispatchers.Default) {
            val list = _allDataLiveData.value ?: ArrayList()
            for (element in list) {
                if (element !is UserSelector) {
                    continue
                }
                if (element.data.userid == info.id) {
                    changeSelectedData(element, !element.isSelect)
                }
            }
        }
    }


}
