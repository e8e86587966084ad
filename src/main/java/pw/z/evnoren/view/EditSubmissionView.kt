/*
 * A settings row that shows a filter item's name and its selected values, and records whether the
 * item takes a single or a multiple choice. setData derives both flags from the item's inputType,
 * and setSingle or setMultiple can override them afterwards. getData returns the last item passed
 * to setData, or null before any call.
 */
package pw.z.evnoren.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView
import pw.z.evnoren.bean.response.CategoryFilterItem

class EditSubmissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LineControllerView(context, attrs) {

    private var filterItem: CategoryFilterItem? = null
    private var singleSelect = false
    private var multipleSelect = false

    init {
        setContentTextSize(13f)
    }

    fun isMultiple(): Boolean {
        return multipleSelect
    }

    fun isSingle(): Boolean {
        return singleSelect
    }

    fun getData(): CategoryFilterItem? {
        return filterItem
    }

    fun setData(data: CategoryFilterItem) {
        filterItem = data
        // Both flags end up false for any inputType other than these two exact strings, including
        // null.
        singleSelect = TextUtils.equals("single", data.inputType)
        multipleSelect = TextUtils.equals("multiple", data.inputType)
        setName(data.showName, true)
        // Selected dict values are joined with "、" in dict order. For example, selected "A" and
        // "C" give "A、C", and no selection gives an empty string.
        val buffer = StringBuilder()
        data.dict.forEach { d ->
            if (d.selected) {
                if (buffer.isNotEmpty()) {
                    buffer.append("、")
                }
                buffer.append(d.value)
            }
        }
        setContent(buffer.toString())
    }

    fun setMultiple(multiple: Boolean) {
        multipleSelect = multiple
    }

    fun setSingle(single: Boolean) {
        singleSelect = single
    }
}
