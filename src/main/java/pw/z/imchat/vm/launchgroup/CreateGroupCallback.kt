/*
 * Receives the IM SDK's group-creation result: success runs the caller's action, then passes the
 * new group ID and stored type to dispatchGroup; failure toasts any error description.
 */
package pw.z.imchat.vm.launchgroup

import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMValueCallback
import pw.crash.baselibrary.util.dispatchGroup

class CreateGroupCallback(private val successAction: () -> Unit, private val groupType: String) : V2TIMValueCallback<String> {

    override fun onSuccess(data: String?) {
        successAction.invoke()
        data?.let { gid ->
            dispatchGroup(gid, groupType)
        }
    }

    override fun onError(code: Int, desc: String?) {
        desc?.let {
            ToastUtils.showShort(it)
        }
    }
}
