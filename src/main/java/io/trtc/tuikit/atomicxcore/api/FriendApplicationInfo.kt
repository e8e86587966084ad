package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMFriendApplication

data class FriendApplicationInfo(
    internal var application: V2TIMFriendApplication,
    // The user ID to whom the friend application was sent.
    var applicationID: String,
    // The avatar URL of the user to whom the friend application was sent.
    var avatarURL: String? = null,
    // The nickname or remark of the user to whom the friend application was sent.
    var title: String? = null,
    // The source of the friend application receiver
    var source: String? = null,
    // The type of friend application.
    var type: FriendApplicationType,
    // Add information in the friend application.
    var addWording: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(application)
        out.writeString(applicationID)
        out.writeString(avatarURL)
        out.writeString(title)
        out.writeString(source)
        // The type is stored by constant name, so renaming a FriendApplicationType constant breaks
        // reading parcels written with the old name.
        out.writeString(type.name)
        out.writeString(addWording)
    }

    companion object CREATOR : Parcelable.Creator<FriendApplicationInfo> {

        /**
         * The readString()!! calls throw if applicationID or the type name comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = FriendApplicationInfo(
            parcel.readSerializable() as V2TIMFriendApplication,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            FriendApplicationType.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<FriendApplicationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
