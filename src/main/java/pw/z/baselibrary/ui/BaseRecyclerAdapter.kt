/*
 * Adapter base that owns a private item list and mostly pairs each change with the matching notify
 * call. Subclasses read items through getDataList or getItemOrNull.
 */
package pw.z.baselibrary.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val dataList = ArrayList<T>()
  
  @SuppressLint("NotifyDataSetChanged")
  fun setData(newItems: List<T>) {
    dataList.clear()
    dataList.addAll(newItems)
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun addItem(pos:Int,data: T) {
    dataList.add(pos,data)
    notifyItemInserted(pos)
  }
  @SuppressLint("NotifyDataSetChanged")
  fun addData(newItems: List<T>) {
    val lastIndex = dataList.size
    dataList.addAll(newItems)
    notifyItemRangeInserted(lastIndex, newItems.size)
  }
  
  @SuppressLint("NotifyDataSetChanged")
  fun removeItem(pos:Int) :T{
    val remove = dataList.removeAt(pos)
    notifyItemRemoved(pos)
    return remove
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setItem(pos:Int,data: T){
    dataList[pos] = data
    notifyItemChanged(pos)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setItemPayload(pos:Int,data: T){
    dataList[pos] = data
    // Passes the new item as the payload, which onBindViewHolder receives in its payload list.
    notifyItemChanged(pos,data)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setItemNoNotify(pos:Int,data: T){
    // Sends no notification, so the change appears only after a later notify or rebind.
    dataList[pos] = data
  }
  
  override fun getItemCount() = dataList.size
  /**
   * Returns the live backing list, so changes made through it send no notifications.
   */
  fun getDataList(): ArrayList<T> {
    return dataList
  }
  
  fun getItemOrNull(pos:Int) = dataList.getOrNull(pos)
}
