/*
 * Application startup: sets up storage, then the third-party SDKs and app modules in the main
 * process only. SDK setup has two stages. A one-time preload always runs. A one-time full init
 * runs only once the privacy agreement is passed in or found stored in MMKV. Two companion flags
 * hold this state and are only changed on the Main dispatcher. The router is wired to open
 * CategoriesActivity.
 */
package pw.z.evnoren

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.push.PushManager
import pw.crash.baselibrary.util.CrashReporter
import pw.crash.baselibrary.util.deviceId
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.isInternalBuild
import pw.z.baselibrary.view.CustomRefreshFooter
import pw.z.baselibrary.view.CustomRefreshHeader
import pw.z.common.utils.RouterUtils
import pw.z.evnoren.ui.CategoriesActivity
import pw.evnoren.util.DtAppHelper
import pw.imchat.TimNoticeHelper
import pw.z.imchat.util.AreaListManager
import pw.z.imchat.util.DictAllListManager
import sdk.SdkInitManager

class App : Application() {

	override fun onCreate() {
		super.onCreate()
		// The chained crash handler is installed only on internal builds, and before anything else
		// in startup.
		if (isInternalBuild()) {
			installCrashHandler()
		}
		// This must come before initSdk, which reads the stored privacy flag from the default MMKV
		// instance.
		MMKV.initialize(this)
		// Other processes of the app get storage and nothing more.
		if (ProcessUtils.isMainProcess()) {
			PushManager.setPermissionRequestDisabled(true)
			DtAppHelper.applyThemes()
			// With the default agreePolicy of false, a first launch without a stored agreement
			// only preloads.
			initSdk()
			initModules()
			loadDictAndAreaLists()
		}
	}

	private fun initModules() {
		DtAppHelper.registerCallbacks()
		TimNoticeHelper.init()
		RouterUtils.setCallback(CategoriesRouteHandler())
	}

	private fun loadDictAndAreaLists() {
		DictAllListManager.instance.fetchDictAllList2()
		AreaListManager.instance.fetchAreaList()
	}

	private fun installCrashHandler() {
		CrashReporter.init(this)
		// The previous handler is kept so it still runs after the crash has been reported.
		val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
		Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
			handleUncaughtException(defaultHandler, thread, throwable)
		}
	}

	companion object {
		private var sdkPreloaded: Boolean = false
		private var sdkInitialized: Boolean = false

		// Full SDK setup only runs once the privacy policy has been agreed to
		fun initSdk(agreePolicy: Boolean = false, executionCompletedAction: (() -> Unit)? = null) {
			// For example, agreePolicy false with no stored key gives false, so only the preload
			// happens.
			val value =
				agreePolicy || MMKV.defaultMMKV().getBoolean("key_privacy_service_agree", false)
			val application = Utils.getApp()
			GlobalScope.launch(Dispatchers.Main) {
				LogUtils.dTag("dt.SDK", "initSDK start")
				if (!sdkPreloaded) {
					preloadSdk()
				}
				// When already initialized, the callback runs at once. When consent is missing,
				// the callback is never invoked.
				if (sdkInitialized || !value) {
					LogUtils.dTag(
						"dt.SDK",
						"initSDK initializeCompleteSDK or !agreePolicy   agreePolicy=$value"
					)
					if (sdkInitialized) {
						executionCompletedAction?.invoke()
					}
				} else {
					// The flag is set before the first suspension. A second call arriving during
					// the IO block takes the already-initialized branch and runs its callback
					// before this setup finishes.
					sdkInitialized = true
					UMConfigure.submitPolicyGrantResult(application, true)
					DtAppHelper.setupChat()
					if (!isDebugMode()) {
						CrashReport.initCrashReport(
							application,
							"YOUR_BUGLY_APP_ID",
							false
						)
					}
					// The Main coroutine waits here, so the refresh header and footer creators are
					// set only after the IO work is done.
					withContext(Dispatchers.IO) {
						DtAppHelper.registerAppListener()
						UMConfigure.init(
							application,
							"YOUR_UMENG_APP_KEY",
							getChannel(),
							1,
							""
						)
						DtAppHelper.initHttpCache()
						Tencent.setIsPermissionGranted(true)
						// The caller's callback is handed to checkLoginThen rather than run when
						// this block ends.
						DtAppHelper.checkLoginThen {
							executionCompletedAction?.invoke()
						}
						SdkInitManager.init(application, getChannel())
						LogUtils.dTag("dt.SDK", "initSDK end")
					}
					
					SmartRefreshLayout.setDefaultRefreshHeaderCreator { ctx, _ ->
						CustomRefreshHeader(ctx)
					}
					SmartRefreshLayout.setDefaultRefreshFooterCreator { ctx, _ ->
						CustomRefreshFooter(ctx)
					}
				}
			}
		}

		/**
		 * The flag is set only after every step returns, so a throw partway through lets a later
		 * initSdk call retry the preload.
		 */
		private fun preloadSdk() {
			if (sdkPreloaded) {
				return
			}
			val application = Utils.getApp()
			LogUtils.getConfig().setLogSwitch(isDebugMode())
			LogUtils.dTag("dt.SDK", "preLoadSDK start")
			val sdkInitManager = SdkInitManager
			sdkInitManager.prepare()
			UMConfigure.preInit(
				application,
				"YOUR_UMENG_APP_KEY",
				getChannel()
			)
			sdkInitManager.preInit(application, getChannel())
			sdkPreloaded = true
			LogUtils.dTag("dt.SDK", "preLoadSDK end")
		}

		private fun handleUncaughtException(
			defaultHandler: Thread.UncaughtExceptionHandler?,
			thread: Thread, throwable: Throwable
		) {
			val reporter = CrashReporter.getInstance()
			reporter.reportCrash(thread, throwable)
			// The thread blocks for 2000 ms after reporting, before the previous handler gets the
			// exception.
			Thread.sleep(2000)
			defaultHandler?.uncaughtException(thread, throwable)
		}

		fun getChannel(): String {
			val channel = ChannelReaderUtil.getChannel(Utils.getApp())
			// This writes the shared deviceId on every call. A fixed fallback is used when no
			// channel can be read.
			deviceId = channel ?: "DT000000"
			return deviceId
		}
	}

	/**
	 * Router callbacks that open CategoriesActivity, with the jump arguments for a category and
	 * with no arguments for the special page.
	 */
	class CategoriesRouteHandler : RouterUtils.NavigationCallback {
		override fun openCategory(context: Context, jumpArguments: String) {
			CategoriesActivity.start(context, jumpArguments)
		}

		override fun openNotificationPage(context: Context) {

		}

		override fun openSpecialPage(context: Context) {
			CategoriesActivity.start(context)
		}
	}
}
