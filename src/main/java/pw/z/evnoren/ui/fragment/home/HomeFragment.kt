/*
 * Hosts the home screen: a tab view switches between three child fragments that share one
 * container, a promotion dialog may be shown on start, and EventBus events update the tabs or
 * refresh a child. Child fragments are always looked up by tag in childFragmentManager first, and
 * a lazily built instance is used only when none is registered. switchTabShow adds all three
 * children in one transaction and then shows one and hides the other two. EventBus registration
 * made in main is undone in onDestroyView.
 */
package pw.z.evnoren.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import app.device.EventTracker
import app.web.H5Urls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.common.feature.promotion.dialog.PromotionDialog
import pw.z.common.feature.promotion.vm.PromotionVM
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.UserDetailResponse
import pw.z.evnoren.databinding.FragmentHomeBinding
import pw.z.evnoren.feature.search.SearchActivity
import pw.z.evnoren.ui.LoginActivity
import pw.z.imchat.util.AccountHelper

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Delivered on the main thread, so the binding and childFragmentManager can be touched here;
     * runCatching drops any exception, for example if the binding cannot be reached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.USER_INFO_CHANGED -> {
                if (isDebugMode()) LogUtils.dTag(TAG, "onEvent USER_INFO_CHANGED event.data = " + event.data)
                // A payload of any other type ends handling silently.
                val userDetail = event.data as? UserDetailResponse ?: return
                runCatching {
                    // The dispatch-order tab is visible only when accompanyLevel is non-null.
                    binding.homeTabView.setDispatchOrderVisible(userDetail.accompanyLevel != null)
                }
            }
            // The tagged fragment wins over the lazy one, so a child the manager restored is
            // refreshed rather than a detached new instance.
            BusEventType.EVENT_REFRESH_PLAY_ROOM_LIST -> {
                runCatching {
                    (childFragmentManager.findFragmentByTag(HOME_FRAGMENT_PLAY_TAG) as? HomePlayRoomFragment
                        ?: mHomePlayRoomFragment).autoRefresh()
                }
            }
            else -> {}
        }
    }

    companion object {
        private const val TAG = "HomeFragment"
        private const val HOME_FRAGMENT_DT_TAG = "HomeDt"
        private const val HOME_FRAGMENT_PLAY_TAG = "HomePlay"
        private const val HOME_FRAGMENT_DISPATCHER_TAG = "HomeDispatcher"
    }

    /**
     * False until the first switchTabShow call, which commits without checking isAdded because its
     * add operations are still pending in that transaction.
     */
    private var isFragmentsInited = false

    override fun main(view: View, bundle: Bundle?) {
        initImmersionBar()
        initPage()
        // Registered after initPage, so events that reach the binding find the tab listener
        // already set.
        EventBus.getDefault().register(this)
        initData()
    }

    private val promotionVM: PromotionVM by viewModels()

    private fun initData() {

        /**
         * 首页 弹窗
         */
        val shouldShowDialog = promotionVM.shouldShowDialog()

        logDebug(TAG, "shouldShowDialog:$shouldShowDialog")
        // Fetches the popup list only when the view model allows it; the observer below is still
        // attached either way.
        if (shouldShowDialog) {
            promotionVM.getPopPageList()
        }

        promotionVM.livePopPageList.observe(this) { netResult ->
            if (netResult is NetResult.Success) {
                // Shown only for a successful, non-empty result while logged in; the shown time is
                // recorded only after the dialog is shown.
                netResult.data?.takeIf { it.isNotEmpty() }?.let {
                    if (AccountHelper.isLoggedIn){
                        PromotionDialog.show(this.childFragmentManager, it.toMutableList())
                        promotionVM.updateLastShownTime()
                    }

                }
            }
        }
    }

    /**
     * Fallback instances used when childFragmentManager holds no fragment under the matching tag.
     */
    private val mHomeDtFragment by lazy { HomeDtFragment() }
    private val mHomeDispatcherFragment by lazy { HomeDispatcherFragment() }
    private val mHomePlayRoomFragment by lazy { HomePlayRoomFragment() }

    private fun initPage() {
        // Set before the default tab is selected, so every tab change goes through switchTabShow.
        binding.homeTabView.onTabSwitchListener = { tag ->
            switchTabShow(tag)
        }
        
        binding.homeTabView.setTabSelected(HOME_FRAGMENT_DT_TAG)

        binding.homeSearchIcon.setThrottledClickListener {
            // 首页搜索按钮
            EventTracker.trackClick(
                EventPage.HOME, EventClick.SEARCH_CLICK
            )
            // Search and the ranking page both send logged-out users to LoginActivity instead.
            if (!AccountHelper.isLoggedIn) {
                launchActivity(LoginActivity::class.java)
            } else {
                launchActivity(SearchActivity::class.java)
            }
        }

        binding.homeListIcon.setThrottledClickListener {
            if (!AccountHelper.isLoggedIn) {
                launchActivity(LoginActivity::class.java)
            } else {
                activity?.let {
                    WebActivity.start(it, "榜单", H5Urls.rankUrl())
                }
            }
        }
    }

    /**
     * Refreshes whichever home child is registered under the DT tag, or the lazy instance;
     * failures are swallowed.
     */
    fun autoRefresh() {
        runCatching {
            (childFragmentManager.findFragmentByTag(HOME_FRAGMENT_DT_TAG) as? HomeDtFragment
                ?: mHomeDtFragment).autoRefresh()
        }
    }

    private fun switchTabShow(showWhich: String?) {
        val sHomeDtFragment =
            childFragmentManager.findFragmentByTag(HOME_FRAGMENT_DT_TAG) ?: mHomeDtFragment
        val sHomePlayRoomFragment =
            childFragmentManager.findFragmentByTag(HOME_FRAGMENT_PLAY_TAG) ?: mHomePlayRoomFragment
        val sHomeDispatcherFragment =
            childFragmentManager.findFragmentByTag(HOME_FRAGMENT_DISPATCHER_TAG) ?: mHomeDispatcherFragment

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Any child not yet added is added in this same transaction, so one commit both attaches
        // and shows or hides it.
        if (!sHomeDtFragment.isAdded) fragmentTransaction.add(R.id.container, sHomeDtFragment, HOME_FRAGMENT_DT_TAG)
        if (!sHomePlayRoomFragment.isAdded) fragmentTransaction.add(R.id.container, sHomePlayRoomFragment, HOME_FRAGMENT_PLAY_TAG)
        if (!sHomeDispatcherFragment.isAdded) fragmentTransaction.add(R.id.container, sHomeDispatcherFragment, HOME_FRAGMENT_DISPATCHER_TAG)

        if (isDebugMode()) LogUtils.dTag(TAG, "switchTabShow tag:$showWhich isFragmentsInited:$isFragmentsInited")

        if (isFragmentsInited) {
            // On later calls, if a child is still not added, for instance because an earlier
            // commit has not run yet, the method returns without committing, and the adds queued
            // above are dropped.
            if (!sHomeDtFragment.isAdded || !sHomePlayRoomFragment.isAdded || !sHomeDispatcherFragment.isAdded) return
        } else {
            isFragmentsInited = true
        }

        // For example, showWhich "HomePlay" shows the play-room child and hides the DT and
        // dispatcher children; an unknown or null tag returns before commit.
        when (showWhich) {
            HOME_FRAGMENT_DT_TAG -> fragmentTransaction.show(sHomeDtFragment)
                .hide(sHomeDispatcherFragment)
                .hide(sHomePlayRoomFragment)
            HOME_FRAGMENT_PLAY_TAG -> fragmentTransaction.show(sHomePlayRoomFragment)
                .hide(sHomeDtFragment)
                .hide(sHomeDispatcherFragment)
            HOME_FRAGMENT_DISPATCHER_TAG -> fragmentTransaction.show(sHomeDispatcherFragment)
                .hide(sHomeDtFragment)
                .hide(sHomePlayRoomFragment)
            else -> return
        }
        // Allows the commit even after the fragment's state has been saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun initViewBinding() = FragmentHomeBinding.inflate(layoutInflater)

    override fun getTopView() = binding.topView

    override fun onResume() {
        super.onResume()
        // Page start and end are paired with onResume and onPause.
        EventTracker.trackPageStart(EventPage.HOME)
    }

    override fun onPause() {
        super.onPause()
        EventTracker.trackPageEnd(EventPage.HOME)
    }

    fun handleGoHomeDispatcher() {
        runCatching {
            binding.homeTabView.setTabSelected(HOME_FRAGMENT_DISPATCHER_TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in main, so a destroyed view receives no further events.
        EventBus.getDefault().unregister(this)
    }

    fun handleGoHomeDtRecommend() {
        runCatching {
            binding.homeTabView.setTabSelected(HOME_FRAGMENT_DT_TAG)
            val sHomeDtFragment =
                childFragmentManager.findFragmentByTag(HOME_FRAGMENT_DT_TAG) ?: mHomeDtFragment
            (sHomeDtFragment as? HomeDtFragment)?.handleGoHomeDtRecommend()
        }
    }
}
