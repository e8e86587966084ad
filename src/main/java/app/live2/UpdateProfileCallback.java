/*
 * Once the SDK confirms a profile update, merges the submitted UserProfile into
 * LoginStoreImpl.loginUserInfo and notifies the optional CompletionHandler. Each field set in the
 * submitted profile wins, and each null field keeps the value from the stored profile, so a
 * partial update leaves the other fields unchanged. On error the stored profile is not touched and
 * only the handler is told, with "Unknown error" used when the description is null.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.AllowType;
import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.Gender;
import io.trtc.tuikit.atomicxcore.api.UserProfile;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateProfileCallback implements V2TIMCallback {
    public final CompletionHandler handler;
    public final UserProfile profile;
    public final LoginStoreImpl store;

    public UpdateProfileCallback(LoginStoreImpl loginStoreImpl, UserProfile userProfile, CompletionHandler completionHandler) {
        this.store = loginStoreImpl;
        this.profile = userProfile;
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        // The current value is read first because it supplies every field the update left null. It
        // may itself be null, in which case those fields stay null.
        UserProfile value = this.store.loginUserInfo.getValue();
        MutableStateFlow<UserProfile> loginUserInfo = this.store.loginUserInfo;
        String str = "";
        // The user ID always comes from the stored profile, never from the submitted one, and
        // becomes the empty string when nothing is stored.
        String userID = value != null ? value.getUserID() : "";
        // For example, submitting only the nickname "Ann" over a stored profile with avatar A
        // yields nickname "Ann" and avatar A.
        String nickname = this.profile.getNickname();
        if (nickname == null) {
            nickname = value != null ? value.getNickname() : null;
        }
        String avatarURL = this.profile.getAvatarURL();
        if (avatarURL == null) {
            avatarURL = value != null ? value.getAvatarURL() : null;
        }
        String selfSignature = this.profile.getSelfSignature();
        if (selfSignature == null) {
            selfSignature = value != null ? value.getSelfSignature() : null;
        }
        Gender gender = this.profile.getGender();
        if (gender == null) {
            gender = value != null ? value.getGender() : null;
        }
        Integer role = this.profile.getRole();
        if (role == null) {
            role = value != null ? value.getRole() : null;
        }
        Integer level = this.profile.getLevel();
        if (level == null) {
            level = value != null ? value.getLevel() : null;
        }
        Long birthday = this.profile.getBirthday();
        if (birthday == null) {
            birthday = value != null ? value.getBirthday() : null;
        }
        AllowType allowType = this.profile.getAllowType();
        if (allowType == null) {
            allowType = value != null ? value.getAllowType() : null;
        }
        Map<String, byte[]> customInfo = this.profile.getCustomInfo();
        if (customInfo == null) {
            customInfo = value != null ? value.getCustomInfo() : null;
        }
        if (userID != null) {
            str = userID;
        }
        // A new UserProfile replaces the stored one in a single setValue, so collectors see the
        // whole merged profile at once.
        loginUserInfo.setValue(new UserProfile(str, nickname, avatarURL, selfSignature, gender, role, level, birthday, allowType, customInfo));
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
