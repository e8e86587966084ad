/*
 * Parcelable wrapper so a chat id can be placed in Android Bundles.
 */
package pw.z.evnoren.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatExtra(val chatId: String = "") : Parcelable
