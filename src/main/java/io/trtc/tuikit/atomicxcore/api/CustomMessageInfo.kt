/*
 * Holds a custom message's payload, description and extension bytes, and implements Parcelable so
 * an instance can be written to and rebuilt from an Android Parcel.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable

data class CustomMessageInfo(
    var data: ByteArray? = null,
    var description: String? = null,
    var extensionInfo: ByteArray? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomMessageInfo> {
            // Reads the fields in exactly the order writeToParcel writes them. Changing either
            // order alone would put bytes into the wrong fields.
            override fun createFromParcel(parcel: Parcel): CustomMessageInfo {
                return CustomMessageInfo(
                    data = parcel.createByteArray(),
                    description = parcel.readString(),
                    extensionInfo = parcel.createByteArray()
                )
            }

            override fun newArray(size: Int): Array<CustomMessageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null array is written as a length of -1, which createByteArray reads back as null, so
        // null fields survive the round trip.
        out.writeByteArray(data)
        out.writeString(description)
        out.writeByteArray(extensionInfo)
    }

    override fun describeContents(): Int = 0
}
