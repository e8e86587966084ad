/*
 * Defines a closed set of group system-event records, each an immutable value holding a group ID
 * plus the strings, flags or option that describe one event, and each able to cross process or
 * component boundaries through an Android Parcel. Every subclass pairs a writeToParcel method with
 * a createFromParcel in its CREATOR, and the two must touch the same fields in the same order with
 * the same primitive types, because a Parcel is a flat stream read back by position. Strings go in
 * as strings, booleans as 1 or 0 ints, the Long as a long and GroupJoinOption by constant name.
 * Unknown is a stateless singleton whose round trip yields the same instance.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, every subtype is declared here, so a when over a SystemMessageInfo can cover all
 * cases without an else branch. The base class has no CREATOR of its own, so unparcelling goes
 * through the creator of the concrete subclass whose class name writeParcelable records.
 */
sealed class SystemMessageInfo : Parcelable {

    /**
     * Two-string record whose constructor order matches the order used for writing and reading,
     * which keeps the parcel layout and the positional createFromParcel call in step.
     */
    data class PinGroupMessage(
        val groupID: String,
        val pinGroupMessageOperator: String
    ) : SystemMessageInfo() {
        /**
         * Zero means the flattened form holds no file descriptors, since every field here is a
         * plain string.
         */
        override fun describeContents(): Int = 0

        /**
         * flags is ignored, and the two strings are written in declaration order. For groupID "g1"
         * and operator "u7", the parcel holds "g1" then "u7".
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(pinGroupMessageOperator)
        }

        /**
         * Naming the companion object CREATOR makes Kotlin emit a public static CREATOR field on
         * PinGroupMessage, which is what the Android Parcelable machinery looks up by reflection.
         */
        companion object CREATOR : Parcelable.Creator<PinGroupMessage> {
            /**
             * Reads back in write order, so the constructor's first argument receives the first
             * string read. The !! turns a null string into a NullPointerException; this cannot
             * happen for a parcel produced by writeToParcel above, since both fields are non-null,
             * but it would for a stream with a different layout.
             */
            override fun createFromParcel(parcel: Parcel): PinGroupMessage {
                return PinGroupMessage(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * Returns an array of the requested length filled with nulls, used when a Parcel
             * rebuilds a typed array of these records; size 0 gives an empty array.
             */
            override fun newArray(size: Int): Array<PinGroupMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same two-string layout as PinGroupMessage: group ID first, then the operator.
     */
    data class UnpinGroupMessage(
        val groupID: String,
        val unpinGroupMessageOperator: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(unpinGroupMessageOperator)
        }

        companion object CREATOR : Parcelable.Creator<UnpinGroupMessage> {
            override fun createFromParcel(parcel: Parcel): UnpinGroupMessage {
                return UnpinGroupMessage(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UnpinGroupMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three-string record written and read as groupID, operator, then new name. Swapping any two
     * lines on one side only would silently assign values to the wrong fields, because all three
     * share the String type.
     */
    data class ChangeGroupName(
        val groupID: String,
        val groupNameOperator: String,
        val groupName: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupNameOperator)
            parcel.writeString(groupName)
        }

        companion object CREATOR : Parcelable.Creator<ChangeGroupName> {
            override fun createFromParcel(parcel: Parcel): ChangeGroupName {
                return ChangeGroupName(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChangeGroupName?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same three-string layout as ChangeGroupName, with the avatar string last.
     */
    data class ChangeGroupAvatar(
        val groupID: String,
        val groupAvatarOperator: String,
        val groupAvatar: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupAvatarOperator)
            parcel.writeString(groupAvatar)
        }

        companion object CREATOR : Parcelable.Creator<ChangeGroupAvatar> {
            override fun createFromParcel(parcel: Parcel): ChangeGroupAvatar {
                return ChangeGroupAvatar(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChangeGroupAvatar?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two-string layout: group ID, then the departing member.
     */
    data class QuitGroup(
        val groupID: String,
        val quitMember: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(quitMember)
        }

        companion object CREATOR : Parcelable.Creator<QuitGroup> {
            override fun createFromParcel(parcel: Parcel): QuitGroup {
                return QuitGroup(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<QuitGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings in order: group ID, operator, then the display-name string of those removed,
     * which is held as one String rather than a list.
     */
    data class KickedFromGroup(
        val groupID: String,
        val kickOperator: String,
        val kickedMembersShowName: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(kickOperator)
            parcel.writeString(kickedMembersShowName)
        }

        companion object CREATOR : Parcelable.Creator<KickedFromGroup> {
            override fun createFromParcel(parcel: Parcel): KickedFromGroup {
                return KickedFromGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<KickedFromGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings: group ID, inviter, then the invitees' display-name string.
     */
    data class InviteToGroup(
        val groupID: String,
        val inviter: String,
        val inviteesShowName: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(inviter)
            parcel.writeString(inviteesShowName)
        }

        companion object CREATOR : Parcelable.Creator<InviteToGroup> {
            override fun createFromParcel(parcel: Parcel): InviteToGroup {
                return InviteToGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InviteToGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings: group ID, operator, then the new introduction text.
     */
    data class ChangeGroupIntroduction(
        val groupID: String,
        val groupIntroductionOperator: String,
        val groupIntroduction: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupIntroductionOperator)
            parcel.writeString(groupIntroduction)
        }

        companion object CREATOR : Parcelable.Creator<ChangeGroupIntroduction> {
            override fun createFromParcel(parcel: Parcel): ChangeGroupIntroduction {
                return ChangeGroupIntroduction(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChangeGroupIntroduction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings: group ID, operator, then the new notification text.
     */
    data class ChangeGroupNotification(
        val groupID: String,
        val groupNotificationOperator: String,
        val groupNotification: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupNotificationOperator)
            parcel.writeString(groupNotification)
        }

        companion object CREATOR : Parcelable.Creator<ChangeGroupNotification> {
            override fun createFromParcel(parcel: Parcel): ChangeGroupNotification {
                return ChangeGroupNotification(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChangeGroupNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mixed-type layout of string, string, int, string, long. The reader must call readInt and
     * readLong at the same positions, because reading a string where an int was written would
     * misinterpret the bytes and shift every later field.
     */
    data class MuteGroupMember(
        val groupID: String,
        val muteGroupMemberOperator: String,
        val isSelfMuted: Boolean,
        val mutedGroupMembersShowName: String,
        val muteTime: Long
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(muteGroupMemberOperator)
            // The flag is encoded as an int, 1 for true and 0 for false.
            parcel.writeInt(if (isSelfMuted) 1 else 0)
            parcel.writeString(mutedGroupMembersShowName)
            // muteTime is written as a 64-bit long, so its full Long range survives the round trip
            // unchanged.
            parcel.writeLong(muteTime)
        }

        companion object CREATOR : Parcelable.Creator<MuteGroupMember> {
            /**
             * readInt() != 0 decodes the flag, so any nonzero int counts as true. A written 1
             * comes back as isSelfMuted true, and a 0 comes back as false.
             */
            override fun createFromParcel(parcel: Parcel): MuteGroupMember {
                return MuteGroupMember(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<MuteGroupMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings: group ID, operator, then the display-name string of members losing admin.
     */
    data class CancelGroupAdmin(
        val groupID: String,
        val cancelAdminOperator: String,
        val cancelAdminMembersShowName: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(cancelAdminOperator)
            parcel.writeString(cancelAdminMembersShowName)
        }

        companion object CREATOR : Parcelable.Creator<CancelGroupAdmin> {
            override fun createFromParcel(parcel: Parcel): CancelGroupAdmin {
                return CancelGroupAdmin(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CancelGroupAdmin?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout is string, string, int, int, string, with the two booleans sitting between the
     * operator and the reason, each stored as its own int.
     */
    data class RecallMessage(
        val groupID: String,
        val recallMessageOperator: String,
        val isRecalledBySelf: Boolean,
        val isInGroup: Boolean,
        val recallReason: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(recallMessageOperator)
            // Encoded as 1 or 0 and written before isInGroup. The reader decodes the first of the
            // two ints into isRecalledBySelf, so the order of these two lines must match the
            // constructor's argument order.
            parcel.writeInt(if (isRecalledBySelf) 1 else 0)
            parcel.writeInt(if (isInGroup) 1 else 0)
            parcel.writeString(recallReason)
        }

        companion object CREATOR : Parcelable.Creator<RecallMessage> {
            /**
             * For a record with isRecalledBySelf true and isInGroup false, the ints 1 then 0 are
             * read back, and the two comparisons yield true then false.
             */
            override fun createFromParcel(parcel: Parcel): RecallMessage {
                return RecallMessage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RecallMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The option is stored by its enum constant name rather than its ordinal, so decoding survives
     * a reordering of constants but not a rename or removal of the written one.
     */
    data class ChangeInviteToGroupApproval(
        val groupID: String,
        val groupInviteApprovalOperator: String,
        val groupInviteOption: GroupJoinOption
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupInviteApprovalOperator)
            // name gives the constant's declared identifier, which is exactly the string
            // GroupJoinOption.valueOf accepts on the reading side.
            parcel.writeString(groupInviteOption.name)
        }

        companion object CREATOR : Parcelable.Creator<ChangeInviteToGroupApproval> {
            /**
             * valueOf throws IllegalArgumentException when the string read matches no
             * GroupJoinOption constant, so a mismatched parcel fails here instead of producing a
             * default.
             */
            override fun createFromParcel(parcel: Parcel): ChangeInviteToGroupApproval {
                return ChangeInviteToGroupApproval(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    GroupJoinOption.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ChangeInviteToGroupApproval?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same string, string, enum-name layout as ChangeInviteToGroupApproval, differing only in
     * field names.
     */
    data class ChangeJoinGroupApproval(
        val groupID: String,
        val groupJoinApprovalOperator: String,
        val groupJoinOption: GroupJoinOption
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupJoinApprovalOperator)
            parcel.writeString(groupJoinOption.name)
        }

        companion object CREATOR : Parcelable.Creator<ChangeJoinGroupApproval> {
            /**
             * As with the invite variant, the third string must be a GroupJoinOption constant
             * name, otherwise valueOf throws.
             */
            override fun createFromParcel(parcel: Parcel): ChangeJoinGroupApproval {
                return ChangeJoinGroupApproval(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    GroupJoinOption.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ChangeJoinGroupApproval?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings: group ID, operator, then the new owner.
     */
    data class ChangeGroupOwner(
        val groupID: String,
        val groupOwnerOperator: String,
        val groupOwner: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupOwnerOperator)
            parcel.writeString(groupOwner)
        }

        companion object CREATOR : Parcelable.Creator<ChangeGroupOwner> {
            override fun createFromParcel(parcel: Parcel): ChangeGroupOwner {
                return ChangeGroupOwner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChangeGroupOwner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings: group ID, operator, then the display-name string of members made admin.
     */
    data class SetGroupAdmin(
        val groupID: String,
        val setAdminOperator: String,
        val setAdminMembersShowName: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(setAdminOperator)
            parcel.writeString(setAdminMembersShowName)
        }

        companion object CREATOR : Parcelable.Creator<SetGroupAdmin> {
            override fun createFromParcel(parcel: Parcel): SetGroupAdmin {
                return SetGroupAdmin(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SetGroupAdmin?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout is string, string, int, with the boolean stored as the final int.
     */
    data class ChangeGroupMuteAll(
        val groupID: String,
        val groupMuteAllOperator: String,
        val isMuteAll: Boolean
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupMuteAllOperator)
            // true is written as 1 and false as 0, and the reader maps any nonzero value back to
            // true.
            parcel.writeInt(if (isMuteAll) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ChangeGroupMuteAll> {
            /**
             * Reads two strings, then one int, mirroring writeToParcel exactly.
             */
            override fun createFromParcel(parcel: Parcel): ChangeGroupMuteAll {
                return ChangeGroupMuteAll(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChangeGroupMuteAll?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two strings: group ID, then the member who joined.
     */
    data class JoinGroup(
        val groupID: String,
        val joinMember: String
    ) : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(joinMember)
        }

        companion object CREATOR : Parcelable.Creator<JoinGroup> {
            override fun createFromParcel(parcel: Parcel): JoinGroup {
                return JoinGroup(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<JoinGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A Kotlin object, so exactly one Unknown instance exists. It declares no fields and is
     * compared by identity.
     */
    object Unknown : SystemMessageInfo() {
        override fun describeContents(): Int = 0

        // The singleton carries no state; only a marker int goes through the parcel.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value 1 is never checked on reading. What matters is that exactly one int is
            // written, so the creator below can consume exactly one int.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                // The int is read and discarded so the parcel's read position moves past the
                // marker, keeping any data that follows aligned.
                parcel.readInt()
                // Returning the singleton rather than a new instance keeps identity comparisons
                // and is-checks against Unknown true after unparcelling.
                return Unknown
            }

            // Sized like the other creators' newArray, with every entry starting as null.
            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }
}
