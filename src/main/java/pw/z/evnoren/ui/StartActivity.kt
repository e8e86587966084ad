/*
 * Acts as the launch screen. It gates entry on a stored privacy-consent flag, asks for
 * notification permission once consent is given, and then hands off to MainActivity. The
 * permission request stores a callback in notificationPermissionCallback, and the result handlers
 * invoke it and then clear it. The callback passed from main ignores the granted flag, so startup
 * continues whether or not permission was given.
 */
package pw.z.evnoren.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.App
import pw.z.evnoren.databinding.ActivityStartBinding
import pw.z.evnoren.ui.dialog.PrivacyServiceDialog

class StartActivity : BaseActivity<ActivityStartBinding>() {

    companion object {
        /**
         * The same code is used for requestPermissions and is matched in both result handlers to
         * pick out this request.
         */
        const val REQUEST_CODE_NOTIFICATION_PERMISSION = 1001
    }

    // 权限请求结果回调
    private var notificationPermissionCallback: ((Boolean) -> Unit)? = null

    override fun getTopView() = binding.topView

    override fun initViewBinding(): ActivityStartBinding {
        return ActivityStartBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        // 检查隐私协议
        val mmkv = MMKV.defaultMMKV()
        // The flag defaults to false, so a fresh install always gets the dialog. Nothing in this
        // activity writes the flag.
        if (!mmkv.getBoolean("key_privacy_service_agree", false)) {
            val privacyServiceDialog = PrivacyServiceDialog()
                .setAgreeAction {
                    // 隐私协议同意后，请求通知权限
                    requestNotificationPermission {
                        intoMainPage()
                    }
                }
            // The tag names the dialog inside the fragment manager.
            privacyServiceDialog.show(supportFragmentManager, "privacy_service_dialog")
        } else {
            intoMainPage()
        }
    }

    private fun intoMainPage() {
        // Once App.initSdk reports back, MainActivity opens after a 300 ms delay and this
        // screen finishes, so back does not return to it. lifecycleScope drops the pending launch
        // if the activity is destroyed during the delay.
        App.initSdk(true) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(300L)
                this@StartActivity.startActivityFromActivity(MainActivity::class.java)
                finish()
            }
        }
    }

    /**
     * This handler checks the permission state directly instead of reading the result data. It
     * clears the callback so the callback runs at most once per request. Below API 33 it invokes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NOTIFICATION_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val granted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                notificationPermissionCallback?.invoke(granted)
                notificationPermissionCallback = null
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_NOTIFICATION_PERMISSION) {
            // An empty results array, which the platform delivers when the request is interrupted,
            // counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            notificationPermissionCallback?.invoke(granted)
            // Clearing the field means a later result with the same code does not run the startup
            // path again.
            notificationPermissionCallback = null
        }
    }

    /**
     * 请求通知权限（适配Android 13+）
     */
    fun requestNotificationPermission(callback: (Boolean) -> Unit = {}) {
        // The callback is stored before any branch so the result handlers can find it. In the
        // already-granted and pre-13 branches it runs at once, and the field keeps the reference
        // until a later result clears it.
        notificationPermissionCallback = callback

        // Android 13+ 需要动态请求通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // 已有权限
                callback(true)
            } else {
                // 请求权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // 用户之前拒绝过，可以显示说明
                    logInfo("StartActivity", "需要通知权限以接收推送消息")
                    // The system may skip the dialog and report denied at once if the user has
                    // chosen not to be asked again. Either way the outcome arrives in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_CODE_NOTIFICATION_PERMISSION
                    )
                } else {
                    // 直接请求权限
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_CODE_NOTIFICATION_PERMISSION
                    )
                }
            }
        } else {
            // Android 13以下版本默认有权限
            callback(true)
        }
    }

}
