/*
 * Takes the result of a user-info query and stores the first profile as loginUserInfo, converting
 * gender and allow type through their parse functions.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.AllowType
import io.trtc.tuikit.atomicxcore.api.Gender
import io.trtc.tuikit.atomicxcore.api.UserProfile

class UserProfileCallback(private val holder: LoginStoreImpl) : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
    override fun onSuccess(result: List<V2TIMUserFullInfo?>?) {
        // A null list, an empty list or a null first entry leaves loginUserInfo unchanged, and any
        // entries after the first are ignored.
        result?.firstOrNull()?.let {
            holder.loginUserInfo.value = UserProfile(
                it.userID,
                it.nickName,
                it.faceUrl,
                it.selfSignature,
                Gender.parse(it.gender),
                it.role,
                it.level,
                it.birthday,
                AllowType.parse(it.allowType),
                it.customInfo
            )
        }
    }

    override fun onError(code: Int, desc: String?) {
    }
}
