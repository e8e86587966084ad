// Stand-in for the XXPermissions library (JitPack only, not served): checks permissions and requests them through
// the Activity's own permission request (its ActivityResultRegistry), then opens the app's settings page on demand.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hjq.permissions.permission.base.IPermission
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val context: Context) {

    private val permissions = mutableListOf<IPermission>()

    fun permission(permission: IPermission): XXPermissions = apply { permissions.add(permission) }

    fun permissions(permissions: List<IPermission>): XXPermissions = apply { this.permissions.addAll(permissions) }

    /**
     * Asks the user for the permissions not yet granted. Without an activity to ask from, the missing ones are
     * reported denied.
     */
    fun request(callback: OnPermissionCallback) {
        val asked = permissions.distinct()
        val missing = asked.filterNot { it.isGranted(context) }
        val activity = findActivity(context) as? ComponentActivity
        if (missing.isEmpty() || activity == null) {
            callback.onResult(asked - missing.toSet(), missing)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + requestSeq.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            val granted = asked.filter { it.isGranted(activity) }
            callback.onResult(granted, asked - granted.toSet())
        }
        launcher.launch(missing.map { it.getPermissionName() }.distinct().toTypedArray())
    }

    companion object {
        private val requestSeq = AtomicInteger()

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun isGrantedPermission(context: Context, permission: IPermission): Boolean = permission.isGranted(context)

        @JvmStatic
        fun isGrantedPermissions(context: Context, permissions: List<IPermission>): Boolean =
            permissions.all { it.isGranted(context) }

        /** True when one of the denied permissions can no longer be asked for (the user chose not to be asked again). */
        @JvmStatic
        fun isDoNotAskAgainPermissions(activity: Activity, permissions: List<IPermission>): Boolean =
            permissions.any {
                !it.isGranted(activity) && !activity.shouldShowRequestPermissionRationale(it.getPermissionName())
            }

        /** Opens the app's settings page, where the user can grant the given permissions by hand. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<IPermission>) {
            // The permissions are ignored here and the app's details page always opens; the
            // library picks a settings page suited to the permissions given.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c != null) {
                if (c is Activity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
