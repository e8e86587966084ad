/*
 * Shows a bottom-sheet order form for one playmate and one game category, and walks the buyer from
 * picking options to payment. The companion show() packs the arguments, and onViewCreated
 * registers for EventBus and wires the LiveData observers before requesting the playmate detail
 * and the tag/shop list. The tag/shop list goes to OrderFilterHelper, whose listener
 * OrderFilterBinder rebuilds the filter rows and sets selectPriceItem, which starts coupon
 * matching and sets the displayed total. Confirming compares the shown balance with the shown
 * total and either opens recharge or creates the order. selectPriceItem, selectCouponBean and the
 * texts of the count, balance and total views are the shared state every step reads.
 */
package pw.z.imchat.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.dispatchFragment
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.runPayPageAction
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.common.web.WebActivity
import pw.imchat.R
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.CouponMatchResponse
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.bean.response.CalculateEstimatedUnitPriceResponse
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.bean.response.GameCategoryItem
import pw.z.imchat.databinding.DialogPlaceOrderBinding
import pw.z.imchat.databinding.ItemPlaceGameCategoryFilterBinding
import pw.z.imchat.ui.CouponIntroduceActivity
import pw.z.imchat.ui.PayResultActivity
import pw.z.imchat.util.OrderFilterHelper
import pw.z.imchat.vm.PlaceOrderViewModel
import app.web.H5Urls

/**
 * 下单弹窗
 */
class PlaceOrderDialog : BaseBottomDialogFragment<DialogPlaceOrderBinding>() {

    private val viewModel: PlaceOrderViewModel by viewModels()

    /**
     * Read once from the arguments; when absent, every request below sends an empty category id.
     */
    private val mCategoryInfo by lazy { arguments?.getParcelable<GameCategoryItem>(ARGUMENT_CATEGORY_INFO) }

    private val mPlaymateUid by lazy { arguments?.getString(ARGUMENT_PLAYMATE_UID) }
    /**
     * Only 1 selects the online layout in initView; a missing or null flag makes getInt fall back
     * to 0, which shows the offline layout.
     */
    private val mOnlineFlag by lazy { arguments?.getInt(ARGUMENT_ONLINE_FLAG, 0) }

    // 订单筛选定单辅助类
    private val orderFilterHelper by lazy {
        // Lazy, so the helper is built on first use; onDismiss clears it.
        OrderFilterHelper(OrderFilterBinder(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_COUPON_SELECT_RESULT -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onEvent EVENT_COUPON_SELECT_RESULT")
                }
                event.data?.let { data ->
                    runCatching {
                        // The event data must be a JSON string of a CouponMatchResponse; a wrong
                        // type, a bad parse or a null result throws inside runCatching and the
                        // event is silently dropped.
                        val coupon = GsonUtils.fromJson(data as String, CouponMatchResponse::class.java)
                        // The discount is asked for against the current original total, so a count
                        // change after this needs a fresh request.
                        viewModel.getCouponDiscountAmount(
                            coupon!!,
                            mCategoryInfo?.id.orEmpty(),
                            mPlaymateUid.orEmpty(),
                            getOriginalSumPriceInfo().toString().trimTrailingZeros()
                        )
                    }
                }
            }

            BusEventType.EVENT_REFRESH_COIN_INFO -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onEvent EVENT_REFRESH_COIN_INFO")
                }
                // Refreshes the balance shown in tvBalanceValue, which startPlaceOrder later
                // compares with the total.
                viewModel.getCoins()
            }

            else -> {}
        }
    }

    /**
     * For example, a 2000 px screen gives a 1800 px dialog.
     */
    override fun getWindowHeight(): Int = (ScreenUtils.getScreenHeight() * 0.9).toInt()

    override fun getGravity() = Gravity.BOTTOM

    override fun getDialogStyle() = app.config.R.style.DimDialogFragment

    override fun eatBackPressed(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "onResume()")
        }
        // Runs on every resume, so the balance is fresh when the user comes back from a recharge
        // page.
        viewModel.getCoins()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the register in onViewCreated so no events reach a dismissed dialog.
        EventBus.getDefault().unregister(this)
        orderFilterHelper.clearAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initViewModel()
    }

    override fun createBinding(inflater: LayoutInflater) = DialogPlaceOrderBinding.inflate(inflater)

    override fun initView(binding: DialogPlaceOrderBinding) {
        setRootClickDismiss(binding.parentLayout)
        // The online and offline blocks are mutually exclusive: exactly one is visible.
        binding.llOnline.visibility = if (mOnlineFlag == 1) View.VISIBLE else View.GONE
        binding.llOffline.visibility = if (mOnlineFlag == 1) View.GONE else View.VISIBLE
        binding.tvGameValue.text = mCategoryInfo?.categoryName.orEmpty()

        binding.ivOrderReduce.setOnClickListener {
            // The count is parsed from the view's text, which is the only place the purchase count
            // is kept.
            val num = binding.tvOrderConfirmNumValue.text.toString().toInt() - 1
            // The count never drops below 1: with 1 shown, num is 0 and the click does nothing.
            if (num >= 1) {
                binding.tvOrderConfirmNumValue.text = num.toString()
                changeIvOrderReduceColor(num)
                // Coupons are matched only after a price item is chosen, because the match needs a
                // non-zero total.
                if (selectPriceItem != null) {
                    getMatchCouponList()
                }
            }
        }

        binding.ivOrderAdd.setOnClickListener {
            val num = binding.tvOrderConfirmNumValue.text.toString().toInt() + 1
            binding.tvOrderConfirmNumValue.text = num.toString()
            changeIvOrderReduceColor(num)
            if (selectPriceItem != null) {
                getMatchCouponList()
            }
        }

        binding.ivCouponQuestion.setOnClickListener {
            CouponIntroduceActivity.start(requireActivity())
        }

        binding.clOrderConfirmBalance.setOnClickListener {
            runPayPageAction()
        }

        binding.clCoupon.setOnClickListener {
            selectCoupon()
        }

        binding.tvConfirm.setOnClickListener {
            startPlaceOrder()
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Compensation terms come from the chosen price item, so nothing opens before an option is
        // fully selected.
        binding.flCompensationInfo.setThrottledClickListener {
            val info = selectPriceItem
            if (info == null) {
                ToastUtils.showShort(R.string.confirm_order_hint)
                return@setThrottledClickListener
            }
            val compensationInfo = info.compensationInfo.orEmpty()
            if (compensationInfo.isEmpty()) {
                ToastUtils.showShort("暂无赔付标准")
                return@setThrottledClickListener
            }
            CompensationInfoDialog.show(childFragmentManager, compensationInfo)
        }
    }

    /**
     * Set only by OrderFilterBinder; null means no priced option is selected yet, and most actions
     * then show confirm_order_hint instead.
     */
    internal var selectPriceItem: CalculateEstimatedUnitPriceResponse? = null

    /**
     * The coupon sent with the order; set only when the server reports the discount as available
     * and cleared whenever no usable coupon remains.
     */
    private var selectCouponBean: CouponMatchResponse? = null

    // 匹配优惠券列表
    internal fun getMatchCouponList() {
        // The total sent is the undiscounted total from getOriginalSumPriceInfo, not the shown
        // total, so a coupon never discounts an already discounted amount.
        viewModel.getCouponMatchList(
            mCategoryInfo?.id.orEmpty(),
            mPlaymateUid.orEmpty(),
            getOriginalSumPriceInfo().toString().trimTrailingZeros()
        )
    }

    // 获取原始总价
    private fun getOriginalSumPriceInfo(): Double {
        // Multiplies the shown count by the unit price; for example, count 3 and price "12.5" give
        // 37.5. No price item, an unparsable price or an unparsable count all give 0.0.
        return runCatching {
            val price = selectPriceItem ?: return 0.0
            binding.tvOrderConfirmNumValue.text.toString().toInt() * (price.price?.toDoubleOrNull() ?: 0.0)
        }.getOrDefault(0.0)
    }

    // 切换减号颜色
    private fun changeIvOrderReduceColor(num: Int) {
        // The minus button looks active only while the count can still go down, that is, above 1.
        binding.ivOrderReduce.imageTintList = if (num > 1) {
            ContextCompat.getColorStateList(requireContext(), R.color.color_5949a0)
        } else {
            ContextCompat.getColorStateList(requireContext(), R.color.color_d9d9d9)
        }
    }

    // 选择优惠券
    private fun selectCoupon() {
        if (selectPriceItem == null) {
            ToastUtils.showShort(R.string.confirm_order_hint)
            return
        }
        val act = activity ?: return
        // Opens the coupon web page with the playmate id, the category id and the original total
        // so the page can list coupons that fit this order.
        act.startActivityFromActivity(WebActivity::class.java, bundleOf(
                "title" to "我的优惠券",
                "url" to H5Urls.couponSelectUrl(
                    mPlaymateUid.orEmpty(),
                    mCategoryInfo?.id.orEmpty(),
                    getOriginalSumPriceInfo().toString().trimTrailingZeros()
                )
            )
        )
    }

    // 下单
    private fun startPlaceOrder() {
        val priceItem = selectPriceItem ?: run {
            ToastUtils.showShort(R.string.confirm_order_hint)
            return
        }
        // The balance and the total are read back from the shown texts, so both must already be
        // filled by the coin and price observers; text that does not parse counts as 0.
        val balanceValue = binding.tvBalanceValue.text.toString().toDoubleOrNull() ?: 0.0
        val sumValue = binding.tvSumValue.text.toString().toDoubleOrNull() ?: 0.0
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "startPlaceOrder() balanceValue = $balanceValue sumValue = $sumValue")
        }
        val userid = mPlaymateUid.orEmpty()
        val gameShowCatId = mCategoryInfo?.id.orEmpty()
        val gameShowCatName = mCategoryInfo?.categoryName.orEmpty()
        val priceId = priceItem.id
        val buyNum = binding.tvOrderConfirmNumValue.text.toString().toInt()
        val couponId = selectCouponBean?.id
        // 余额不足，充值
        if (balanceValue < sumValue) {
            dispatchFragment(
                childFragmentManager,
                1,
                balanceValue.toLong(),
                sumValue.toLong()
            )
            return
        }
        // couponId is null when no coupon is selected.
        viewModel.orderConsumeCreate(
            userid,
            gameShowCatId,
            gameShowCatName,
            priceId,
            buyNum,
            couponId
        )
    }

    /**
     * The observers are attached before the requests at the end are sent.
     */
    private fun initViewModel() {
        viewModel.liveCoinsResult.observe(this) {
            if (it is NetResult.Success) {
                val coins = it.data
                binding.tvBalanceValue.text = coins.rechargeRemainCoins.trimTrailingZeros()
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "liveCoinsResult.observe onSuccess ${coins.rechargeRemainCoins}")
                }
            }
        }
        viewModel.liveAccompanyDetail.observe(this) {
            if (it is NetResult.Success) {
                initUserInfo(it.data)
            }
        }
        viewModel.liveCouponMatchList.observe(this) {
            if (it is NetResult.Success) {
                val couponList = it.data
                // The first coupon flagged as the maximum discount is applied automatically; its
                // discount is fetched before the total changes.
                val item = couponList.firstOrNull { bean ->
                    bean.maxDiscountFlag == true
                }
                if (item != null) {
                    viewModel.getCouponDiscountAmount(
                        item,
                        mCategoryInfo?.id.orEmpty(),
                        mPlaymateUid.orEmpty(),
                        getOriginalSumPriceInfo().toString().trimTrailingZeros()
                    )
                } else {
                    // With no such coupon, the coupon is dropped and the total falls back to the
                    // undiscounted amount.
                    selectCouponBean = null
                    binding.tvSumValue.text = getOriginalSumPriceInfo().toString().trimTrailingZeros()
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        }
        viewModel.liveCouponDiscountAmount.observe(this) {
            if (it is NetResult.Success) {
                // The result pairs the coupon with the server's discount, so the coupon applied is
                // the one that was asked about, whether it came from auto-matching or from
                // onEvent.
                val (coupon, couponDiscount) = it.data
                runCatching {
                    if (couponDiscount.available) {
                        selectCouponBean = coupon
                        binding.llCouponYes.visibility = View.VISIBLE
                        binding.tvCouponNo.visibility = View.GONE
                        binding.tvCouponName.text = coupon.couponName
                        binding.tvCouponValue.text =
                            couponDiscount.discountAmount.trimTrailingZeros()
                        // Example: an original total of 37.5 with discountAmount "5" shows 32.5;
                        // an unparsable amount subtracts nothing.
                        val sumPrice =
                            getOriginalSumPriceInfo() - (couponDiscount.discountAmount
                                .toDoubleOrNull() ?: 0.0) // 总价
                        binding.tvSumValue.text = sumPrice.toString().trimTrailingZeros()
                    } else {
                        binding.llCouponYes.visibility = View.GONE
                        binding.tvCouponNo.visibility = View.VISIBLE
                        binding.tvCouponValue.text = ""
                        selectCouponBean = null
                        binding.tvSumValue.text = getOriginalSumPriceInfo().toString().trimTrailingZeros()
                    }
                }
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
            }
        }

        // A Success here leaves the loading indicator up; only the payment observer's Success or a
        // Failure hides it.
        viewModel.liveOrderConsumeCreate.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }

                is NetResult.Success -> {}
            }
        })

        viewModel.livePaymentUnifiedOrder.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()

                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }

                is NetResult.Success -> {
                    hideLoading()
                    // Dismisses before opening the result page and passes the shown total as the
                    // paid amount, so tvSumValue must still hold the discounted total.
                    dismissAllowingStateLoss()
                    val orderNo = result.data
                    PayResultActivity.start(context, orderNo, binding.tvSumValue.text.toString())
                }
            }
        })
        viewModel.liveGetUserGameTagsAndShopList.observe(this) {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    ToastUtils.showShort(app.config.R.string.operate_failed_please_wait)
                }

                is NetResult.Success -> {
                    hideLoading()
                    // Loading the categories and then calling reset starts the filter at its
                    // initial selection, which clears any previous price item through
                    // OrderFilterBinder.
                    orderFilterHelper.setGameCategory(it.data)
                    orderFilterHelper.reset()
                }
            }
        }

        // Without a playmate id nothing is requested; the tag/shop list also needs the category.
        mPlaymateUid?.let {
            viewModel.getAccompanyDetail(it)
            mCategoryInfo?.let { item ->
                viewModel.getUserGameTagsAndShopList(it, item)
            }
        }
    }

    private fun initUserInfo(info: AccompanyDetailInfo) {
        // Skips the update if the fragment is already detached.
        val ctx = context ?: return
        ImageLoader.showUrlWithThumbnail(ctx, info.avatar.orEmpty(), binding.recommendAvatar)
        binding.tvName.text = info.nickName.orEmpty()
        // Labels are rebuilt from scratch on each detail result, so repeated results do not stack.
        binding.flexboxUserLabels.removeAllViews()
        // One params object holds the 3/2/3/0 dp margins shared by every label view.
        val params = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                ConvertUtils.dp2px(3f), ConvertUtils.dp2px(2f), ConvertUtils.dp2px(3f), 0
            )
        }
        info.userLabels?.forEach { label ->
            val tv = TextView(ctx)
            tv.text = label.labelName.toString()
            tv.textSize = 12f
            tv.setTextColor(ContextCompat.getColor(ctx, app.config.R.color.color_40_000000))
            tv.setBackgroundResource(R.drawable.shape_bg_label_order)
            tv.setPadding(
                ConvertUtils.dp2px(4f), ConvertUtils.dp2px(3f), ConvertUtils.dp2px(4f), ConvertUtils.dp2px(3f)
            )
            binding.flexboxUserLabels.addView(tv, params)
        }
        // Hidden when the labels are null or empty.
        binding.flexboxUserLabels.isVisible = info.userLabels.orEmpty().isNotEmpty()
    }

    /**
     * index is the filter row position and is handed back to orderFilterHelper with the picked
     * item, so it must match the order of orderTags.
     */
    internal fun clickCategoryFilterItem(
        index: Int,
        title: String,
        list: List<GameCategoryFilterItem.DictItem>,
        selectId: String?
    ) {
        val dialog = SelectCategoryFilterDictDialog.newInstance(title, list, selectId)
        dialog.setOnSelectDictItemClick { item ->
            orderFilterHelper.selectItem(index, item)
        }
        dialog.show(childFragmentManager, "SelectCategoryFilterDictDialog")
    }

    companion object {
        /**
         * Also used as the fragment tag in show().
         */
        private const val TAG = "PlaceOrderDialog"
        private const val ARGUMENT_CATEGORY_INFO = "category_info"
        private const val ARGUMENT_ONLINE_FLAG = "online_flag"
        private const val ARGUMENT_PLAYMATE_UID = "playmate_uid"

        fun show(
            fragmentManager: FragmentManager,
            userid: String,
            categoryInfo: PersonCategoryItem,
            onlineFlag: Int?
        ) {
            // 暂停接单
            if (categoryInfo.receiveStatus == 0) {
                ToastUtils.showShort(app.config.R.string.playmate_pause_order_tip)
                return
            }
            val fragment = PlaceOrderDialog()
            fragment.arguments = bundleOf(
                ARGUMENT_PLAYMATE_UID to userid,
                ARGUMENT_CATEGORY_INFO to GameCategoryItem(
                    id = categoryInfo.categoryId.toString(),
                    categoryName = categoryInfo.categoryName
                ),
                ARGUMENT_ONLINE_FLAG to onlineFlag
            )
            fragment.show(fragmentManager, TAG)
        }
    }

    /**
     * Bridges OrderFilterHelper updates back into the dialog's views and price state; it keeps a
     * reference to the dialog for as long as the helper holds it.
     */
    class OrderFilterBinder(private val dialog: PlaceOrderDialog) :
        OrderFilterHelper.FilterListener {
        override fun onFilterUpdated(
            orderTags: List<GameCategoryFilterItem>,
            levels: List<List<GameCategoryFilterItem.DictItem>>,
            selectedItems: List<GameCategoryFilterItem.DictItem>,
            response: CalculateEstimatedUnitPriceResponse?
        ) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "OrderFilterHelper onDataChanged")
            }
            // Rows are fully rebuilt on every update; inflating with attach set to true adds each
            // row to llListFilter.
            dialog.binding.llListFilter.removeAllViews()
            orderTags.forEachIndexed { index, item ->
                val itemBinding =
                    ItemPlaceGameCategoryFilterBinding.inflate(
                        LayoutInflater.from(dialog.requireContext()),
                        dialog.binding.llListFilter,
                        true
                    )
                itemBinding.tvShowName.text = item.parentName.orEmpty()
                // Row i shows selectedItems[i] and offers levels[i]; getOrNull makes rows past the
                // end of either list show blank text or an empty list.
                itemBinding.tvDictSelect.text =
                    selectedItems.getOrNull(index)?.skuName.orEmpty()
                itemBinding.root.setThrottledClickListener {
                    dialog.clickCategoryFilterItem(
                        index = index,
                        title = item.parentName.orEmpty(),
                        list = levels.getOrNull(index).orEmpty(),
                        selectId = selectedItems.getOrNull(index)?.id
                    )
                }
            }
            // Stored before getOriginalSumPriceInfo runs, so the total below uses the new price.
            dialog.selectPriceItem = response
            if (response != null) {
                dialog.binding.tvSinglePriceValue.text = response.price.trimTrailingZeros()
                dialog.binding.tvShopSkuPriceId.text = response.id
                dialog.binding.tvSumValue.text =
                    dialog.getOriginalSumPriceInfo().toString().trimTrailingZeros()
                // Each new price item triggers a coupon re-match, which can change the total again
                // once its result arrives.
                dialog.getMatchCouponList()
            } else {
                dialog.binding.tvSinglePriceValue.text = "0"
                dialog.binding.tvShopSkuPriceId.text = ""
                // With selectPriceItem now null, getOriginalSumPriceInfo returns 0.0, so the total
                // resets to zero.
                dialog.binding.tvSumValue.text = dialog.getOriginalSumPriceInfo().toString().trimTrailingZeros()
            }
        }
    }
}
