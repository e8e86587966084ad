/*
 * Gson model carrying an optional categoryId read from the JSON key categoryId.
 */
package pw.z.common.feature.promotion.bean

import com.google.gson.annotations.SerializedName

data class JumpArguments(
    @SerializedName("categoryId")
    val categoryId: String?
)
