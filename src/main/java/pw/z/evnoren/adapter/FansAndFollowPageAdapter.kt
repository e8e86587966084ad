/*
 * Pages a fixed list of FansAndFollowFragment instances, with only the visible fragment moved to
 * the resumed state.
 */
package pw.z.evnoren.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pw.z.evnoren.ui.fragment.me.FansAndFollowFragment

class FansAndFollowPageAdapter(fm: FragmentManager, private val fragments: List<FansAndFollowFragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Only positions 0 and 1 are mapped, and any other position throws. The list must therefore
     * hold no more than two fragments, because getCount reports its size.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> fragments[0]
            1 -> fragments[1]
            else -> throw IllegalArgumentException("position must be 0 or 1")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "关注"
            1 -> "粉丝"
            else -> throw IllegalArgumentException("position must be 0 or 1")
        }
    }
}
