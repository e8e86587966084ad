/*
 * Shows a waiting screen for one quick-match order passed in through the fragment arguments,
 * listing its details as label/value tags and counting down to the order's end time. A one-second
 * timer drives tickCountDown, which updates the remaining time and swaps between a short and a
 * long waiting layout based on time since the order was created. When time runs out,
 * finishCountDown shows a timeout popup. Every popup method first dismisses the others, so at most
 * one is tracked at a time. The timer is rebuilt from the wall clock on each resume and cancelled,
 * with all popups, in onDestroy. Cancel requests go through the view model, and initData observes
 * their results.
 */
package pw.z.imchat.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import app.config.ResourceIds
import com.lxj.xpopup.XPopup
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.formatDuration
import pw.crash.baselibrary.util.runOnReadyAction
import pw.crash.baselibrary.util.runRefreshAction
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.imchat.Resources2
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.z.imchat.adapter.QuickDispatcherOrderTagsAdapter
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.bean.response.OrderDistributeCreateForQuickResponse
import pw.z.imchat.databinding.FragmentQuickMatchingBinding
import pw.z.imchat.vm.OrderDistributeViewModel
import pw.z.imchat.vm.QuickMatchingFragmentViewModel

class QuickMatchingFragment : BaseFragment<FragmentQuickMatchingBinding>() {
    private val viewModel: QuickMatchingFragmentViewModel by viewModels()

    /**
     * Holds at most one timer, because startCountDown cancels any previous one before storing the
     * new one, so repeated resumes never stack timers.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Popup references are kept so dismissAllDialog can close them; each is null while its popup
     * is not shown.
     */
    private var cancelOrderDialog: BasePopupView? = null
    private var timeOutDialog: BasePopupView? = null
    private var waitMin5Dialog: BasePopupView? = null

    /**
     * Makes the five-minute prompt show once per fragment instance, even though tickCountDown
     * keeps reaching that branch every second after five minutes.
     */
    private var hasShowWaitMin5Dialog = false

    private val quickDispatcherOrderTagsAdapter: QuickDispatcherOrderTagsAdapter by lazy {
        QuickDispatcherOrderTagsAdapter()
    }

    /**
     * Read once from the arguments; it is null when newInstance was given null.
     */
    private val mOrder: OrderDistributeCreateForQuickResponse? by lazy {
        arguments?.getParcelable(ARGS_ORDER)
    }

    override fun initViewBinding() = FragmentQuickMatchingBinding.inflate(layoutInflater)

    override fun main(view: View, savedInstanceState: Bundle?) {
        val mOrder = mOrder
        // Without an order the screen closes at once, and no views or observers are set up.
        if (mOrder == null) {
            finish()
            return
        }

        initView()

        initData()
    }

    override fun onDestroy() {
        super.onDestroy()

        cancelCountDown()
        dismissAllDialog()
    }

    override fun onResume() {
        super.onResume()

        // The countdown is recomputed from the current time on every resume, so time spent paused
        // is counted.
        judgeCountDown()
    }

    /**
     * Ticks every 1000 ms and forwards both callbacks to the fragment it holds.
     */
    private class FragmentCountDownTimer(
        millisInFuture: Long,
        private val fragment: QuickMatchingFragment
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // The remaining millis are ignored, because tickCountDown recomputes everything from
            // System.currentTimeMillis().
            fragment.tickCountDown()
        }

        override fun onFinish() {
            fragment.finishCountDown()
        }

    }

    private fun initView() {
        val mOrder = mOrder
        if (mOrder == null) {
            return
        }

        binding.ivBack.setThrottledClickListener {
            finish()
        }

        binding.rvTagArray.adapter = quickDispatcherOrderTagsAdapter

        // The rows run in a fixed order: game, then the order's own tags, then people, gender,
        // estimated price and remark; null fields fall back to empty text.
        val tags = ArrayList<DoRoomOrderItem>()

        tags.add(
            DoRoomOrderItem(
                Utils.getApp().getString(Resources2.String.game),
                mOrder.categoryName ?: ""
            )
        )

        tags.addAll(mOrder.tagsJsonArray ?: emptyList())

        tags.add(
            DoRoomOrderItem(
                "人数要求",
                OrderDistributeViewModel.peopleLabel(mOrder.peopleAmount ?: "")
            )
        )

        tags.add(
            DoRoomOrderItem(
                "性别要求",
                OrderDistributeViewModel.genderLabel(mOrder.sex ?: "")
            )
        )

        tags.add(
            DoRoomOrderItem(
                Utils.getApp().getString(Resources2.String.est_price),
                estPriceDes(mOrder)
            )
        )

        // A null remark shows a fixed placeholder instead of an empty value.
        tags.add(
            DoRoomOrderItem(
                Utils.getApp().getString(Resources2.String.remark),
                mOrder.remark ?: "无"
            )
        )

        quickDispatcherOrderTagsAdapter.setData(tags)

        binding.tvManualDispatch.setThrottledClickListener {
            runOnReadyAction()
        }

        binding.btnCancel.setThrottledClickListener {
            // The id is captured when the view is set up and handed to the confirm popup.
            showClickCancelOrderDialog(mOrder.id)
        }
    }

    private fun initData() {
        // The fragment is the lifecycle owner. On success, only data whose string form is exactly
        // "true" closes the screen, and any other value shows the wait toast and keeps it open.
        viewModel.liveCancelOrderDistribute.observe(this, NetResultObserver { it ->
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()

                    if (it.data.toString() == "true") {
                        ToastUtils.showShort(ResourceIds.Strings.operate_success)
                        finish()
                    } else {
                        ToastUtils.showShort(ResourceIds.Strings.operate_failed_please_wait)
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    // A failure with no message shows no toast.
                    it.exception.message?.let { msg ->
                        ToastUtils.showShort(msg)
                    }
                }
            }
        })
    }

    private fun estPriceDes(order: OrderDistributeCreateForQuickResponse): String {
        val price = order.estimatedUnitPrice
        // The suffix is "/" plus the value of the first tag with this key, so a value "hour" gives
        // "/hour"; a missing tag or an empty value gives no suffix.
        val unit =
            order.tagsJsonArray?.firstOrNull { it -> it.key == "销售单位" }?.value?.takeIf { it.isNotEmpty() }
                ?.let {
                    "/$it"
                }
                ?: ""
        return "${price.trimTrailingZeros()}钻$unit"
    }

    private fun judgeCountDown() {
        val mOrder = mOrder ?: return

        val now = System.currentTimeMillis()
        // A missing or unparsable end time defaults to now, which sends the screen straight to the
        // timeout path. For example, an end time 90000 ms ahead starts a 90000 ms timer.
        val endTime = mOrder.endTime?.toLongOrNull() ?: now

        if (now >= endTime) {
            finishCountDown()
        } else {
            startCountDown(endTime - now)
        }
    }

    private fun startCountDown(endAt: Long) {
        cancelCountDown()
        countDownTimer = FragmentCountDownTimer(
            millisInFuture = endAt,
            fragment = this
        ).start()
    }

    /**
     * Errors are caught into a Result that callers ignore, and the same pattern is used by the
     * other timer, layout and dialog helpers.
     */
    private fun cancelCountDown(): Result<Unit> = runCatching {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun tickCountDown(): Result<Unit> = runCatching {
        val mOrder = mOrder ?: return@runCatching

        val now = System.currentTimeMillis()
        // A missing creation time defaults to now, which gives a duration of 0 and keeps the short
        // waiting layout.
        val createTime = mOrder.createTime?.toLongOrNull() ?: now
        val endTime = mOrder.endTime?.toLongOrNull() ?: now
        // After the end time a tick changes nothing; onFinish handles the timeout instead.
        if (now < endTime) {
            binding.tvCountDownValue.text = (endTime - now).formatDuration()

            val duration = now - createTime

            // For example, 150000 ms since creation is at least MIN_2 but below MIN_5, so the long
            // layout shows without a popup; at 300000 ms the popup also appears once.
            if (duration >= MIN_5) {
                waitLong(true)

                showWaitMin5Dialog()
            } else if (duration >= MIN_2) {
                waitLong(true)
            } else {
                waitLong(false)
            }
        }
    }

    private fun finishCountDown(): Result<BasePopupView?> = runCatching {
        cancelCountDown()

        // If the fragment is detached, the timer is still cancelled but no popup is shown and null
        // is returned.
        val activity = activity ?: return@runCatching null

        // This also closes an open cancel or five-minute popup, so the timeout popup replaces
        // them.
        dismissAllDialog()

        timeOutDialog = XPopup.Builder(activity)
            .asCustom(
                ConfirmPopupView(activity, ResourceIds.Layout.custom_xpopup_center_impl_confirm)
                    .setTitleContent(
                        Utils.getApp().getString(Resources2.String.hint),
                        Utils.getApp().getString(Resources2.String.timeoutorder_content),
                        ""
                    )
                    .setCancelText(Utils.getApp().getString(Resources2.String.timeoutorder_cancel))
                    .setConfirmText(Utils.getApp().getString(Resources2.String.timeoutorder_confirm))
                    .setListener(
                        {
                            // Confirm runs the ready action; cancel closes the screen.
                            runOnReadyAction()
                        },
                        {
                            finish()
                        }
                    )
            )
            .show()
        timeOutDialog
    }

    /**
     * Confirming starts the cancel request, and the observer in initData handles its outcome;
     * dismissing does nothing.
     */
    private fun showClickCancelOrderDialog(orderDistributeId: String) {
        val activity = activity ?: return

        dismissAllDialog()

        cancelOrderDialog = XPopup.Builder(activity)
            .asCustom(
                ConfirmPopupView(activity, ResourceIds.Layout.custom_xpopup_center_impl_confirm)
                    .setTitleContent(
                        Utils.getApp().getString(Resources2.String.hint),
                        Utils.getApp().getString(Resources2.String.cancelorder_content),
                        ""
                    )
                    .setCancelText(Utils.getApp().getString(Resources2.String.cancelorder_cancel))
                    .setConfirmText(Utils.getApp().getString(Resources2.String.cancelorder_confirm))
                    .setListener(
                        {
                            viewModel.cancelOrderDistribute(orderDistributeId)
                        },
                        {
                            // do nothing
                        }
                    )
            )
            .show()
    }

    private fun showWaitMin5Dialog() {
        // The detached check comes before the latch is set, so a later tick can still show the
        // popup once the fragment is attached.
        val activity = activity ?: return

        if (hasShowWaitMin5Dialog) {
            return
        }

        hasShowWaitMin5Dialog = true

        // Opening this popup closes any cancel or timeout popup currently shown.
        dismissAllDialog()

        waitMin5Dialog = XPopup.Builder(activity)
            .asCustom(
                ConfirmPopupView(activity, ResourceIds.Layout.custom_xpopup_center_impl_confirm)
                    .setTitleContent(
                        Utils.getApp().getString(Resources2.String.hint),
                        Utils.getApp().getString(Resources2.String.waitmin5_content),
                        ""
                    )
                    .setCancelText(Utils.getApp().getString(Resources2.String.waitmin5_cancel))
                    .setConfirmText(Utils.getApp().getString(Resources2.String.waitmin5_confirm))
                    .setListener(
                        {
                            // Confirm runs the refresh action; dismissing leaves the countdown
                            // running.
                            runRefreshAction()
                        },
                        {
                            // do nothing
                        }
                    )
            )
            .show()
    }

    private fun waitLong(isWaitLong: Boolean): Result<Unit> = runCatching {
        // True shows only the long waiting layout; false shows only the short one.
        binding.layoutWaiting.visibility = if (isWaitLong) View.GONE else View.VISIBLE

        binding.layoutWaitingLong.visibility = if (isWaitLong) View.VISIBLE else View.GONE
    }

    /**
     * Each popup is dismissed and its reference cleared, so later calls and onDestroy do not act
     * on stale views.
     */
    private fun dismissAllDialog(): Result<Unit> = runCatching {
        timeOutDialog?.dismiss()
        timeOutDialog = null

        cancelOrderDialog?.dismiss()
        cancelOrderDialog = null

        waitMin5Dialog?.dismiss()
        waitMin5Dialog = null
    }

    companion object {
        private const val TAG = "QuickMatchingFragment"

        /**
         * Both thresholds are in milliseconds and are compared against the time elapsed since the
         * order was created.
         */
        private const val MIN_2 = 120 * 1000L // 2 minutes
        private const val MIN_5 = 300 * 1000L // 5 minutes

        private const val ARGS_ORDER = "args_order"

        /**
         * A null order is accepted here; main then closes the fragment as soon as it runs.
         */
        fun newInstance(order: OrderDistributeCreateForQuickResponse?): QuickMatchingFragment {
            val fragment = QuickMatchingFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARGS_ORDER, order)
            }
            return fragment
        }
    }
}
