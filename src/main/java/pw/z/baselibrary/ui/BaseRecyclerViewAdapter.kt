package pw.z.baselibrary.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import pw.crash.baselibrary.util.setThrottledClickListener

/**
 * 基础适配器类，用于处理RecyclerView的适配器。
 * 该类提供了基本的列表数据管理功能，以及与ViewBinding的集成。
 *
 * @param T 表示数据列表中的元素类型。
 * @param VB 是绑定的ViewBinding类型，用于视图层的绑定。
 */
abstract class BaseRecyclerViewAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 定义点击事件的回调函数，用于处理列表项的点击事件。
    var onItemClick: ((position: Int, item: T) -> Unit)? = null
        private set

    fun setOnItemClick(action: ((position: Int, item: T) -> Unit)?) {
        onItemClick = action
    }
    // 定义长按事件的回调函数，用于处理列表项的长按事件。
    var onItemLongClick: ((position: Int, item: T) -> Unit)? = null


    // 数据列表，初始化为空。
    val dataList = ArrayList<T>()

    /**
     * 刷新数据集。
     * 此方法清空现有数据并添加新的数据项，然后通知适配器数据集已更改。
     *
     * @param newItems 新的数据列表，包含需要显示的项目。
     */
    fun setData(newItems: List<T>) {
        // Replaces the whole list and redraws every row, so no item animations run. The items are
        // copied into dataList, so later changes to the caller's list are not seen.
        dataList.clear()
        dataList.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * 为数据集追加新数据。
     * 此方法将新数据项添加到现有数据集的末尾，然后通知适配器插入的范围。
     *
     * @param newItems 新的数据项列表，包含需要添加到数据集中的项目。
     */
    fun addData(newItems: List<T>) {
        // The size is read before adding, so the range starts just after the old last item. For
        // example, 5 existing items plus 3 new ones notifies range (5, 3), and an empty list
        // notifies a range of 0.
        val positionStart = dataList.size // 记录添加数据的起始位置
        dataList.addAll(newItems) // 将新数据添加到数据集中
        notifyItemRangeInserted(positionStart, newItems.size) // 通知适配器特定范围的项目已插入
    }

    /**
     * 根据指定的索引项获取数据。
     * 此方法在索引项超出范围时返回null，而不是抛出异常。
     *
     * @param position 需要获取数据的索引项。
     * @return 返回索引项对应的数据对象，如果索引项超出范围则返回null。
     */
    fun getItemOrNull(position: Int): T? = dataList.getOrNull(position)

    /**
     * 根据指定的索引更新数据项。
     * 此方法更新数据集中的指定项，然后通知适配器该项已更改。
     *
     * @param position 要更新的数据项的索引。
     * @param newData 要更新的新数据对象。
     */
    fun setItem(position: Int, newData: T) {
        // Position must be in 0 until size, or ArrayList throws before anything is notified.
        dataList[position] = newData
        notifyItemChanged(position)
    }


    /**
     * 更新指定位置的数据项，并通知相关视图更改。
     * 此方法首先更新数据列表中指定位置的数据，
     * 然后调用通知方法以通知适配器数据已更改，并传递视图需要更新的信息。
     *
     * @param position 数据项在列表中的位置。
     * @param newData 新的数据值。
     */
    fun setItemPayload(position: Int, newData: T) {
        dataList[position] = newData
        // newData is passed as the payload, so the payload list is not empty and bindDataPayloads
        // runs instead of bindData.
        notifyItemChanged(position, newData)
    }

    /**
     * 根据指定的位置添加项目到列表中。
     *
     * 此方法负责在数据列表的指定位置插入一个新项目它首先将新项目插入到数据列表中指定的位置，然后通知适配器该项目已插入。
     *
     * @param position 新项目应插入的位置。
     * @param data 要插入的新项目。
     */
    fun addItem(position: Int, data: T) {
        // 在数据列表中指定位置插入新项目
        dataList.add(position, data)
        // 通知适配器该位置的项目已插入
        notifyItemInserted(position)
    }

    /**
     * 移除指定位置的项目，并通知相应的更改。
     *
     * 此方法用于从数据列表中移除一个项目，并通知RecyclerView进行相应的更新
     * 以确保UI与数据源保持一致性通过调用`notifyItemRemoved`，确保了RecyclerView的动画效果能够正确执行。
     *
     * @param position 要移除项目的位置。
     */
    fun removeItem(position: Int): T {
        // Later items shift down by one. The list is changed before the notify so the item count
        // already matches.
        val removeItem = dataList.removeAt(position)
        // 通知移除
        notifyItemRemoved(position)
        return removeItem
    }

    /**
     * 返回数据列表的项目数量。
     *
     * @return 数据列表中的项目数量。
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 创建 ViewHolder 实例并绑定相应的点击监听器。
     *
     * @param parent ViewGroup 的父视图，用于膨胀布局。
     * @param viewType 视图类型，用于区分不同的 ViewHolder。
     * @return BaseViewHolder<VB> 实例，用于管理视图绑定。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        // 通过子类实现获取具体的 ViewBinding 实例
        val binding = getViewBinding(parent, viewType)
        val baseViewHolder = BaseViewHolder(binding)

        // 设置项点击事件监听器

        baseViewHolder.itemView.setThrottledClickListener {
            // bindingAdapterPosition is NO_POSITION (-1) while the item is being removed or not
            // yet laid out. getItemOrNull then returns null and the click is ignored.
            val position: Int = baseViewHolder.bindingAdapterPosition
            val item = getItemOrNull(position) ?: return@setThrottledClickListener
            onItemClick?.invoke(position, item)
        }

        // 设置项长按事件监听器
        baseViewHolder.itemView.setOnLongClickListener {
            val position = baseViewHolder.bindingAdapterPosition
            // With no item the long press is left unhandled. Returning true consumes it, so no
            // click follows.
            val item = getItemOrNull(position) ?: return@setOnLongClickListener false
            onItemLongClick?.invoke(position, item)
            return@setOnLongClickListener true
        }

        return baseViewHolder
    }

    /**
     * 绑定数据到 ViewHolder 中相应的视图。
     *
     * @param holder BaseViewHolder<VB> 实例，包含视图绑定和其它相关信息。
     * @param item 数据集中的具体项，通过 position 获取。
     */
    abstract fun bindData(holder: BaseViewHolder<VB>, item: T)

    /**
     * 绑定整个 RecyclerView.ViewHolder 到数据。
     *
     * @param holder 要绑定数据的 ViewHolder 实例。
     * @param position ViewHolder 的位置，用于获取对应的数据项。
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder always creating a BaseViewHolder.
        onBindViewHolder(holder as BaseViewHolder<VB>, position)
    }

    /**
     * 获取对应的 ViewBinding 实例。
     *
     * @param parent 父布局，用于膨胀视图。
     * @param viewType 视图类型，用于确定布局和场景。
     * @return 返回对应的 ViewBinding 实例。
     */
    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): VB

    /**
     * 绑定 RecyclerView.ViewHolder 的局部更新负载。
     * 默认不做处理，由子类按需实现。
     *
     * @param holder 实现 RecyclerView.ViewHolder 的实例，代表视图持有者。
     * @param item 项目的数据对象，用于显示。
     * @param payloads 局部更新的负载列表。
     */
    open fun bindDataPayloads(holder: BaseViewHolder<VB>, item: T, payloads: List<Any>) {

    }

    /**
     * 绑定数据到 ViewHolder。
     *
     * @param holder 要绑定数据的 ViewHolder。
     * @param position 数据集中的位置，用于获取具体的数据项。
     */
    open fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        // 根据位置获取具体的数据项并绑定到 ViewHolder
        getItemOrNull(position)?.let { bindData(holder, it) }
    }

    // 将带负载的绑定转交给 BaseViewHolder 版本
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With an empty payload list, the BaseViewHolder overload calls RecyclerView's default.
        // That default goes to the two-argument onBindViewHolder above and so to bindData.
        onBindViewHolder(holder as BaseViewHolder<VB>, position, payloads as List<Any>)
    }

    /**
     * 绑定视图以响应数据变化。
     *
     * @param holder 用于绑定的视图持有者。
     * @param position 数据项的位置。
     * @param payloads 包含数据变化信息的负载列表。
     */
    open fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int, payloads: List<Any>) {
        // 如果payloads不为空，表示是数据更新操作
        if (payloads.isNotEmpty()) {
            // 获取对应位置的数据项
            val item = getItemOrNull(position) ?: return
            // 绑定数据到ViewHolder，仅更新变化的部分
            bindDataPayloads(holder, item, payloads)
        } else {
            // payloads为空，进行全量更新
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
