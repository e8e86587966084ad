/*
 * Shows a bill list split into three tabs, all, income and expense, each a BillListFragment hosted
 * in a ViewPager2 and built with the request type from the launch intent. Tapping a tab jumps to
 * its page without animation, and page selection restyles the tabs and refreshes that page's
 * fragment. A time filter popup on the title bar writes startTime, endTime and
 * selectedTimeRangeType, which both page switching and filter application read. main must run
 * initView before initListener, because the listeners loop over tabViews and fragments, which
 * initView fills.
 */
package pw.z.common.feature.wallet.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseActivity
import pw.z.common.databinding.ActivityBillDetailsBinding
import pw.z.common.feature.wallet.ui.fragment.BillListFragment
import pw.z.common.ui.view.TimeFilterPopupView

/**
 * 账单明细页面
 * ViewPager实现，Tab类型：全部、收入、支出
 */
class BillDetailsActivity : BaseActivity<ActivityBillDetailsBinding>() {

    companion object {
        const val TAG = "BillDetailsActivity"

        // Intent extras key
        const val REQUEST_BILL_TYPE = "request_bill_type"

        // Tab 类型常量
        const val TAB_ALL = 0      // 全部
        /**
         * These index values also serve as ViewPager positions, as positions in fragments and
         * tabViews, and as the suffix in the "f" tag lookups in initFragments.
         */
        const val TAB_INCOME = 1   // 收入
        const val TAB_EXPENSE = 2  // 支出

        /**
         * 启动账单明细页面
         * @param context 上下文
         * @param requestBillType 请求的账单类型
         */
        fun start(context: Context, requestBillType: Int = 1) {
            // The default of 1 matches the fallback used when initFragments reads the extra, so
            // both paths give the "账单明细" title.
            val intent = Intent(context, BillDetailsActivity::class.java)
            intent.putExtra(REQUEST_BILL_TYPE, requestBillType)
            context.startActivity(intent)
        }
    }

    // Tab视图与对应的Fragment
    private val tabViews = ArrayList<TextView>()
    /**
     * Index i here must match index i in tabViews and the TAB_ constant of the same value, because
     * clicks, styling and refreshes all address both lists by one shared position.
     */
    private val fragments = ArrayList<BillListFragment>()

    // 时间筛选相关
    private var startTime: Long? = null
    /**
     * A null bound is passed to autoRefresh as is, so after a reset both values are null.
     */
    private var endTime: Long? = null
    /**
     * -1 means no preset time range is selected; reset restores it, and the popup is seeded with
     * it.
     */
    private var selectedTimeRangeType: Int = -1

    override fun initViewBinding(): ActivityBillDetailsBinding {
        return ActivityBillDetailsBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        // 初始化视图
        initView()
        // 初始化数据
        initData()
        // 初始化监听器
        initListener()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 设置标题栏
        binding.titleBar.setMoreTextVisible(true)

        // 初始化Fragment列表
        initFragments()

        // 初始化Tab视图
        initTabs()

        // 初始化ViewPager
        setupViewPager()

        // 默认选中第一个Tab
        updateTabSelected(0)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
    }

    /**
     * 初始化Fragments
     */
    private fun initFragments() {
        // 获取请求的账单类型
        val requestBillType = intent.getIntExtra(REQUEST_BILL_TYPE, 1)

        if (isDebugMode()) {
            LogUtils.iTag(TAG, "requestBillType: $requestBillType")
        }

        // 根据账单类型设置标题
        when (requestBillType) {
            // Types 1 and 2 get the bill-details title; every other value, 3 and 4 included, falls
            // through to the earnings title, so for example 7 also shows "收益明细".
            1, 2 -> binding.titleBar.setTitle("账单明细")
            3, 4 -> binding.titleBar.setTitle("收益明细")
            else -> binding.titleBar.setTitle("收益明细")
        }

        // 全部Tab
        fragments.add(
            (supportFragmentManager.findFragmentByTag("f$TAB_ALL") as? BillListFragment) ?: BillListFragment.newInstance(
                billType = TAB_ALL,
                requestType = requestBillType
            )
        )

        // 收入Tab
        fragments.add(
            (supportFragmentManager.findFragmentByTag("f$TAB_INCOME") as? BillListFragment) ?: BillListFragment.newInstance(
                billType = TAB_INCOME,
                requestType = requestBillType
            )
        )

        // 支出Tab
        fragments.add(
            (supportFragmentManager.findFragmentByTag("f$TAB_EXPENSE") as? BillListFragment) ?: BillListFragment.newInstance(
                billType = TAB_EXPENSE,
                requestType = requestBillType
            )
        )
    }

    /**
     * 初始化Tab视图
     */
    private fun initTabs() {
        // The add order must follow TAB_ALL, TAB_INCOME, TAB_EXPENSE so each TextView lines up
        // with its fragment and page.
        tabViews.add(binding.tvTabAll)
        tabViews.add(binding.tvTabIncome)
        tabViews.add(binding.tvTabExpense)
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // 返回按钮点击事件
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        // 筛选更多点击事件
        binding.titleBar.setOnMoreClickAction {
            showFilterPopup(binding.titleBar)
        }

        // Tab点击事件
        tabViews.forEachIndexed { index, _ ->
            tabViews[index].setThrottledClickListener {
                try {
                    if (isDebugMode()) {
                        LogUtils.iTag(TAG, "tab click position: $index")
                    }
                    // Only the page changes here; the registered onPageSelected callback then
                    // updates tab styling and refreshes the fragment.
                    binding.viewPager.setCurrentItem(index, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // ViewPager页面切换监听
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabSelected(position)
                // 切换Tab时，按当前时间筛选条件刷新数据
                if (position >= 0 && position < fragments.size) {
                    // The stored range is reused, so a tab first opened after filtering still
                    // loads with the filter, e.g. filter on tab 0, then tap tab 2, and tab 2
                    // refreshes with the same startTime and endTime.
                    fragments[position].autoRefresh(startTime, endTime)
                }
            }
        })
    }

    /**
     * 设置ViewPager
     */
    private fun setupViewPager() {
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // FragmentStateAdapter tags fragments "f" plus the item id, which defaults to the
            // position, so after recreation initFragments finds the restored instances by those
            // tags instead of adding duplicates.
            override fun createFragment(position: Int): Fragment =
                fragments[position]
        }

        // Swiping is off, so page changes come only from tab clicks.
        binding.viewPager.adapter = adapter
        // 禁用左右切换
        binding.viewPager.isUserInputEnabled = false
        // 保持所有Fragment在内存中
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * 显示筛选弹窗
     */
    private fun showFilterPopup(anchorView: View) {
        // A new popup is built on each open, so the earlier selection survives only through the
        // fields passed in next.
        val popupView = TimeFilterPopupView(this)

        // 加载之前选中的筛选条件
        popupView.setSelectedTimeRangeType(selectedTimeRangeType)
        popupView.setCustomTimeRange(startTime, endTime)

        // 设置确定回调
        popupView.setOnConfirmCallback { start, end, type ->
            try {
                // 保存筛选条件
                startTime = start
                endTime = end
                selectedTimeRangeType = type.toInt()

                // 应用筛选条件
                applyFilter()
            } catch (e: Exception) {
                // Any exception thrown while storing or applying the filter leads here; the fields
                // may already be updated by then.
                ToastUtils.showShort("应用筛选条件失败，请重试")
                e.printStackTrace()
            }
        }

        // 设置重置回调
        popupView.setOnResetCallback {
            // Reset clears all three fields to their unfiltered values before refreshing.
            startTime = null
            endTime = null
            selectedTimeRangeType = -1

            // 清空筛选条件并刷新
            applyFilter()
        }

        // 以锚点视图弹出自定义筛选弹窗，带阴影背景
        XPopup.Builder(this)
            .atView(anchorView)
            .dismissOnTouchOutside(true)
            .asCustom(popupView)
            .show()
    }

    /**
     * 应用筛选条件
     */
    private fun applyFilter() {
        val pagerCount = fragments.size
        val currentPosition = binding.viewPager.currentItem

        // 获取当前显示的Fragment，刷新数据
        if (currentPosition in 0 until pagerCount) {
            // Only the visible page reloads now; the other tabs pick up the new range when
            // onPageSelected fires for them.
            val currentFragment = fragments[binding.viewPager.currentItem]
            currentFragment.autoRefresh(startTime, endTime)
        }
    }

    /**
     * 更新Tab选中状态
     */
    private fun updateTabSelected(position: Int) {
        tabViews.forEachIndexed { index, textView ->
            val isSelected = index == position
            textView.isSelected = isSelected

            // 设置字体加粗
            if (isSelected) {
                // Selection is shown both by isSelected and by a bold typeface; every other tab is
                // reset to the default typeface.
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.typeface = Typeface.DEFAULT
            }
        }
    }
}
