// Stand-in for the XXPermissions library (JitPack only, not served): one permission the app can check and request.
package com.hjq.permissions.permission.base

import android.content.Context

interface IPermission {
    /** The platform permission name handed to the Activity's permission request. */
    fun getPermissionName(): String

    fun isGranted(context: Context): Boolean
}
