/*
 * Parcelable user or group identity, with an optional name card; isGroup defaults to false.
 */
package pw.z.imchat.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
        val userid: String,
        val name: String,
        val avatar: String,
        val nameCard: String? = null,
        val isGroup: Boolean = false
) : Parcelable
