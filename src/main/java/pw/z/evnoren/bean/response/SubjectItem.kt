package pw.z.evnoren.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 话题; isSelected 仅供选择界面使用
 */
@Parcelize
data class SubjectItem(
    val id: String,
    val name: String,
    var isSelected: Boolean = false
) : Parcelable
