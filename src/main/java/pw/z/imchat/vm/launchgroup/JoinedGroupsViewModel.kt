/*
 * Loads the groups the current user has joined from the Tencent IM SDK and can pair each group
 * with the members who are mutual followers of the user. getJoinedGroups either publishes the
 * group list directly or passes it to getAllUserTask. That task runs on an IO coroutine in two
 * phases. It pages through the mutual followers, then through each group's members, blocking on a
 * CountDownLatch after each phase because the SDK returns results through callbacks. The callbacks
 * fill the shared allFollowEachOther list and inGroupUsers map, and the task then filters each
 * group's members and posts the result.
 */
package pw.z.imchat.vm.launchgroup

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.z.imchat.bean.FollowedGroupInfo
import pw.z.imchat.bean.UserInfo

class JoinedGroupsViewModel : ViewModel() {
    private val _joinedGroups = MutableLiveData<List<V2TIMGroupInfo>>()  // 用户加入的群组列表
    val joinedGroups: MutableLiveData<List<V2TIMGroupInfo>> = _joinedGroups  // 用户加入的群组列表

    /**
     * Built up page by page in getMutualFollowersList and cleared only when a fetch starts again
     * with an empty cursor.
     */
    val allFollowEachOther = mutableListOf<UserInfo>()  // 与自己相互关注的用户
    /**
     * Keyed by group ID. An entry is written only when a group's paging ends without error.
     */
    val inGroupUsers = hashMapOf<String, List<V2TIMGroupMemberFullInfo>>()  // 群组内全部用户
    /**
     * Created with a count of 1, which is released after the last page of followers or on an
     * error.
     */
    lateinit var allFollowCountDownLatch: CountDownLatch  // 相互关注监听
    /**
     * Holds one count per group, e.g. 3 groups give a count of 3, and each group releases its
     * count once, on completion or on error.
     */
    lateinit var countDownLatch: CountDownLatch  // 群组内全部用户监听
    private val _inGroupMutualFollowers = MutableLiveData<List<FollowedGroupInfo>>()  // 群组及群组内相互关注
    val inGroupMutualFollowers: MutableLiveData<List<FollowedGroupInfo>> = _inGroupMutualFollowers  // 群组及群组内相互关注

    /**
     * 获取群内相互关注任务
     *
     * @param allGroup 全部群组列表
     */
    private fun getAllUserTask(allGroup: List<V2TIMGroupInfo>) {
        // Uses the IO dispatcher because await() blocks the thread until the SDK callbacks count
        // the latches down.
        viewModelScope.launch(Dispatchers.IO) {
            // Awaiting each async at once makes the phases run in order, so the follower list is
            // complete before group members are fetched.
            async {
                allFollowCountDownLatch = CountDownLatch(1)
                getMutualFollowersList()  // 获取相互关注
                allFollowCountDownLatch.await()
            }.await()

            async {
                // The latch is created before any request is sent, so no callback reaches an
                // uninitialized field. With no groups the count is 0 and await returns at once.
                countDownLatch = CountDownLatch(allGroup.size)
                for (g in allGroup) getGroupAllUser(g.groupID)  // 获取群组内全部用户
                countDownLatch.await()
            }.await()


            val mutualFollowers = mutableListOf<FollowedGroupInfo>()  // 群组及群组内相互关注列表

            for (g in allGroup) {  // 遍历群组
                // Groups whose member fetch failed have no entry and are left out of the result.
                // Members are kept when their userID equals a follower's userid.
                inGroupUsers[g.groupID]?.let { gi ->  // 获取群组内全部用户
                    val followerList = gi.filter { gl ->  // 过滤自己相互关注的用户
                        allFollowEachOther.any { pi ->
                            pi.userid == gl.userID
                        }
                    }.toMutableList()

                    mutualFollowers.add(FollowedGroupInfo(g, followerList))  // 添加群组及群组内相互关注
                }
            }

            // Uses postValue because this runs on a background thread.
            _inGroupMutualFollowers.postValue(mutualFollowers)
        }
    }

    /**
     * 获取相互关注列表
     *
     * @param nextSeq 分页游标，为空时从头获取
     */
    private fun getMutualFollowersList(nextSeq: String = "") {
        // Clearing only on the first page keeps the pages gathered so far during the recursive
        // calls.
        if (TextUtils.isEmpty(nextSeq)) allFollowEachOther.clear()  // 如果nextSeq为空，清空相互关注列表

        V2TIMManager.getFriendshipManager().getMutualFollowersList(nextSeq, object : V2TIMValueCallback<V2TIMUserInfoResult> {
            override fun onSuccess(v2TIMUserInfoResult: V2TIMUserInfoResult?) {
                // A null result or a null cursor counts as an empty cursor, which marks the last
                // page.
                val tmpNextSeq = v2TIMUserInfoResult?.nextCursor ?: ""  // 获取下一页的seq

                if (tmpNextSeq.isNotEmpty() && tmpNextSeq.isNotEmpty()) {  // 如果还有更多数据
                    v2TIMUserInfoResult?.userFullInfoList?.let { allUsers ->
                        for (user in allUsers) {
                            allFollowEachOther.add(UserInfo(
                                user.userID,
                                user.nickName.orEmpty(),
                                user.faceUrl.orEmpty(),
                            ))
                        }
                    }

                    // The latch stays held across these recursive requests and is released only
                    // when the last page arrives.
                    getMutualFollowersList(nextSeq = tmpNextSeq)
                } else {
                    v2TIMUserInfoResult?.userFullInfoList?.let { allUsers ->
                        for (user in allUsers) {
                            allFollowEachOther.add(UserInfo(
                                user.userID,
                                user.nickName.orEmpty(),
                                user.faceUrl.orEmpty(),
                            ))
                        }
                    }
                    allFollowCountDownLatch.countDown()
                }
            }

            override fun onError(i: Int, s: String?) {
                // Releases the latch on error as well, so the task goes on with whatever pages
                // were already added.
                allFollowCountDownLatch.countDown()
            }
        })
    }

    /**
     * 获取群组内全部用户
     *
     * @param groupID 群组ID
     * @param nextSeq 分页序号，0 表示从头获取
     */
    fun getGroupAllUser(groupID: String, nextSeq: Long = 0, groupAllUser: MutableList<V2TIMGroupMemberFullInfo> = mutableListOf()) {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupID,
            0,
            nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult) {
                    // The same groupAllUser list is passed to every recursive call and gathers all
                    // pages for one group.
                    groupAllUser.addAll(
                        v2TIMGroupMemberInfoResult.memberInfoList ?: arrayListOf()
                    )

                    // A nextSeq of 0 marks the last page. For example, replies with nextSeq 100
                    // and then 0 give two requests before the list is stored.
                    if (v2TIMGroupMemberInfoResult.nextSeq != 0L) {
                        getGroupAllUser(
                            groupID,
                            v2TIMGroupMemberInfoResult.nextSeq,
                            groupAllUser,
                        )
                    } else {
                        inGroupUsers[groupID] = groupAllUser
                        countDownLatch.countDown()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // The latch is released without storing anything, so this group is left out.
                    countDownLatch.countDown()
                }
            })
    }

    /**
     * 获取用户加入的群组列表
     *
     */
    fun getJoinedGroups(findAll: Boolean = false) {
        V2TIMManager.getGroupManager().getJoinedGroupList(  // 获取用户加入的群组列表
            object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
                override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>) {
                    // runCatching stops any exception thrown here from leaving the callback.
                    runCatching {
                        val allGroup = v2TIMGroupInfos.toMutableList()

                        // With findAll set, the result goes to inGroupMutualFollowers and
                        // joinedGroups is left unchanged.
                        if (findAll) {  // 如果findAll为true，获取群组内全部用户
                            getAllUserTask(allGroup)
                        } else {
                            _joinedGroups.value = allGroup
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // A null desc shows no toast, and neither LiveData is updated on error.
                    desc?.let { ToastUtils.showShort(it) }
                }
            }
        )
    }
}
