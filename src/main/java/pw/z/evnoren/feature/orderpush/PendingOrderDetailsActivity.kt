/*
 * Shows one order's line items in a list and lets the user change quantities, see the best coupon
 * discount, pay from their coin balance, or cancel the order. main reads the order id from the
 * intent, sets up views and click handlers, asks the view model for the details, then observes the
 * view model's NetResult streams. Paying is a chain of calls: submit fetches the balance, and the
 * balance observer either calls pay or opens a recharge dialog. A successful payment, or business
 * error 13057, sets result 1001 and closes the screen. The countdown shown in the title stops on
 * an empty order, on payment success, and on destroy.
 */
package pw.z.evnoren.feature.orderpush

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.XPopup
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.feature.wallet.ui.dialog.RechargeDialog
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityPendingOrderDetailsBinding
import pw.z.evnoren.feature.orderpush.adapter.PendingOrderDetailAdapter
import pw.z.evnoren.feature.orderpush.bean.OrderDetailsResponse
import pw.z.evnoren.feature.orderpush.bean.UserSkuPriceOrderDto
import pw.z.evnoren.feature.orderpush.vm.PendingOrderVM
import pw.z.imchat.bean.CouponMatchResponse
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.CouponDiscountAmountResponse
import app.config.ResourceIds
import app.web.H5Urls

class PendingOrderDetailsActivity : BaseActivity<ActivityPendingOrderDetailsBinding>() {

    private val vm: PendingOrderVM by viewModels()

    private val pendingOrderDetailAdapter: PendingOrderDetailAdapter by lazy {
        PendingOrderDetailAdapter()
    }

    private var orderId = ""
    /**
     * Read from the launching intent on first use; a missing extra falls back to
     * TYPE_PENDING_ORDER.
     */
    private val type: Int by lazy { intent?.getIntExtra(TYPE, TYPE_PENDING_ORDER) ?: TYPE_PENDING_ORDER }

    companion object {

        const val DISTRIBUTE_ORDER_ID = "distributeOrderId"

        /**
         * Defaults give an empty order id and the pending-order type (0).
         */
        fun start( context: Context,distributeOrderId: String="" ,type: Int=0) {
            Intent(context, PendingOrderDetailsActivity::class.java).apply {
                putExtra(DISTRIBUTE_ORDER_ID, distributeOrderId)
                putExtra(TYPE, type)
                context.startActivity(this)
            }
        }

        fun startForResult(context: Activity,distributeOrderId: String="" ,type: Int=0) {
            Intent(context, PendingOrderDetailsActivity::class.java).apply {
                putExtra(DISTRIBUTE_ORDER_ID, distributeOrderId)
                putExtra(TYPE, type)
                // Request code 1001; the payment paths set the same value as their result code.
                context.startActivityForResult(this, 1001)
            }
        }
        private const val TAG = "PendingOrderDetailsActivity"

        const val TYPE = "type"
        const val TYPE_PENDING_ORDER = 0
        const val TYPE_RAPID_DISPATCH = 1
    }

    override fun main(savedInstanceState: Bundle?) {

        orderId = intent.getStringExtra(DISTRIBUTE_ORDER_ID) ?: ""

        initView()
        initListener()
        loadData()
        initObservers()
    }


    /**
     * Reuses the existing observers and reloads for the new order id; type is not read again here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        orderId = intent.getStringExtra(DISTRIBUTE_ORDER_ID) ?: ""
        logDebug(TAG, "onNewIntent orderId = $orderId")
        loadData()
    }

    private fun initListener() {
        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvCancel.setThrottledClickListener {
            // Pending orders use a simple confirm dialog and rapid-dispatch orders use the XPopup
            // dialog; any other type value does nothing on tap.
            if (type==TYPE_PENDING_ORDER){
                showConfirmDialog("是否取消订单？"){
                    vm.cancel(orderId)
                }
            }else if (type== TYPE_RAPID_DISPATCH){
                showClickCancelOrderDialog()
            }

        }

        binding.tvSubmitOrder.setThrottledClickListener {
            // Submitting does not pay directly: it fetches the balance first, and liveCoinsResult
            // decides whether to pay.
            vm.getCoins()
        }

        binding.rlCoupon.setOnClickListener {

            // The coupon page receives "0", "0" and the current undiscounted adapter total.
            startActivityFromActivity(WebActivity::class.java, bundleOf(
                "title" to "我的优惠券",
                "url" to H5Urls.couponSelectUrl("0", "0", pendingOrderDetailAdapter.getTotalAmount())
            ))
        }


    }

    private fun initObservers() {
        logDebug(TAG, "distributeOrderId: $orderId")

        // 观察ViewModel中的倒计时数据
        vm.countdownTime.observe(this) { countdownText ->

            binding.tvTitle.text= getString(R.string.pending_order_title)+" "+countdownText
        }

        vm.livePendingOrderDetails.observe(this) { r ->
            if (r is NetResult.Loading) {
                showLoading()
            }

            if (r is NetResult.Success) {
                // A successful result with a null list is treated as an empty order.
                val data = r.data.userSkuPriceOrderDtoList
                ?: emptyList()
                pendingOrderDetailAdapter.setData(data)

                if (data.isEmpty()) {
                    //没有待审单
                    vm.stopCountdown()
                }
                hideLoading()
            }

            if (r is NetResult.Failure){
                val error=r.exception
                hideLoading()
                error.message?.let { ToastUtils.showShort(it) }
            }
        }

        vm.liveCartAdd.observe(this) { r ->
            if (r is NetResult.Loading) {
                showLoading()
            }

            if (r is NetResult.Failure){
                val error=r.exception
                hideLoading()
                error.message?.let { ToastUtils.showShort(it) }
                // On failure every row is rebound, so the list again reflects the adapter's data
                // after the rejected change.
                notifyAdapterDataChanged()
            }
        }

        vm.liveCartRemove.observe(this) { r ->
            if (r is NetResult.Loading) {
                showLoading()
            }

            if (r is NetResult.Failure){
                val error=r.exception
                hideLoading()
                error.message?.let { ToastUtils.showShort(it) }
                notifyAdapterDataChanged()
            }
        }

        //监听优惠券匹配结果
        vm.liveCouponMatchList.observe(this) { r ->

            if (r is NetResult.Success) {
                val couponMatchList = r.data
                hideLoading()
                // 获取抵扣券抵扣金额
                val couponMatchResponse = couponMatchList
                    .firstOrNull { it.maxDiscountFlag==true }

                if (couponMatchResponse != null) {
                    vm.getCouponDiscountAmount(
                        couponMatchResponse,"0","0",
                        pendingOrderDetailAdapter.getTotalAmount()
                    )
                }else{
                    // With no such coupon, the undiscounted adapter total is shown as the price.
                    binding.tvTotalPrice
                        .text=pendingOrderDetailAdapter.getTotalAmount()
                }

            }

            if (r is NetResult.Failure){
                val error=r.exception
                hideLoading()
                error.message?.let { ToastUtils.showShort(it) }
            }
        }

        //优惠抵扣结果
        vm.liveCouponDiscountAmount.observe(this) { r ->
            if (r is NetResult.Success) {
                // The result carries the matched coupon together with its discount response.
                val (match, response) = r.data
                // Any exception thrown while updating the views here is caught and dropped.
                runCatching {
                    hideLoading()
                    if(response.available){
                        binding.couponValue = response.discountAmount.trimTrailingZeros()

                        // Unparseable strings count as 0.0; for example, a total of "100" and a
                        // discount of "15.5" show 84.5.
                        val total = (pendingOrderDetailAdapter.getTotalAmount().toDoubleOrNull() ?: 0.0) -
                            (response.discountAmount.toDoubleOrNull() ?: 0.0)
                        binding.tvTotalPrice.text = total.toString().trimTrailingZeros()
                    }else {
                        // An unavailable coupon resets the displayed discount to "0" and shows the
                        // plain total.
                        binding.couponValue = "0"
                        binding.tvTotalPrice.text = pendingOrderDetailAdapter.getTotalAmount()
                    }
                }
            }
            if (r is NetResult.Failure){
                val error=r.exception
                hideLoading()
                error.message?.let { ToastUtils.showShort(it) }
            }
        }



        vm.livePriceCalculation.observe(this) { r ->
            if (r is NetResult.Success) {
                val response = r.data
                // Stops the countdown before finishing so it does not keep running for a closed
                // screen.
                vm.stopCountdown()
                ToastUtils.showShort("支付成功")
                setResult(1001) // 自定义返回码
                finish()
            }
            if (r is NetResult.Failure){
                val error=r.exception
                error.message?.let { ToastUtils.showShort(it) }

                // 检查特定错误码 13057 并关闭当前页面
                if (error is ApiException.BusinessError) {
                    // Only this business error code also closes the page with result 1001; other
                    // failures just show their message and keep the screen open.
                    if (error.code == 13057) {
                        setResult(1001) // 自定义返回码
                        finish()
                    }
                }
            }
        }

        vm.liveCancelOrder.observe(this){ r ->
            if (r is NetResult.Loading) {
                showLoading()
            }
            if (r is NetResult.Success) {
                val response = r.data
                hideLoading()
                ToastUtils.showShort("订单已取消")
                // Cancelling closes the screen without setting a result code.
                finish()
            }
            if (r is NetResult.Failure){
                val error=r.exception
                hideLoading()
                error.message?.let { ToastUtils.showShort(it) }
            }
        }

        //余额信息
        vm.liveCoinsResult.observe(this) { r ->
            if (r is NetResult.Success) {
                val response = r.data
                // 余额
                val remainBalance = response.rechargeRemainCoins.trimTrailingZeros().toDoubleOrNull() ?: 0.0
                // 余额大于 最终支付金额 则请求支付
                // 否则，则提示余额不足
                val rechargeAmount = pendingOrderDetailAdapter.getTotalAmount().toDoubleOrNull() ?: 0.0
                // The comparison is strict, so a balance equal to the total (50 against 50) opens
                // the recharge dialog instead of paying.
                if (remainBalance > rechargeAmount) {
                    vm.pay(orderId)
                } else {
                    ToastUtils.showShort("余额不足")
                    val priceDouble = binding.tvTotalPrice.text.toString().toDoubleOrNull()
                    RechargeDialog.show(
                        supportFragmentManager,
                        balance = remainBalance.toLong(),
                        mustAmount = priceDouble?.toLong() ?: (-remainBalance).toLong(),
                        onPaymentStatus = {}
                    )
                }
            }

            if (r is NetResult.Failure){
                val error=r.exception
                hideLoading()
                error.message?.let { ToastUtils.showShort(it) }
            }
        }

    }

    private fun initView() {
        // The discount display starts at "0" until a coupon result arrives.
        binding.couponValue = "0"

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@PendingOrderDetailsActivity)
            adapter = pendingOrderDetailAdapter
        }

        // Quantity increases go straight to the view model; the row position is used only for
        // logging.
        pendingOrderDetailAdapter.setOnAddClickListener { item, position ->
            logDebug(TAG, "add: $position, shopSkuPriceId: ${item.shopSkuPriceId}")
            vm.cartAdd(
                orderId, item
            )
        }

        pendingOrderDetailAdapter.setOnRemoveClickListener { item, position ->
            logDebug(TAG, "remove: $position, shopSkuPriceId: ${item.shopSkuPriceId}")

            // Only the first two positions ask for confirmation and drop the row locally before
            // calling cartRemove; later positions call cartRemove at once without local removal.
            if (position <= 1) {

                showConfirmDialog("是否确定要删除此商品？"){
                    // 从列表中移除对应的item
                    val dataList = pendingOrderDetailAdapter.getDataList()
                    // The row is found by id rather than by the clicked position, and it is
                    // skipped when it is no longer in the list.
                    val itemIndex = dataList.indexOfFirst { it.id == item.id }
                    if (itemIndex != -1) {
                        pendingOrderDetailAdapter.removeItem(itemIndex)
                    }

                    vm.cartRemove(
                        orderId, item
                    )
                }
            } else {
                vm.cartRemove(
                    orderId, item
                )
            }
        }

    }

    private fun loadData() {
        // Shared by main and onNewIntent so both use the current orderId.
        vm.getOrderDetails(orderId,true)
    }

    private fun notifyAdapterDataChanged() {
        // 局部刷新，避免整列表刷新
        pendingOrderDetailAdapter.notifyItemRangeChanged(0, pendingOrderDetailAdapter.itemCount, "update")
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止倒计时
        vm.stopCountdown()
    }

    private fun showClickCancelOrderDialog() {
        // Rapid-dispatch cancel dialog; its texts come from the application context and the custom
        // confirm layout.
        val confirmPopup = ConfirmPopupView(this,ResourceIds.Layout.custom_xpopup_center_impl_confirm)
            .setTitleContent(
                Utils.getApp().getString(pw.imchat.R.string.hint),
                Utils.getApp().getString(pw.imchat.R.string.cancelorder_content),
                ""
            )
            .setCancelText(Utils.getApp().getString(pw.imchat.R.string.cancelorder_cancel))
            .setConfirmText(Utils.getApp().getString(pw.imchat.R.string.cancelorder_confirm))
            .setListener({
                // Only the confirm button cancels the order; the second listener is empty, so the
                // cancel button just dismisses the dialog.
                vm.cancel(orderId)
            }, {  })

        XPopup.Builder(this)
            .asCustom(confirmPopup)
            .show()

    }

    override fun initViewBinding(): ActivityPendingOrderDetailsBinding {
        // Inflated with the activity's layoutInflater; BaseActivity uses this binding as the
        // screen's views.
        return ActivityPendingOrderDetailsBinding.inflate(layoutInflater)
    }
}
