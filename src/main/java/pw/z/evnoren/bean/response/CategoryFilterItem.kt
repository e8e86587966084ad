package pw.z.evnoren.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 品类筛选项/入驻资料项: attributeType 为键, inputType 为 single 或 multiple, hiddenFlag 为 1 时不显示
 */
@Parcelize
data class CategoryFilterItem(
    val attributeType: String,
    val showName: String,
    val inputType: String? = null,
    val hiddenFlag: Int = 0,
    var dict: List<DictItem>,
    val attrsort: Int = 0,
    val free: Int = 0,
    val kind: Int = 0,
    val module: Int = 0,
    val sort: Int = 0
) : Parcelable
