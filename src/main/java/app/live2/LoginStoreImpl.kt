/*
 * Implements login, logout and profile updates on the IM SDK. Login initialises the SDK, registers
 * a self-info listener, stores credentials and context, touches AppScopes, then starts the IM
 * login. Login and logout results go to callback classes holding this store. loginState gives
 * read-only views of the status and profile flows.
 */
package app.live2

import android.content.Context
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LoginState
import io.trtc.tuikit.atomicxcore.api.LoginStatus
import io.trtc.tuikit.atomicxcore.api.LoginStore
import io.trtc.tuikit.atomicxcore.api.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginStoreImpl : LoginStore() {
    /**
     * Both flows are mutable here but published through loginState only as read-only StateFlows.
     */
    @JvmField val loginStatusFlow = MutableStateFlow(LoginStatus.UNLOGIN)
    @JvmField val loginUserInfo = MutableStateFlow(UserProfile(""))
    override val loginState = LoginState(loginStatusFlow.asStateFlow(), loginUserInfo.asStateFlow())
    var userSig = ""
    var userId = ""
    /**
     * Created and registered on the first successful SDK init only, so repeated logins never add
     * the listener twice.
     */
    private var imListener : SelfInfoListener? = null
    lateinit var context: Context
    override fun login(
        context: Context,
        sdkAppId: Int,
        userID: String,
        userSig: String,
        completion: CompletionHandler?
    ) {
        val config = V2TIMSDKConfig()
        config.logLevel = 4
        val result = V2TIMManager.getInstance().initSDK(context, sdkAppId, config)
        // A failed init reports failure and returns before any listener, credential or context is
        // stored.
        if (!result) {
            completion?.onFailure(6013, "Initialization failed")
            return
        }
        if (imListener == null) {
            imListener = SelfInfoListener(this)
            V2TIMManager.getInstance().addIMSDKListener(imListener)
        }
        sdkAppID = sdkAppId
        this.userId = userID
        this.userSig = userSig
        this.context = context
        AppScopes.instance // starts the registry's login observer, which logs the room engine in after the IM SDK
        // Credentials and context are assigned before the IM login starts, so LoginCallback runs
        // with the latest values.
        V2TIMManager.getInstance().login(userID, userSig, LoginCallback(this, completion, userID))
    }
    override fun logout(completion: CompletionHandler?) {
        V2TIMManager.getInstance().logout(LogoutCallback(this, completion))
    }
    /**
     * Only non-null profile fields are copied, so nulls leave those fields unset in the request;
     * customInfo goes into a new HashMap.
     */
    override fun setSelfInfo(userProfile: UserProfile, completion: CompletionHandler?) {
        val v2Info = V2TIMUserFullInfo()
        userProfile.nickname?.let { nickname ->
            v2Info.nickName = nickname
        }
        userProfile.avatarURL?.let { avatarURL ->
            v2Info.faceUrl = avatarURL
        }
        userProfile.selfSignature?.let { selfSignature ->
            v2Info.selfSignature = selfSignature
        }
        userProfile.gender?.let { gender ->
            v2Info.gender = gender.value
        }
        userProfile.role?.let { role ->
            v2Info.role = role.toInt()
        }
        userProfile.level?.let { level ->
            v2Info.level = level.toInt()
        }
        userProfile.birthday?.let { birthday ->
            v2Info.birthday = birthday.toLong()
        }
        userProfile.allowType?.let { allowType ->
            v2Info.allowType = allowType.value
        }
        userProfile.customInfo?.let { customInfo ->
            v2Info.customInfo = HashMap(customInfo)
        }
        // UpdateProfileCallback receives the original UserProfile as well as the completion.
        V2TIMManager.getInstance().setSelfInfo(v2Info, UpdateProfileCallback(this, userProfile, completion))

    }
}
