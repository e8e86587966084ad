package pw.z.baselibrary.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基础视图持有者类，用于RecyclerView的适应器中。
 *
 * @param VB 视图绑定类型，必须是ViewBinding的子类。
 * @property binding 用于视图绑定，提供对XML布局文件中视图的引用。
 * @property type 视图类型，用于增强RecyclerView中不同类型视图的管理。默认为-1，表示未指定类型。
 */
class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays -1 unless a caller sets it. The base adapter never assigns it.
     */
    var type: Int = -1
}
