/*
 * Shows withdrawal records as three WithdrawRecordFragment pages in a ViewPager2, created with
 * types 0, 1 and 2. Swiping is disabled, so only the three tab TextViews switch pages. A tab click
 * sets the current page, and the page-change callback then marks the matching tab as selected and
 * bold. fragments and tabViews are parallel lists filled in main before the adapter and listeners
 * read them. Index i of one list belongs to index i of the other.
 */
package pw.z.common.feature.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import java.util.ArrayList
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.databinding.ActivityWithdrawRecordBinding
import pw.z.common.feature.wallet.ui.fragment.WithdrawRecordFragment

/**
 * 描述: 提现记录主页面
 */
class WithdrawRecordActivity : BaseActivity<ActivityWithdrawRecordBinding>() {

    companion object {
        const val TAG = "WithdrawRecordActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawRecordActivity::class.java))
        }
    }

    // Fragments列表
    private val fragments = ArrayList<WithdrawRecordFragment>()
    
    // Tab TextView 列表
    private val tabViews = ArrayList<TextView>()

    override fun main(bundle: Bundle?) {
        initFragments()
        initTabs()
        setupViewPager()
        initListener()
        // Called after initListener, so the page-change callback is already registered when the
        // first page is chosen.
        binding.viewPager.setCurrentItem(0, false)
    }

    /**
     * Creation order must match the tab order in initTabs, because tab index i switches to
     * fragment i.
     */
    private fun initFragments() {
        // 全部、雹石、魅力
        fragments.add(WithdrawRecordFragment.newInstance(0))
        fragments.add(WithdrawRecordFragment.newInstance(1))
        fragments.add(WithdrawRecordFragment.newInstance(2))
    }

    private fun initTabs() {
        tabViews.add(binding.tvTabAll)
        tabViews.add(binding.tvTabCoin)
        tabViews.add(binding.tvTabCharm)
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // Returns the prebuilt instances by position 0 to 2 instead of creating new fragments.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // With swiping off, page changes come only from tab clicks and the setCurrentItem call in
        // main.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun initListener() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        tabViews.forEachIndexed { index, view ->
            view.setThrottledClickListener {
                try {
                    if (isDebugMode()) {
                        LogUtils.iTag(TAG, "tab click position: $index")
                    }
                    // Passing false jumps straight to the page without a smooth-scroll animation.
                    binding.viewPager.setCurrentItem(index, false)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabSelected(position)
            }
        })
    }

    /**
     * For position 1, tvTabCoin becomes selected and bold, and tvTabAll and tvTabCharm are reset
     * to unselected with the default typeface.
     */
    private fun updateTabSelected(position: Int) {
        tabViews.forEachIndexed { index, view ->
            view.isSelected = index == position
            if (index == position) {
                view.typeface = android.graphics.Typeface.DEFAULT_BOLD
            } else {
                view.typeface = android.graphics.Typeface.DEFAULT
            }
        }
    }

    override fun initViewBinding() = ActivityWithdrawRecordBinding.inflate(layoutInflater)
}
