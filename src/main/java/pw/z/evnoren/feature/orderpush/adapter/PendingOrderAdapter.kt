/*
 * Shows pending orders in a RecyclerView, each row with its own payment countdown, and drops an
 * order from the list when its countdown finishes. Binding reads the item's end time and starts a
 * TickCountdownTimer on the row's holder. That timer's finish callback calls removeExpiredItem
 * with the order id, which edits the data list, notifies the shifted range and fires
 * onItemExpiredListener. Every holder ever created is kept in createdHolders, so
 * cancelAllCountdowns can reset all timers at once, while recycling resets just one holder's
 * timer.
 */
package pw.z.evnoren.feature.orderpush.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ItemPendingOrderBinding
import pw.z.evnoren.feature.orderpush.bean.PendingOrderItem
import pw.evnoren.util.TickCountdownTimer

class PendingOrderAdapter : BaseRecyclerAdapter<PendingOrderItem>() {
    /**
     * Receives the bound item and the adapter position captured at bind time.
     */
    private var onItemClickListener: ((PendingOrderItem, Int) -> Unit)? = null
    /**
     * Called only after removeExpiredItem has actually removed a row; it is not called when the id
     * is no longer in the list.
     */
    var onItemExpiredListener: (() -> Unit)? = null

    // 存储倒计时协程任务
    private val countdownJobs = mutableMapOf<String, Job>()

    // Holders created by this adapter, so their timers can be reset together
    private val createdHolders = mutableSetOf<ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPendingOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Holders are added here and never removed, so the set keeps every holder the RecyclerView
        // has created for as long as the adapter lives.
        return ViewHolder(binding).also { createdHolders.add(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Nothing is bound when the position is outside the data list.
            val item = getItemOrNull(position) ?: return
            (holder.binding.root.context as? LifecycleOwner)?.let { owner ->
                holder.binding.apply {
                    // The data-binding variables need a lifecycle owner; if the view's context is
                    // not a LifecycleOwner, the whole row is left unbound, countdown included.
                    orderItem = item
                    lifecycleOwner = owner
                    tvTotalPrice.text = root.context.getString(R.string.pending_order_total_price_value, item.settleAmount.trimTrailingZeros())
                    root.setThrottledClickListener {
                        onItemClickListener?.invoke(item, position)
                    }
                }
                // 重置并启动倒计时
                holder.countdownTimer?.reset()
                // Remaining time is the end time minus now, both in epoch milliseconds; for
                // example, an end of 1,700,000,090,000 and a now of 1,700,000,000,000 leave 90,000
                // ms.
                val currentTime = System.currentTimeMillis()
                val endTime = item.endTime.toLong()
                val remainingTime = endTime - currentTime

                // Integer division makes anything under one second count as ended: 999 ms gives 0,
                // so 00:00 is shown, no timer is created and removeExpiredItem is not called from
                // this branch.
                if (remainingTime / 1000 <= 0) {
                    // 已结束，显示 00:00
                    holder.binding.tvCountdown.text = "待支付 00:00"
                } else {
                    // The new timer replaces the reference on the holder, so the next bind or
                    // recycle resets this timer and not the earlier one. onFinish removes by id,
                    // not by position, so it still finds the right row after earlier rows have
                    // shifted.
                    holder.countdownTimer = TickCountdownTimer(
                        durationMs = remainingTime,
                        onTickCallback = { millisUntilFinished ->
                            val timeStr = formatTime(millisUntilFinished)
                            holder.binding.tvCountdown.text = "待支付 $timeStr"
                        },
                        onFinish = {
                            holder.binding.tvCountdown.text = "待支付 00:00"
                            removeExpiredItem(item.id)
                        }
                    ).apply {
                        start2()
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stopping the timer here keeps a recycled holder from updating tvCountdown or removing an
        // item it no longer shows.
        if (holder is ViewHolder) {
            // 重置当前ViewHolder的定时器
            holder.countdownTimer?.reset()
        }
    }

    /**
     * Only the first row with a matching id is removed; an unknown id just logs position -1 and
     * changes nothing.
     */
    fun removeExpiredItem(itemId: String) {
        // 从数据列表中移除过期的订单
        val position = getDataList().indexOfFirst { it.id == itemId }
        logDebug(TAG, "removeExpiredItem: $itemId, position: $position")
        if (position != -1) {
            // 从数据列表中移除
            getDataList().removeAt(position)
            // Example: with five rows, if the row at index 1 expires, itemCount is 4 after
            // removal, so rows 1 to 3 (count 3) are rebound; if index 4 expires, 4 is not below 4
            // and nothing extra is rebound.
            notifyItemRemoved(position)

            // 如果有后续项目，通知范围变更
            if (position < itemCount) {
                // Later rows are rebound so the positions captured by their click listeners match
                // their new indexes.
                notifyItemRangeChanged(position, itemCount - position)
            }
            // Fires once per row actually removed.
            onItemExpiredListener?.invoke()
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String {
        val minutes = millis / 60
        val seconds = millis % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun setOnItemClickListener(listener: (PendingOrderItem, Int) -> Unit) {
        onItemClickListener = listener
    }

    class ViewHolder(val binding: ItemPendingOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the timer for whatever item the holder is currently bound to; it is null until the
         * first bind that has time left.
         */
        var countdownTimer: TickCountdownTimer? = null
    }

    // 取消所有倒计时的函数
    fun cancelAllCountdowns() {
        countdownJobs.values.forEach { it.cancel() }
        // Resets the timer of every holder this adapter has created, whether attached or waiting
        // in the recycled pool.
        createdHolders.forEach { it.countdownTimer?.reset() }
        countdownJobs.clear()
    }

    companion object {
        private const val TAG = "PendingOrderAdapter"
    }
}
