/*
 * Shows a bottom dialog with two swipeable tabs that rank users of one room by contribution and by
 * charm. setupViewPager runs before setupTabLayout because TabLayoutMediator.attach needs the
 * ViewPager2 adapter to be set already. The size of tabList sets both the page count and the tab
 * labels. Each page is a RoomRankingFragment built from a type string and the roomId taken from
 * the arguments.
 */
package pw.z.imchat.feature.baseroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.databinding.DialogRoomRankingListBinding
import pw.z.imchat.feature.baseroom.fragment.RoomRankingFragment

/**
 * 房间内排行榜
 * 可以查看用户贡献值和用户魅力值
 */
class RoomRankingDialog : BaseBottomDialogFragment<DialogRoomRankingListBinding>() {

    /**
     * The label order must match the positions in createFragment: 0 is contribution and 1 is
     * charm.
     */
    private val tabList = arrayListOf("贡献榜", "魅力榜")
    private lateinit var viewPager2Adapter : RankingPagerAdapter

    override fun createBinding(inflater: LayoutInflater): DialogRoomRankingListBinding {
        return DialogRoomRankingListBinding.inflate(inflater)
    }

    override fun initView(binding: DialogRoomRankingListBinding) {
        // Tapping anywhere on the root dismisses the dialog; allowing state loss avoids an
        // exception if the state is already saved.
        binding.root.setThrottledClickListener { dismissAllowingStateLoss() }
        setupViewPager()
        setupTabLayout()
    }

    private fun setupTabLayout() {
        TabLayoutMediator(binding.searchTabLayout, binding.viewPager2) { tab: TabLayout.Tab, i: Int ->
            tab.text = tabList[i]
        }.attach()
    }

    private fun setupViewPager() {
        // A missing argument becomes an empty roomId instead of null.
        val roomId = arguments?.getString(ROOM_ID).orEmpty()
        // Passing the dialog as the host ties the page fragments to its child fragment manager and
        // lifecycle.
        viewPager2Adapter = RankingPagerAdapter(this, roomId)
        binding.viewPager2.adapter = viewPager2Adapter
    }

    inner class RankingPagerAdapter(
        fragment: Fragment,
        val roomId: String
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return tabList.size
        }

        /**
         * Any position other than 1, including out-of-range ones, falls back to the contribution
         * ranking.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RoomRankingFragment.newInstance("contribution", roomId)
                1 -> RoomRankingFragment.newInstance("charm", roomId)
                else -> RoomRankingFragment.newInstance("contribution", roomId)
            }
        }

    }

    /**
     * Launcher
     */
    companion object {

        const val TAG = "RoomRankingDialog"

        /**
         * The same key is written by show and read by setupViewPager.
         */
        const val ROOM_ID = "roomId"

        fun show(
            fm: FragmentManager,
            roomId: String
        ) {
            val dialog = RoomRankingDialog()
            val bundle = Bundle()
            bundle.putString(ROOM_ID, roomId)
            dialog.arguments = bundle
            // TAG becomes the fragment tag, so the dialog can be found in the FragmentManager.
            dialog.show(fm, TAG)
        }
    }

}
