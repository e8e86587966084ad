// Stand-in for the XXPermissions library (JitPack only, not served): the answer to a permission request.
package com.hjq.permissions

import com.hjq.permissions.permission.base.IPermission

fun interface OnPermissionCallback {
    /** Called once per request; deniedList is empty when every permission asked for is granted. */
    fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>)
}
