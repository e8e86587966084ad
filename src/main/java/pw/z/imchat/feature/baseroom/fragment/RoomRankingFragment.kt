/*
 * Shows one weekly room leaderboard, either contribution or charm, picked from the fragment
 * arguments. main reads the type and room id, builds the list adapter, sets the type-specific
 * header text and colour, then calls initData. initData requests the matching rank from
 * BaseRoomViewModel, observes both rank LiveData streams and writes placeholder names into the
 * podium. handleRankingResult splits each successful list: the first three entries go to the
 * podium views, the rest go to the adapter, and the signed-in user's own entry goes to the bottom
 * bar. Every clickable row or slot posts an EventBus event carrying the tapped user's id.
 */
package pw.z.imchat.feature.baseroom.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.web.UserSession
import app.web.loadImageUrl
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.response.RoomWeekRankResponse
import pw.z.imchat.bean.response.UserRankingInfo
import pw.z.imchat.databinding.DialogRoomRankingListDetailBinding
import pw.z.imchat.feature.baseroom.adapter.RoomRankingAdapter
import pw.z.imchat.feature.baseroom.vm.BaseRoomViewModel
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.formatCount

/**
 *正常榜单（贡献/魅力）
 */
class RoomRankingFragment : BaseFragment<DialogRoomRankingListDetailBinding>() {

    companion object {
        private const val TAG = "RoomRankingFragment"
        private const val ARG_RANKING_TYPE = "ranking_type"
        const val ROOM_ID = "room_id"

        // 排行榜类型
        const val TYPE_CONTRIBUTION = "contribution"
        const val TYPE_CHARM = "charm"

        // 用户名默认值
        const val USER_NAME_DEFAULT = "虚位以待"

        /**
         * Type and room id are stored in the arguments Bundle rather than in fields, so main reads
         * them back from there when the view is created.
         */
        fun newInstance(rankingType: String, roomId: String): RoomRankingFragment {
            return RoomRankingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RANKING_TYPE, rankingType)
                    putString(ROOM_ID, roomId)
                }
            }
        }
    }

    private var adapter: RoomRankingAdapter? = null
    private var rankingType: String? = null
    private var roomId: String? = null
    /**
     * viewModels() scopes the ViewModel to this fragment, so each ranking tab gets its own
     * instance and its own LiveData.
     */
    private val viewModel: BaseRoomViewModel by viewModels()

    override fun initViewBinding() = DialogRoomRankingListDetailBinding.inflate(layoutInflater)

    override fun main(view: View, savedInstanceState: Bundle?) {
        rankingType = arguments?.getString(ARG_RANKING_TYPE)
        // A missing room id becomes an empty string, and that empty id is still passed to the
        // request.
        roomId = arguments?.getString(ROOM_ID) ?: ""
        initView()
        updateUIForRankingType()
        initData()
    }

    // 1 = 贡献榜, 2 = 魅力榜
    private fun getRankingType(): Int {
        return when (rankingType) {
            TYPE_CONTRIBUTION -> 1
            TYPE_CHARM -> 2
            else -> 1
        }
    }

    private fun initView() {
        // 初始化排行榜列表
        adapter = RoomRankingAdapter(getRankingType()) {
            showRoomInfo(it)
        }
        binding.rvRankingList.adapter = adapter
    }

    private fun showRoomInfo(info: UserRankingInfo) {
        // Posts on the default bus and carries only the userId, not the whole ranking entry.
        EventBus.getDefault().post(
            BusEvent(
                BusEventType.EVENT_SHOW_ROOM_USER_INFO, info.userId
            )
        )
    }

    private fun initData() {
        when (getRankingType()) {
            1 -> viewModel.getContributeWeekRank(
                roomId ?: ""
            )

            else -> viewModel.getGlamourWeekRank(roomId ?: "")
        }

        // Both streams feed the same handler, but only the stream that matches getRankingType is
        // requested above.
        viewModel.contributeWeekRank.observe(viewLifecycleOwner) { result ->
            handleRankingResult(result)
        }

        viewModel.glamourWeekRank.observe(viewLifecycleOwner) { result ->
            handleRankingResult(result)
        }
        // Podium slots that no later result fills keep the placeholder name; slots that do get
        // filled are overwritten.
        setDefault()
    }

    private fun handleRankingResult(result: NetResult<RoomWeekRankResponse?>) {
        when (result) {
            is NetResult.Success -> {
                // A null response or a null list is treated as an empty ranking.
                val data = result.data?.userRankingInfo ?: emptyList()
                logDebug("Ranking", "rankingInfos:${data}")
                // Finds the signed-in user by id; the result is null when that user is not in the
                // returned list.
                val currentUser = data.find { it.userInfo.id == AccountHelper.getUserId() }
                // With 5 entries, indices 0–2 go to the podium and 3–4 go to the adapter; with 2
                // entries, both go to the podium and the adapter is cleared.
                val top3 = if (data.size >= 3) data.subList(
                    0,
                    3
                ) else data // 取前3名，不足时取所有
                setRankHeader(top3)
                setRankBottom(currentUser)
                if (data.size > 3) {

                    adapter?.setData(
                        data.subList(
                            3,
                            data.size
                        )
                    )
                } else
                    adapter?.setData(emptyList())
                // Runs after setRankBottom, which can also hide this layout, so this line decides
                // the final visibility.
                binding.emptyLayout.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }

            is NetResult.Failure -> {
                // On failure the bottom bar falls back to the session profile, and the empty state
                // is shown.
                setRankBottom(null)
                binding.emptyLayout.visibility = View.VISIBLE
            }

            is NetResult.Loading -> {

            }
        }
    }

    fun setRankHeader(rankingInfos: List<UserRankingInfo>) {
        // Only indices 0 to 2 are handled, so with fewer entries the remaining slots keep their
        // previous content.
        rankingInfos.forEachIndexed { index, user ->
            when (index) {
                0 -> {
                    binding.tvRankingOne.text = user.userInfo.nickName
                    // A null points value becomes "0" before it is parsed to Long and formatted.
                    binding.tvRankingOneScore.text = formatCount((user.points ?: "0").toLong())
                    binding.ivRankingOne.loadImageUrl(user.userInfo.avatar ?: "")
                    binding.llRankingOne.setThrottledClickListener { showRoomInfo(user) }
                }

                1 -> {
                    binding.tvRankingTwo.text = user.userInfo.nickName
                    binding.tvRankingTwoScore.text = formatCount((user.points ?: "0").toLong())
                    binding.ivRankingTwo.loadImageUrl(user.userInfo.avatar ?: "")
                    binding.llRankingTwo.setThrottledClickListener { showRoomInfo(user) }
                }

                2 -> {
                    binding.tvRankingThree.text = user.userInfo.nickName
                    binding.tvRankingThreeScore.text = formatCount((user.points ?: "0").toLong())
                    binding.ivRankingThree.loadImageUrl(user.userInfo.avatar ?: "")
                    binding.llRankingThree.setThrottledClickListener { showRoomInfo(user) }
                }
            }
        }
    }

    fun setRankBottom(currentUser: UserRankingInfo?) {
        // When the user has no entry, only the name and avatar come from UserSession; the score,
        // rank number and click listener are left as they were.
        if (currentUser == null) {
            binding.tvOwnRankingName.text = UserSession.getUserInfo()?.nickName ?: ""
            binding.ivRankingAvatar.loadImageUrl(UserSession.getUserInfo()?.avatar ?: "")
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.tvOwnRankingScore.text =
                formatCount((currentUser.points ?: "0").toLong())
            binding.tvOwnRankingNum.text =
                if (currentUser.ranking > 50) "-" else currentUser.ranking.toString()
            binding.ivRankingAvatar.loadImageUrl(currentUser.userInfo.avatar ?: "")
            binding.tvOwnRankingName.text = currentUser.userInfo.nickName ?: ""
            binding.clRankingOwn.setThrottledClickListener {
                showRoomInfo(currentUser)
            }
        }
    }

    fun setDefault() {
        binding.tvRankingOne.text = USER_NAME_DEFAULT
        binding.tvRankingTwo.text = USER_NAME_DEFAULT
        binding.tvRankingThree.text = USER_NAME_DEFAULT
    }

    private fun updateUIForRankingType() {
        // Any other type leaves the description and the score colour at their layout defaults.
        when (rankingType) {
            TYPE_CONTRIBUTION -> {
                binding.tvRankingDescription.text = "按本周贡献值排序"
                binding.tvOwnRankingScore.setTextColor(Color.parseColor("#A886FF"))
            }

            TYPE_CHARM -> {
                binding.tvRankingDescription.text = "按本周魅力值排序"

                binding.tvOwnRankingScore.setTextColor(Color.parseColor("#FF74E1"))
            }
        }
    }

}
