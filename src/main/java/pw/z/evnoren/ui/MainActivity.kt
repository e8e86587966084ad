/*
 * Hosts five tab fragments in one container and switches tabs by showing one fragment and hiding
 * the other four. Switching is driven by the bottom tab bar and by intent extras. main() runs in a
 * fixed order: tab listener, fragment adding with an immediate flush, intent routing, back
 * handling, the update check, the child-mode check, then EventBus registration. The update dialog
 * and the child-mode dialog share state: while the child-mode dialog is showing, update prompts
 * are skipped, and showing it dismisses any update prompt. onResume refreshes the home tab and the
 * tab bar only when the cached IM login status or user has changed.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.tauth.Tencent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.exitApp
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openChatWindow
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.MainActivityExtra
import pw.z.evnoren.bean.response.UserDetailResponse
import pw.z.evnoren.bean.response.VersionData
import pw.z.evnoren.databinding.ActivityMainBinding
import pw.z.evnoren.ui.dialog.ChildModelDialog
import pw.z.evnoren.ui.dialog.UpdateDialog
import pw.z.evnoren.ui.fragment.channel.ChannelFragment
import pw.z.evnoren.ui.fragment.chat.ChatFragment
import pw.z.evnoren.ui.fragment.circle.CircleFragment
import pw.z.evnoren.ui.fragment.home.HomeFragment
import pw.z.evnoren.ui.fragment.me.MeFragment
import pw.evnoren.util.AppUpdateTool
import pw.z.evnoren.view.BottomTabBar
import pw.z.evnoren.view.BottomTabBar.TabType
import pw.z.evnoren.vm.coin.CoinViewModel
import pw.z.imchat.util.AccountHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 首页 MainActivity
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Held so the update flow can check whether this dialog is showing, and so a newer instance
     * can dismiss the previous one before replacing it.
     */
    private var mChildModelDialog: ChildModelDialog? = null
    /**
     * Kept so the child-mode flow can dismiss a pending update prompt before its own dialog
     * appears.
     */
    private var mUpdateDialog: UpdateDialog? = null
    /**
     * Fallbacks used only when the fragment manager has nothing under the matching tag; after the
     * activity is recreated, the restored tagged fragments are used instead.
     */
    private val mHomeFragment by lazy { HomeFragment() }
    private val mCircleFragment by lazy { CircleFragment() }
    private val mChannelFragment by lazy { ChannelFragment() }
    private val mChatFragment by lazy { ChatFragment() }
    private val mMeFragment by lazy { MeFragment() }
    /**
     * True while the next back press should only show the tip; it is set back to true two seconds
     * after a first press.
     */
    private var isFirstBack = true
    private val coinViewModel: CoinViewModel by viewModels()

    // Cache login status for comparison in onResume
    private var loginState: Int = V2TIMManager.getInstance().loginStatus
    /**
     * Both values are read once, when the activity is constructed, so the first onResume refreshes
     * only if the IM login changed after construction.
     */
    private var loginUser: String? = V2TIMManager.getInstance().loginUser

    override fun initViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Adds each fragment only if it is not already added, so a recreated activity whose fragments
     * were restored does not get a second copy under the same tag.
     */
    private fun initTabPage() {
        val fHome = supportFragmentManager.findFragmentByTag("home") ?: mHomeFragment
        val fCircle = supportFragmentManager.findFragmentByTag("circle") ?: mCircleFragment
        val fChannel = supportFragmentManager.findFragmentByTag("channel") ?: mChannelFragment
        val fChat = supportFragmentManager.findFragmentByTag("chat") ?: mChatFragment
        val fMe = supportFragmentManager.findFragmentByTag("me") ?: mMeFragment

        val transaction = supportFragmentManager.beginTransaction()
        if (!fHome.isAdded) transaction.add(R.id.container, fHome, "home")
        if (!fCircle.isAdded) transaction.add(R.id.container, fCircle, "circle")
        if (!fChannel.isAdded) transaction.add(R.id.container, fChannel, "channel")
        if (!fChat.isAdded) transaction.add(R.id.container, fChat, "chat")
        if (!fMe.isAdded) transaction.add(R.id.container, fMe, "me")
        
        // Always makes home the visible tab, even on restore; handleIntentExtra may then select
        // another tab through the tab bar.
        transaction
            .show(fHome)
            .hide(fCircle)
            .hide(fChannel)
            .hide(fChat)
            .hide(fMe)
            .commitAllowingStateLoss()
    }
    
    /**
     * appUpdate
     */
    private fun startAppUpdateTask() {
        // Skips the update request entirely while the child-mode dialog is up.
        if (mChildModelDialog?.isShowing() == true) return
        AppUpdateTool.startCheckUpdate { data->
            this@MainActivity.showUpdateDialog(data)
        }
    }

    private fun showUpdateDialog(data: VersionData) {
        // Checked again because the update result arrives through a callback, and the child-mode
        // dialog may have opened in the meantime.
        if (mChildModelDialog?.isShowing() == true) return
        // Any exception thrown inside is swallowed, so a failure simply leaves no dialog shown.
        runCatching {
            val currentAppVersionCode = AppUtils.getAppVersionCode()
            val versionCode = data.versionCode.toInt()
            // Example: installed version 120 and server version 121 shows the prompt; an equal or
            // lower server version shows nothing.
            if (currentAppVersionCode < versionCode) {
                // Only the value 1 forces the update; any other value leaves it optional.
                val isForceUpdate = data.forceUpdate == 1
                mUpdateDialog = UpdateDialog.newInstance(data.versionIntro, data.updateDescription, isForceUpdate,data.downloadUrl)
                // The first callback starts the download from data.downloadUrl; the second exits
                // the app when the update is forced, so a forced update cannot be declined while
                // the app keeps running.
                mUpdateDialog?.setOnClickListenerDebouncing({
                        //更新
                        AppUpdateTool.downloadApk(data.downloadUrl)
                   }, {
                        if (isForceUpdate){
                            exitApp()
                        }
                    })
                mUpdateDialog?.show(supportFragmentManager, "UpdateDialog")
            }
        }
    }

    /**
     * ChildModel Dialog
     */
    private fun startCheckChildModelTask() {
        val accountHelper = AccountHelper
        // When the user is not logged in, nothing is observed or requested.
        if (accountHelper.isLoggedIn) {
            // This method runs from main() and also from handleIntentExtra after login, so earlier
            // observers are removed first; otherwise each call would add another observer and the
            // dialog logic would run once per observer for every result.
            coinViewModel.infoResult.removeObservers(this)
            coinViewModel.infoResult.observe(this, NetResultObserver { it ->
                if (it is NetResult.Success) {
                    val userDetail = it.data as UserDetailResponse
                    runCatching {
                        // Only childMode 1 goes on; return@NetResultObserver leaves the whole
                        // observer lambda, not just the runCatching block.
                        if (userDetail.childMode != 1) return@NetResultObserver
                        // A null currentTime ends the check without showing any dialog.
                        val serverTimestamp = userDetail.currentTime?.toLong() ?: return@NetResultObserver
                        if (isDebugMode()) {
                            LogUtils.dTag("MainActivity", "startCheckChildModelTask serverTime: $serverTimestamp")
                        }
                        //判断是否需要显示儿童模式弹窗
                        if (ChildModelDialog.applyTimestamp(serverTimestamp)) {
                            // Runs only when applyTimestamp returns true: the update prompt and
                            // any earlier child-mode dialog are dismissed so that only the new
                            // child-mode dialog stays on screen.
                            mUpdateDialog?.dismissAllowingStateLoss()
                            mChildModelDialog?.dismissAllowingStateLoss()
                            mChildModelDialog = ChildModelDialog.newInstance()
                            mChildModelDialog?.show(
                                supportFragmentManager,
                                "ChildModelDialog"
                            )
                        }
                    }
                }
            })
            // Starts the request whose result reaches the observer attached above, which is why
            // the observer must be in place first.
            coinViewModel.getUserInfoInViewModel()
            //initAccountConfig
            accountHelper.initAccountConfigInfo(accountHelper.getUserId())
        }
    }

    private fun initBottomTab() {
        binding.bottomTabBar.setOnTabSelectedListener(object : BottomTabBar.PinCallback {
            override fun onTabSelected(type: TabType) {
                this@MainActivity.switchTab(type)
            }
        })
    }

    /**
     * Looks fragments up by tag in the same way initTabPage does, so it acts on the instances that
     * are actually attached.
     */
    private fun switchTab(tabType: TabType) {
        val fHome = supportFragmentManager.findFragmentByTag("home") ?: mHomeFragment
        val fCircle = supportFragmentManager.findFragmentByTag("circle") ?: mCircleFragment
        val fChannel = supportFragmentManager.findFragmentByTag("channel") ?: mChannelFragment
        val fChat = supportFragmentManager.findFragmentByTag("chat") ?: mChatFragment
        val fMe = supportFragmentManager.findFragmentByTag("me") ?: mMeFragment

        val transaction = supportFragmentManager.beginTransaction()
        // If any of the five fragments is not yet added, the method returns and the tab event
        // changes nothing.
        if (!fHome.isAdded || !fCircle.isAdded || !fChannel.isAdded || !fChat.isAdded || !fMe.isAdded) return
        // Each branch shows exactly one fragment and hides the other four, so only one tab is
        // visible at a time.
        when(tabType) {
            TabType.HOME -> {
                transaction
                    .show(fHome)
                    .hide(fCircle)
                    .hide(fChannel)
                    .hide(fChat)
                    .hide(fMe)
                    .commitAllowingStateLoss()
            }
            TabType.CIRCLE -> {
                transaction
                    .show(fCircle)
                    .hide(fHome)
                    .hide(fChannel)
                    .hide(fChat)
                    .hide(fMe)
                    .commitAllowingStateLoss()
            }
            TabType.CHANNEL -> {
                transaction
                    .show(fChannel)
                    .hide(fCircle)
                    .hide(fHome)
                    .hide(fChat)
                    .hide(fMe)
                    .commitAllowingStateLoss()
            }
            TabType.CHAT -> {
                transaction
                    .show(fChat)
                    .hide(fCircle)
                    .hide(fHome)
                    .hide(fChannel)
                    .hide(fMe)
                    .commitAllowingStateLoss()
            }
            TabType.ME -> {
                transaction
                    .show(fMe)
                    .hide(fCircle)
                    .hide(fHome)
                    .hide(fChannel)
                    .hide(fChat)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * The callback is bound to this activity's lifecycle. A first press shows a tip and opens a
     * two-second window; a second press inside that window finishes the activity.
     */
    private fun initBackEvent() {
        onBackPressedDispatcher.addCallback(this) {
            when {
                isFirstBack -> {
                    isFirstBack = false
                    ToastUtils.showShort(R.string.home_back_event_tip)
                    // Launched in lifecycleScope, so the pending reset is cancelled if the
                    // activity is destroyed.
                    lifecycleScope.launch {
                        delay(2000)
                        isFirstBack = true
                    }
                }
                else -> finish()
            }
        }
    }

    private fun handleIntentExtra(intent: Intent) {
        // A missing extra defaults to 0, which is home; values outside 0 to 4 leave the selected
        // tab unchanged.
        val tabPosition = intent.getIntExtra(ARGS_TAB_POSITION,0)
        when(tabPosition) {
            TAB_POSITION_HOME -> binding.bottomTabBar.selectTab(TabType.HOME)
            TAB_POSITION_CIRCLE -> binding.bottomTabBar.selectTab(TabType.CIRCLE)
            TAB_POSITION_CHANNEL -> binding.bottomTabBar.selectTab(TabType.CHANNEL)
            TAB_POSITION_CHAT -> binding.bottomTabBar.selectTab(TabType.CHAT)
            TAB_POSITION_ME -> binding.bottomTabBar.selectTab(TabType.ME)
        }
        // Runs the child-mode check again after login. On a fresh launch, main() calls it once
        // more right afterwards, and removeObservers keeps that from leaving two observers.
        val isFromLogin = intent.getBooleanExtra("is_from_login",false)
        if (isFromLogin) {
            startCheckChildModelTask()
        }
        // Each branch below handles one extra type; NullExtra and any unknown type fall through to
        // else and do nothing.
        val extra = intent.getParcelableExtra<MainActivityExtra>(ARGS_EXTRA)
        when(extra){
            is MainActivityExtra.GoHomeDtRecommendExtra -> {
                val fHome = supportFragmentManager.findFragmentByTag("home") ?: mHomeFragment
                (fHome as? HomeFragment)?.handleGoHomeDtRecommend()
                // The extra is replaced so that handling the same intent again does not repeat the
                // home action.
                intent.putExtra(ARGS_EXTRA, MainActivityExtra.NullExtra())
            }
            is MainActivityExtra.GoHomeDispatcherExtra -> {
                val fHome = supportFragmentManager.findFragmentByTag("home") ?: mHomeFragment
                (fHome as? HomeFragment)?.handleGoHomeDispatcher()
                intent.putExtra(ARGS_EXTRA, MainActivityExtra.NullExtra())
            }
            is MainActivityExtra.GoChannelDispatchOrderRoomExtra -> {
                val fChannel = supportFragmentManager.findFragmentByTag("channel") ?: mChannelFragment
                (fChannel as? ChannelFragment)?.handleGoChannelDispatchOrderRoom()
                intent.putExtra(ARGS_EXTRA, MainActivityExtra.NullExtra())
            }
            is MainActivityExtra.GoChatPageExtra -> {
                val chatInfo = extra.param
                val chatId = chatInfo.chatId
                openChatWindow(this,chatId,false)
            }
            is MainActivityExtra.GoUrlPageExtra -> {
                WebActivity.start(this, "", extra.url)
            }
            is MainActivityExtra.GoApiPageExtra -> {
                // Push links that carry a URL path and parameters are routed by
                // handleApiDomainNavigationFromPush.
                handleApiDomainNavigationFromPush(extra.url, extra.params)
            }
            else -> {}
        }
    }

    override fun main(savedInstanceState: Bundle?) {
        // 底部Tab切换
        initBottomTab()
        // In main(), the fragments are added before handleIntentExtra runs.
        initTabPage()
        // commitAllowingStateLoss only schedules the transaction; flushing it here lets
        // findFragmentByTag in handleIntentExtra and switchTab see the added fragments.
        supportFragmentManager.executePendingTransactions()
        //handleIntentExtra
        handleIntentExtra(intent)
        // 双击退出程序
        initBackEvent()
        // 检测APP版本更新
        startAppUpdateTask()
        // If logged in then check
        startCheckChildModelTask()
        // Register EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread because it touches a dialog; only EVENT_CHILD_MODEL_CHANGE is
     * acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_CHILD_MODEL_CHANGE -> {
                //收到下发命令 关闭ChildDialog
                mChildModelDialog?.dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an already running instance go through the same routing, so tab
        // selection, the login check and extras all apply again.
        handleIntentExtra(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result only when the circle fragment has a share listener set; any
        // exception thrown is swallowed.
        runCatching {
            mCircleFragment.shareListener?.let {
                //QQ分享回调
                Tencent.onActivityResultData(requestCode, resultCode, data, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val currentLoginState = V2TIMManager.getInstance().loginStatus
        val currentLoginUser = V2TIMManager.getInstance().loginUser
        // Example: same status and same user returns early, while logging in, logging out or
        // switching user changes one of them and triggers a refresh; TextUtils.equals treats two
        // nulls as equal.
        if (currentLoginState == loginState && TextUtils.equals(currentLoginUser, loginUser)) {
            return
        }
        // The cached values are updated before the refresh, so a refresh that fails is not
        // attempted again on every resume.
        loginState = currentLoginState
        loginUser = currentLoginUser
        runCatching {
            (supportFragmentManager.findFragmentByTag("home") as? HomeFragment ?: mHomeFragment).autoRefresh()
            binding.bottomTabBar.refresh()
        }
    }

    override fun onDestroy() {
        // Unregisters the subscriber that main() registered, keeping register and unregister
        // paired over the activity's lifetime.
        super.onDestroy()
        //Unregister EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * Passes the tab key and count straight to the tab bar, which owns the badge display.
     */
    fun updateUnreadCount(tabType: String, count: Long) {
        binding.bottomTabBar.setUnreadCount(tabType, count)
    }

    companion object {
        /**
         * Intent keys and values read by handleIntentExtra; positions 0 to 4 map to HOME, CIRCLE,
         * CHANNEL, CHAT and ME.
         */
        const val ARGS_TAB_POSITION = "tab_position"
        const val TAB_POSITION_HOME = 0
        const val TAB_POSITION_CIRCLE = 1
        const val TAB_POSITION_CHANNEL = 2
        const val TAB_POSITION_CHAT = 3
        const val TAB_POSITION_ME = 4

        // 业务Intent 存储键
        const val ARGS_EXTRA = "args_extra"

        private const val TAG = "MainActivity"
    }

    /**
     * 处理API域名的页面跳转
     * 根据URL路径和参数跳转到对应的页面
     *
     * @param url 完整的URL地址
     * @param params URL参数的Map对象
     */
    private fun handleApiDomainNavigationFromPush(url: String, params: Map<String, String>) {
        // Any failure, including a string that java.net.URL rejects, is caught and logged only in
        // debug mode, so navigation problems never reach the user.
        try {
            // 从URL中提取路径
            val urlObj = java.net.URL(url)
            // Only the path is matched; host and query are ignored, and parameters come from
            // params instead.
            val path = urlObj.path
            
            // 根据路径处理页面跳转
            when (path) {
                "/DTChat/DTSystemNoticeListController" -> {
                    // System Notice界面，跳转到系统消息页面
                    SystemMessageActivity.start(this)
                }
                "/DTMoment/DTMomentDetailVC" -> {
                    // Moment详情界面，跳转到动态详情页面
                    val momentId = params["momentId"]
                    // A missing or blank momentId opens nothing.
                    if (!momentId.isNullOrBlank()) {
                        PostDetailActivity.start(this, momentId, 4)
                    } else {
                        // 如果没有momentId参数，记录日志
                        if (isDebugMode()) {
                            LogUtils.dTag("MainActivity", "momentId parameter missing for DTMomentDetailVC")
                        }
                    }
                }
                else -> {
                    // 其他路径，记录日志
                    if (isDebugMode()) {
                        LogUtils.dTag("MainActivity", "Unknown path: $path, using default behavior")
                    }
                }
            }
        } catch (e: Exception) {
            // 处理失败，记录错误但不中断流程
            if (isDebugMode()) {
                LogUtils.eTag("MainActivity", "Failed to handle API domain navigation: $url, error: ${e.message}")
            }
        }
    }
}
