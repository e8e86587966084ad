/*
 * Holds one banner as parsed by Gson, with @SerializedName mapping JSON keys such as fileUrl,
 * jumpType and showPosition onto renamed properties. @Parcelize lets a banner be passed in a
 * Bundle or Intent.
 */
package pw.z.common.feature.promotion.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerItem(
    val createTime: String,
    val fileName: String?,
    @SerializedName("fileUrl")
    val imageUrl: String,
    val id: String,
    @SerializedName("jumpArgs")
    val jumpArguments: String,
    @SerializedName("jumpPosition")
    val targetPosition: String,
    @SerializedName("jumpType")
    val linkType: String,
    @SerializedName("jumpUrl")
    val externalUrl: String?,
    @SerializedName("recommendName")
    val title: String,
    @SerializedName("showPosition")
    val displayPosition: String,
    val sort: Int?,
    val weighted: Int

):Parcelable
