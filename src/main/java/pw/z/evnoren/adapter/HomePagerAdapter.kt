/*
 * Feeds ViewPager2 the given fragments in list order; the page count is the list size, and
 * createFragment returns the stored instance, not a new one.
 */
package pw.z.evnoren.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 主页的viewpager2
 */
class HomePagerAdapter(
    fragmentActivity: FragmentActivity,
    val fragments: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

}
