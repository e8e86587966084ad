package pw.z.evnoren.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 筛选项的一个选项: code 为提交的值, value 为显示的文字
 */
@Parcelize
data class DictItem(
    val code: String,
    val value: String,
    val sort: Int = 0,
    val default: Boolean = false,
    var selected: Boolean = false
) : Parcelable
