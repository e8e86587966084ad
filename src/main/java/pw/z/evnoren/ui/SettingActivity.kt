/*
 * Settings screen that shows and clears the app's cache, logs the user out, opens account,
 * service, message and shared-list pages, and reports whether a newer app version exists. main
 * calls initView and then initViewModel, so the logout observer is attached before any click can
 * trigger logout. After that it starts the update check. The update callback stores versionData,
 * which the About row's click handler reads, so tapping About before a newer version is found does
 * nothing.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.web.H5Urls
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pw.crash.baselibrary.util.exitApp
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.logOutWithSource
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.VersionData
import pw.z.evnoren.color.H5ColorPopup
import pw.z.evnoren.databinding.ActivitySettingsBinding
import pw.z.evnoren.feature.settings.MessageSettingActivity
import pw.z.evnoren.ui.dialog.UpdateDialog
import pw.evnoren.util.AppUpdateTool
import pw.z.evnoren.vm.setting.SettingViewModel

class SettingActivity : BaseActivity<ActivitySettingsBinding>() {

    private val viewModel by viewModels<SettingViewModel>()

    /**
     * 是否需要更新
     */
    private var needUpdate = false

    /**
     * 版本数据
     */
    private var versionData: VersionData? = null

    /**
     * Runs on the IO dispatcher. runCatching turns any exception into a failed Result. On success
     * the value is the external-dir delete result, or null when there is no external cache dir.
     * The caller ignores the Result.
     */
    private suspend fun clearAllCache(): Result<Boolean?> = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            this@SettingActivity.cacheDir.deleteRecursively()
            this@SettingActivity.externalCacheDir?.deleteRecursively()
        }
    }

    /**
     * walk() also yields directories, so their length() values are added to the file sizes. The
     * byte total is turned into a unit-suffixed string by ConvertUtils.
     */
    private suspend fun getCurrentCacheSize(): String = withContext(Dispatchers.IO) {
        var totalSize = 0L
        // 获取内部缓存目录大小
        totalSize += cacheDir.walk().map { it.length() }.sum()

        // 获取外部缓存目录大小（如果有）
        externalCacheDir?.let {
            totalSize += it.walk().map { file -> file.length() }.sum()
        }

        return@withContext ConvertUtils.byte2FitMemorySize(totalSize)
    }

    private fun initView() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        // The size is computed on IO and set back on the main thread, because lifecycleScope runs
        // on Main.
        lifecycleScope.launch {
            binding.settingClearCache.setContent(getCurrentCacheSize())
        }

        binding.settingClearCache.setThrottledClickListener {
            lifecycleScope.launch {
                clearAllCache()
                // The label is set to a fixed zero text rather than measured again, whether or not
                // deletion succeeded.
                binding.settingClearCache.setContent("0.000B")
                ToastUtils.showShort(R.string.clear_cache_success)
            }
        }

        binding.logOutBtn.setThrottledClickListener {
            // The loading indicator is hidden in the liveLogOutResult observer.
            showLoading()
            viewModel.logOut()
        }

        // This default text stays until the update-check callback replaces it.
        binding.settingAbout.setContent("${AppUtils.getAppVersionName()} ${getString(R.string.update_not_available)}")
        binding.settingAbout.setThrottledClickListener {
            if (versionData != null) {
                showUpdateDialog(versionData!!)
            }
        }

        binding.settingAccountManagement.setThrottledClickListener {
            startActivityFromActivity(AccountManagementActivity::class.java)
        }

        binding.settingIntegratedServices.setThrottledClickListener {
            startActivityFromActivity(IntegratedServicesActivity::class.java)
        }

        binding.settingSharedInfoList.setThrottledClickListener {
            val title = StringUtils.getString(R.string.setting_shared_info_list)
            WebActivity.start(this, title, H5Urls.shareListUrl())
        }

        binding.settingMessageNotification.setThrottledClickListener { MessageSettingActivity.start(this) }

        colorEgg()
    }

    /**
     * Only in debug mode, three taps each within 500 ms of the previous one open the popup. Taps
     * at 0, 300 and 700 ms give counts 1, 2, 3 and show the popup, then reset the count to 0. Taps
     * at 0, 300 and 900 ms give 1, 2, 1. The first tap is compared with lastTime 0, so it always
     * starts at 1.
     */
    private fun colorEgg() {
        if (isDebugMode()) {
            binding.settingColorEgg.visibility = View.VISIBLE
            var count = 0
            var lastTime: Long = 0
            binding.settingColorEgg.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                count = if (currentTimeMillis - lastTime < 500) count.inc() else 1
                lastTime = currentTimeMillis
                if (count >= 3) {
                    H5ColorPopup(this).justShow()
                    count = 0
                }
            }
        }
    }

    private fun initViewModel() {

        // Loading is hidden for every emission, including null. A Success whose data prints as
        // "true" logs out. Any other Success shows the failure toast. A Failure toasts the
        // exception message only when it is non-null.
        viewModel.liveLogOutResult.observe(this) {
            hideLoading()
            if (it != null) {
                if (it is NetResult.Success) {
                    if (it.data.toString() == "true") {
                        logOutWithSource("SettingActivity.LogOutResult", StringUtils.getString(R.string.log_out_success))
                    } else {
                        ToastUtils.showShort(R.string.log_out_failed)
                    }
                }
                if (it is NetResult.Failure) {
                    it.exception.message?.let { it1 ->
                        ToastUtils.showShort(
                            it1
                        )
                    }
                }
            }
        }
    }

    override fun initViewBinding() = ActivitySettingsBinding.inflate(layoutInflater)

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initViewModel()

        // The callback may arrive late. It runs inside lifecycleScope, and the isActive check
        // skips the work if that scope is already cancelled.
        AppUpdateTool.startCheckUpdate { appVersionData ->
            lifecycleScope.launch {
                if (!isActive) {
                    return@launch
                }
                // The server code is a string parsed with toInt. For example, "12" against
                // installed 11 gives true.
                needUpdate = (appVersionData.versionCode.toInt() > AppUtils.getAppVersionCode())
                if (needUpdate) {
                    versionData = appVersionData
                    binding.settingAbout.setContent(
                        "${AppUtils.getAppVersionName()} ${getString(R.string.update_available)}"
                    )
                } else {
                    binding.settingAbout.setContent(
                        "${AppUtils.getAppVersionName()} ${getString(R.string.update_not_available)}"
                    )
                }
            }
        }
    }

    /**
     * The version comparison is repeated before showing the dialog. runCatching swallows any
     * exception from parsing, building or showing the dialog.
     */
    private fun showUpdateDialog(data: VersionData) {
        kotlin.runCatching {
            if (AppUtils.getAppVersionCode() < data.versionCode.toInt()) {
                val forceUpdate = data.forceUpdate == 1
                val dialog = UpdateDialog.newInstance(data.versionIntro, data.updateDescription, forceUpdate, data.downloadUrl)
                // The first action downloads the APK. The second exits the app only when the
                // update is forced.
                dialog.setOnClickListenerDebouncing(
                    {
                        AppUpdateTool.downloadApk(data.downloadUrl)
                    },
                    {
                        if (forceUpdate) {
                            exitApp()
                        }
                    }
                )
                dialog.show(supportFragmentManager, "UpdateDialog")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines still pending in lifecycleScope, such as the update callback or cache
        // jobs.
        lifecycleScope.cancel()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivityFromContext(SettingActivity::class.java)
        }
    }
}
