// Stand-in for the XXPermissions library (JitPack only, not served): the permissions the app asks for.
package com.hjq.permissions.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.hjq.permissions.permission.base.IPermission

object PermissionLists {

    @JvmStatic
    fun getRecordAudioPermission(): IPermission = RuntimePermission(Manifest.permission.RECORD_AUDIO)

    @JvmStatic
    fun getCameraPermission(): IPermission = RuntimePermission(Manifest.permission.CAMERA)

    /** Photos and images; asked from Android 13 on (below it the storage read permission covers them). */
    @JvmStatic
    fun getReadMediaImagesPermission(): IPermission =
        RuntimePermission(Manifest.permission.READ_MEDIA_IMAGES, fromSdk = Build.VERSION_CODES.TIRAMISU)

    /** Shared storage reads; Android 13 and later split it into the media permissions. */
    @JvmStatic
    fun getReadExternalStoragePermission(): IPermission =
        RuntimePermission(Manifest.permission.READ_EXTERNAL_STORAGE, toSdk = Build.VERSION_CODES.S_V2)

    /** Shared storage writes; from Android 11 on the platform no longer grants or needs it. */
    @JvmStatic
    fun getWriteExternalStoragePermission(): IPermission =
        RuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, toSdk = Build.VERSION_CODES.Q)

    /** A permission the platform checks between fromSdk and toSdk; outside that range there is nothing to grant. */
    private data class RuntimePermission(
        private val name: String,
        private val fromSdk: Int = 1,
        private val toSdk: Int = Int.MAX_VALUE
    ) : IPermission {
        override fun getPermissionName(): String = name

        // Outside its SDK range a permission counts as granted and is never asked for; the library
        // instead asks for the storage read permission in place of the media one below Android 13.
        override fun isGranted(context: Context): Boolean =
            Build.VERSION.SDK_INT !in fromSdk..toSdk ||
                context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED
    }
}
