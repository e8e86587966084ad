/*
 * Supplies the permissions needed to take or pick pictures and videos: the camera permission, and
 * an album permission chosen by the API level the app runs on.
 */
package perms

import android.os.Build
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/**
 * 选择图片/视频所需的权限
 */
object MediaPermissions {

    fun getCameraPermission(): IPermission = PermissionLists.getCameraPermission()

    /**
     * 相册权限：Android 13 起为读取图片，之前为读取存储
     */
    fun getAlbumPermission(): IPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionLists.getReadMediaImagesPermission()
        else PermissionLists.getReadExternalStoragePermission()
}
