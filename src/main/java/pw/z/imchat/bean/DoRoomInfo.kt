/*
 * Holds one room's details in a Parcelable data class, so an instance can be put into a Bundle or
 * Intent and passed between Android components.
 */
package pw.z.imchat.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, including the mutable ones.
 */
@Parcelize
data class DoRoomInfo(
        var announcement:String?,
        val channelId:String,
        val groupId:String,
        val id:String,
        var roomAvatar:String,
        val roomMode:Int,
        var roomName:String,
        val roomNo:String,
        val roomOwner:String,
        val roomType:Int,
        var welcomeMsg:String?,
        var onlineMemberCount:String?
): Parcelable
