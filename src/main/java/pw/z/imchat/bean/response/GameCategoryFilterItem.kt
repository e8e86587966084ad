/*
 * Parcelable filter groups: each parent entry carries an optional list of nested DictItem entries.
 * dictList and nextSkuIds are var, so those lists can be replaced after construction.
 */
package pw.z.imchat.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameCategoryFilterItem(
    val parentCode: String?,
    val parentName: String?,
    val parentSort: Int,
    var dictList: List<DictItem>?,
    val custom: Boolean = false
): Parcelable {
    @Parcelize
    data class DictItem(
        val id: String?,
        val skuName: String?,
        val code: String?,
        val sort: String?,
        var nextSkuIds: List<String>?
    ): Parcelable
    {

        // Zero: nothing parceled here is a file descriptor.
        override fun describeContents(): Int {
            return 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
