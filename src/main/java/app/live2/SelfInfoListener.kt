/*
 * Mirrors IM SDK self-profile updates into the login store, turning each update into a UserProfile
 * with gender and allow type parsed into the API's own types.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.AllowType
import io.trtc.tuikit.atomicxcore.api.Gender
import io.trtc.tuikit.atomicxcore.api.UserProfile

internal class SelfInfoListener(
    private val profileStore: LoginStoreImpl
) : V2TIMSDKListener() {
    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
        // A null update is ignored, leaving the previous profile in place.
        info ?: return
        // Replaces the whole profile value rather than patching individual fields.
        profileStore.loginUserInfo.value = UserProfile(
            userID = info.userID,
            nickname = info.nickName,
            avatarURL = info.faceUrl,
            selfSignature = info.selfSignature,
            gender = Gender.parse(info.gender),
            role = info.role,
            level = info.level,
            birthday = info.birthday,
            allowType = AllowType.parse(info.allowType),
            customInfo = info.customInfo
        )
    }
}
