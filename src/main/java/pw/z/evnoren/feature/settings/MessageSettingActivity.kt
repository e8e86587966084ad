/*
 * Shows and edits message notification preferences. Sound and vibration are read from and written
 * to TimNoticeHelper on the device, while the server-backed switches come from MessageSettingVM
 * and are held in binding.info. main wires the view, loads data, attaches observers and listeners,
 * then registers the launcher for the system notification settings screen, whose result refreshes
 * binding.isNotifyPermission. Each server-backed switch click sends a copy of binding.info with
 * one field changed, along with a lambda that flips the switch back. Both LiveData streams share
 * one loading indicator, and the private chat switch also keeps PushManager's receive-all flag in
 * step with the setting.
 */
package pw.z.evnoren.feature.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.push.PushManager
import com.blankj.utilcode.util.ToastUtils
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.startActivityFromContext
import pw.imchat.TimNoticeHelper
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.databinding.ActivityMessageSettingBinding
import pw.z.evnoren.feature.settings.vm.MessageSettingVM

/**
 * 消息设置页面
 */
class MessageSettingActivity : BaseActivity<ActivityMessageSettingBinding>() {

    /**
     * Obtained through the viewModels delegate, so the same instance survives configuration
     * changes of this activity.
     */
    private val vm: MessageSettingVM by viewModels()

    override fun initViewBinding(): ActivityMessageSettingBinding = ActivityMessageSettingBinding.inflate(layoutInflater)

    /**
     * initData starts the request before initObserver attaches, which still works because LiveData
     * hands its latest value to an observer once it becomes active.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        initObserver()
        initSwitchClickListeners()
        // 在初始化时注册通知设置启动器
        notificationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultCallback {
                logInfo("MessageSettingActivity", "onActivityResult: ${it.resultCode}")
                // The permission flag is refreshed whatever the settings screen returns: it
                // always returns RESULT_CANCELED.
                val hasPermission = hasNotificationPermission()
                binding.isNotifyPermission = hasPermission
            }
        )
    }

    private fun initData() {
        // These two switches are set before initSwitchClickListeners attaches their listeners, so
        // the assignments are not written back to TimNoticeHelper.
        binding.switchNotificationSound.isChecked = TimNoticeHelper.getSoundSwitch()
        binding.switchVibration.isChecked = TimNoticeHelper.getVibrationSwitch()
        vm.getMessageSetting()
    }

    private fun initObserver() {
        vm.messageSettingLiveData.observe(this) { netResult ->
            when (netResult) {
                is NetResult.Loading -> {
                    // The check keeps a repeated Loading, from either stream, from showing the
                    // indicator again while it is already up.
                    if (!isLoading())
                        showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    // Once info is set, the click handlers below can send changes; while it is
                    // null they send nothing.
                    binding.info = netResult.data
                    // Passes the server's privateChatNotificationEnabled to PushManager so the
                    // push side starts from the stored value.
                    PushManager.setReceiveAllMessages(netResult.data.privateChatNotificationEnabled)
                }

                is NetResult.Failure -> {
                    hideLoading()
                    ToastUtils.showShort(netResult.exception.message)
                }
            }
        }
        vm.modifyMessageSettingLiveData.observe(this) { netResult ->
            when (netResult) {
                is NetResult.Loading -> {
                    if (!isLoading())
                        showLoading()
                }

                is NetResult.Success -> {
                    // No UI update is needed here, because the switch already shows the new state
                    // from the user's tap.
                    hideLoading()
                }

                is NetResult.Failure -> {
                    hideLoading()
                    ToastUtils.showShort(netResult.exception.message)
                }
            }
        }
    }

    private fun initSwitchClickListeners() {
        // Setting isChecked from code also fires this listener, so isPressed limits writes to real
        // user touches.
        binding.switchNotificationSound.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) TimNoticeHelper.setSoundSwitch(isChecked)
        }
        binding.switchVibration.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) TimNoticeHelper.setVibrationSwitch(isChecked)
        }
        // Click listeners run after the switch has toggled, so isChecked already holds the new
        // value: tapping an off switch sends true. The trailing lambda restores the old value, for
        // example back to off, when the view model runs it.
        binding.switchSystemNotification.setOnClickListener {
            binding.info?.let {
                val isChecked = binding.switchSystemNotification.isChecked
                vm.modifyMessageSetting(
                    it.copy(
                        systemNotificationEnabled = isChecked
                    )
                ) {
                    binding.switchSystemNotification.isChecked = !isChecked
                }
            }
        }
        // PushManager is updated before the request returns. For example, tapping to on sets true
        // here, and the lambda sets both the switch and the flag back to false.
        binding.switchPrivateChat.setOnClickListener {
            binding.info?.let {
                val isChecked = binding.switchPrivateChat.isChecked
                PushManager.setReceiveAllMessages(isChecked)
                vm.modifyMessageSetting(
                    it.copy(
                        privateChatNotificationEnabled = isChecked
                    )
                ) {
                    binding.switchPrivateChat.isChecked = !isChecked
                    PushManager.setReceiveAllMessages(!isChecked)
                }
            }
        }

        // Like the other server-backed switches, a tap before info has loaded toggles nothing on
        // the server.
        binding.switchCircleInteraction.setOnClickListener {
            binding.info?.let {
                val isChecked = binding.switchCircleInteraction.isChecked
                vm.modifyMessageSetting(
                    it.copy(
                        groupInteractionNotificationEnabled = isChecked
                    )
                ) {
                    binding.switchCircleInteraction.isChecked = !isChecked
                }
            }
        }
        // Each request carries the whole loaded info object, with only this field replaced through
        // copy.
        binding.switchNewOrder.setOnClickListener {
            binding.info?.let {
                val isChecked = binding.switchNewOrder.isChecked
                vm.modifyMessageSetting(
                    it.copy(
                        orderNotificationEnabled = isChecked
                    )
                ) {
                    binding.switchNewOrder.isChecked = !isChecked
                }
            }
        }
        binding.switchOrderStatus.setOnClickListener {
            binding.info?.let {
                val isChecked = binding.switchOrderStatus.isChecked
                vm.modifyMessageSetting(
                    it.copy(
                        orderStatusChangeNotificationEnabled = isChecked
                    )
                ) {
                    binding.switchOrderStatus.isChecked = !isChecked
                }
            }
        }
    }

    private fun initView() {
        // The launcher callback registered in main recomputes this flag after the user returns
        // from system settings.
        binding.isNotifyPermission = hasNotificationPermission()
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        binding.tvGoOpenNotify.setOnClickListener {
            openNotificationSettings()
        }
        binding.btnOpenNotify.setOnClickListener {
            openNotificationSettings()
        }
    }

    // 通知设置页启动器
    private var notificationSettingsLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * From API 26 the package is passed as EXTRA_APP_PACKAGE, and older builds get the plain
     * app_package extra instead. If the launcher is still null, nothing is launched.
     */
    private fun openNotificationSettings() {
        val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra("app_package", packageName)
            }
        }
        notificationSettingsLauncher?.launch(intent)
    }

    fun hasNotificationPermission(): Boolean {
        // On API 33 and above this reads the runtime grant, and below that it reads whether
        // notifications are enabled for the app.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33+) 需要动态申请POST_NOTIFICATIONS权限
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Android 12及以下，使用NotificationManagerCompat检查
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    }

    // 通知权限请求常量
    private val NOTIFICATION_PERMISSION_REQUEST_CODE = 1001

    // 用于回调通知权限状态的变量
    private var notificationPermissionCallback: ((hasPermission: Boolean) -> Unit)? = null

    /**
     * 处理返回结果，仅对 Android 13+ 有效
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code on API 33 and above is handled. The grant is read again, and the
        // callback is cleared so a stored callback fires at most once.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            notificationPermissionCallback?.invoke(hasPermission)
            notificationPermissionCallback = null
        }
    }

    /**
     * 处理权限请求结果，即仅对 Android 13+ 有效
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults is empty when the request is interrupted, which counts as not granted. Only
        // the first entry is read because one permission is requested.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // 检查权限是否被授予
            val granted =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            notificationPermissionCallback?.invoke(granted)
            notificationPermissionCallback = null
        }
    }

    /**
     * 请求通知权限并获取结果回调
     * @param callback 通知权限请求结果回调，true表示已授予权限，false表示未授予
     *
     * 权限申请流程：
     * 1. 检查 Android 13+ (API 33+) 需要动态申请权限
     * 2. 检查是否已有权限，有则直接返回true
     * 3. 检查是否应该显示权限请求理由（用户之前拒绝过权限）
     *    - 如果是，记录需要此权限的原因
     * 4. 如果是首次请求，直接请求权限
     * 5. 通过 onRequestPermissionsResult 回调处理权限请求结果
     */
    fun requestNotificationPermission(callback: (Boolean) -> Unit = {}) {
        // The callback is stored first so onRequestPermissionsResult can reach it. On the paths
        // that answer directly, it is called at once instead.
        notificationPermissionCallback = callback

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查是否已有权限
            val hasPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                // 已有权限，直接返回
                callback(true)
            } else {
                // 检查是否应该显示权限请求理由（用户之前拒绝过权限）
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // 需要向用户解释为什么需要这个权限
                    logInfo("StartActivity", "需要通知权限以接收推送消息")

                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST_CODE
                    )
                } else {
                    // 首次请求权限，直接请求
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST_CODE
                    )
                }
            }
        } else {
            // Android 12及以下版本不需要动态权限，直接返回已授权
            callback(true)
        }
    }

    /**
     * start is the single entry point, and callers need only a Context to open this screen.
     */
    companion object {
        /**
         * Opens this screen through the startActivityFromContext extension on the given context.
         */
        fun start(context: Context) {
            context.startActivityFromContext(MessageSettingActivity::class.java)
        }
    }
}
