/*
 * Carries one contact's ID, kind, avatar, title, membership flags and online status, and lets
 * Android pass it between components as a Parcel. writeToParcel and Creator.createFromParcel must
 * walk the fields in the same order. Each nullable enum or Boolean is preceded by an int presence
 * flag, enums travel as their name, and strings are written directly. equals and hashCode cover
 * the same seven properties, so an instance that round-trips through a Parcel compares equal to
 * the original.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ContactInfo(
    var contactID: String,
    var type: ContactType? = null,
    var avatarURL: String? = null,
    var title: String? = null,
    var isContact: Boolean? = null,
    var isInGroup: Boolean? = null,
    var onlineStatus: ContactOnlineStatus = ContactOnlineStatus.UNKNOWN
) : Parcelable {

    class Creator : Parcelable.Creator<ContactInfo> {
        override fun createFromParcel(parcel: Parcel): ContactInfo {
            return ContactInfo(
                contactID = parcel.readString()!!,
                type = if (parcel.readInt() == 0) null else ContactType.valueOf(parcel.readString()!!),
                avatarURL = parcel.readString(),
                title = parcel.readString(),
                isContact = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isInGroup = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                onlineStatus = ContactOnlineStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContactInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfo> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactID)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // type is a mutable property, so no smart cast applies and !! restates the null check
            // above.
            parcel.writeString(type!!.name)
        }
        parcel.writeString(avatarURL)
        parcel.writeString(title)

        if (isContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isContact!!) 1 else 0)
        }

        if (isInGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInGroup!!) 1 else 0)
        }

        parcel.writeString(onlineStatus.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactInfo) return false

        if (contactID != other.contactID) return false
        if (type != other.type) return false
        if (avatarURL != other.avatarURL) return false
        if (title != other.title) return false
        if (isContact != other.isContact) return false
        if (isInGroup != other.isInGroup) return false
        if (onlineStatus != other.onlineStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contactID.hashCode()
        // Null properties contribute 0, and each step multiplies by 31, so field order affects the
        // hash.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (avatarURL?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (isContact?.hashCode() ?: 0)
        result = 31 * result + (isInGroup?.hashCode() ?: 0)
        result = 31 * result + onlineStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactInfo(contactID=$contactID, type=$type, avatarURL=$avatarURL, title=$title, isContact=$isContact, isInGroup=$isInGroup, onlineStatus=$onlineStatus)"
    }
}
