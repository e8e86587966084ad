/*
 * Shows a pending payment order in a dialog, counts down to the order's end time and closes itself
 * when the countdown finishes. show() puts the order into the fragment arguments. initView reads
 * it back, binds it and the view model into the layout, and wires three buttons. The details and
 * pay buttons both open the order details screen and close the dialog. Only the cancel button
 * calls the callback.
 */
package pw.z.evnoren.feature.orderpush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.evnoren.databinding.DialogPendingOrderBinding
import pw.z.evnoren.feature.orderpush.PendingOrderDetailsActivity
import pw.z.evnoren.feature.orderpush.vm.PendingOrderVM
import pw.z.imchat.bean.PaymentOrderInfo

/**
 * 待支付订单弹窗
 *
 * 功能：
 * - 显示待支付订单信息
 * - 倒计时显示剩余支付时间
 * - 查看订单按钮：跳转到订单详情页面
 * - 取消按钮：关闭弹窗并触发回调
 * - 去支付按钮：跳转到订单详情页面
 * - 倒计时结束后自动关闭弹窗
 */
class PendingOrderDialog(
    private val callback: (() -> Unit)? = null,
) : BaseDialogFragment<DialogPendingOrderBinding>() {
    private val vm: PendingOrderVM by viewModels()

    override fun createBinding(inflater: LayoutInflater): DialogPendingOrderBinding {
        return DialogPendingOrderBinding.inflate(inflater)
    }

    override fun initView(binding: DialogPendingOrderBinding) {
        // If the arguments hold no order, nothing is bound and none of the buttons get click
        // listeners.
        val orderInfo = arguments?.getParcelable<PaymentOrderInfo>(ORDER_INFO)
        orderInfo?.let { order ->
            logDebug(TAG, "order: $order")
            binding.order = order
            binding.viewModel = vm
            // This lets the layout observe the view model's values, so the countdown text
            // refreshes.
            binding.lifecycleOwner = this
            val parentDialog = this
            // 开始倒计时，结束后关闭弹窗
            vm.startCountdown(order.endTime.toLong()) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the
                // countdown ends after the fragment's state has been saved.
                parentDialog.dismissAllowingStateLoss()
            }

            // 设置点击事件
            binding.tvViewDetails.setThrottledClickListener {
                PendingOrderDetailsActivity.start(it.context, order.id)
                parentDialog.dismissAllowingStateLoss()
            }

            // 取消按钮：关闭弹窗并触发回调
            binding.tvCancel.setThrottledClickListener {
                // The dialog is dismissed first, so the callback runs while the dialog is already
                // closing.
                parentDialog.dismissAllowingStateLoss()
                callback?.invoke()
            }

            // 去支付按钮：跳转到订单详情页面
            binding.tvPay.setThrottledClickListener {
                PendingOrderDetailsActivity.start(it.context, order.id)
                parentDialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val ORDER_INFO = "order_info"
        const val TAG = "PendingOrderDialog"

        /**
         * 显示待支付订单弹窗
         *
         * @param manager Fragment管理器
         * @param paymentOrderInfo 待支付订单信息
         * @param callback 点击取消时的回调
         */
        fun show(manager: FragmentManager, paymentOrderInfo: PaymentOrderInfo, callback: (() -> Unit)? = null) {
            // The order travels in the arguments Bundle under ORDER_INFO, but the callback is kept
            // only as a constructor field.
            PendingOrderDialog(callback).apply {
                val args = Bundle()
                args.putParcelable(ORDER_INFO, paymentOrderInfo)
                arguments = args
            }.show(manager, TAG)
        }
    }
}
