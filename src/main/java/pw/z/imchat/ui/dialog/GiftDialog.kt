/*
 * Shows a bottom sheet where the user picks a gift and a quantity and sends it to one recipient,
 * whose id is passed in through the fragment arguments. Setup reads the id, wires the tabs, the
 * send button, the quantity popups and the page callback, then registers the view model observers
 * and opens the all-gifts tab. The layout stays invisible until the view model's same-real-auth
 * check returns user ids; any other outcome shows a toast and closes the dialog. The current
 * choice lives in selectedGiftInfo and sendNumber, which the adapter callback, the list observer,
 * tab changes and the popups all update.
 */
package pw.z.imchat.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.runPayPageAction
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.imchat.Resources2
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomSheetDialogFragment
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.z.imchat.adapter.GiftPageAdapter
import pw.z.imchat.bean.GiftInfo
import pw.z.imchat.databinding.DtDialogGiftBinding
import pw.z.imchat.vm.GiftViewModel

/**
 * 礼物弹窗
 */
class GiftDialog : BaseBottomSheetDialogFragment<DtDialogGiftBinding>() {

    var onSendResultCall: ((NetResult<String>) -> Unit)? = null
    private var TAB_BACKPACK = 0
    private var TAB_ALL = 1
    private lateinit var viewModel: GiftViewModel

    /**
     * Starts at -1, matching neither tab, so the first changeTab(TAB_ALL) call from initView
     * passes the equality guard and loads data.
     */
    private var currentTab = -1  // 当前选中的tab

    /**
     * Set by initData from the arguments; once initData returns it is non-null.
     */
    private var mBeneficiaryID: String? = null

    companion object {
        /**
         * Stores the id under the key "beneficiaryID", which initData reads back; a dialog built
         * without that argument throws during initView.
         */
        fun newInstance(beneficiaryID: String): GiftDialog {
            return GiftDialog().apply {
                arguments = Bundle().apply {
                    putString("beneficiaryID", beneficiaryID)
                }
            }
        }
    }

    /**
     * The gift the send button will send; null means nothing is chosen, and sending is refused.
     */
    private var selectedGiftInfo: GiftInfo? = null
    /**
     * Passed straight to sendGift; setSendGiftNumber is the only method here that changes it.
     */
    private var sendNumber = 1 // 赠送数量, 默认1个

    /**
     * Holds one ImageView per adapter page, in the same order as the children of pageIndicatorLl,
     * so updateIndicators can index it by pager position.
     */
    private val indicators: MutableList<ImageView> = ArrayList()

    /**
     * Created lazily on first access in initView; its callback reads binding and viewModel only
     * when a gift is toggled, by which time both exist.
     */
    private val giftPageAdapter: GiftPageAdapter by lazy {
        GiftPageAdapter(
            { giftInfo, isChecked ->
                if (isChecked) {
                    selectedGiftInfo = giftInfo
                } else {
                    selectedGiftInfo = null
                }

                // A gift with an empty userId is handled like an all-tab gift: the inventory label
                // is hidden and the coin balance row is shown. Otherwise the inventory count is
                // shown only while the gift is checked.
                val isAll = TextUtils.isEmpty(giftInfo.userId)

                // 更新库存背包数量
                binding.run {
                    if (!isAll) {
                        if (isChecked) {
                            giftInventory.visibility = View.VISIBLE
                            giftInventory.text = "${StringUtils.getString(Resources2.String.gift_inventory)} ${giftInfo.canUseCount}"
                        } else {
                            giftInventory.visibility = View.GONE
                            giftInventory.text = "${StringUtils.getString(Resources2.String.gift_inventory)} 0"
                        }

                        giftCoinNumberLl.visibility = View.GONE
                    } else {
                        giftInventory.text = "${StringUtils.getString(Resources2.String.gift_inventory)} 0"
                        giftInventory.visibility = View.GONE
                        giftCoinNumberLl.visibility = View.VISIBLE
                    }
                }

                // The view model is told last, after the local selection and labels have been
                // updated.
                viewModel.setGiftSelectState(giftInfo, isChecked)
            }
        )
    }

    /**
     * Returns early on a repeated tab so the list is not refetched. Otherwise clears the
     * selection, because a gift chosen on the other tab is not in the new list.
     */
    private fun changeTab(tab: Int) {
        if (currentTab == tab) {
            return
        }
        currentTab = tab
        selectedGiftInfo = null

        binding.run {
            tabGiftBackpack.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tabGiftAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            if (tab == TAB_ALL) {
                // 切换到all的样式
                tabGiftAll.setTextColor(ColorUtils.getColor(Resources2.Color.color_010101))
                tabGiftBackpack.setTextColor(ColorUtils.getColor(Resources2.Color.color_40_010101))
                // Hide giftInventory
                giftInventory.visibility = View.GONE
                giftCoinNumberLl.visibility = View.VISIBLE
                // The all tab asks for diamond gifts and the diamond balance together, using the
                // same coin type for both requests.
                val coinType = GiftCoinType.DIAMOND
                viewModel.getGifts(coinType.type)
                viewModel.getCoins(coinType.type)
            } else if (tab == TAB_BACKPACK) {
                // 切换到backpack的样式
                tabGiftAll.setTextColor(ColorUtils.getColor(Resources2.Color.color_40_010101))
                tabGiftBackpack.setTextColor(ColorUtils.getColor(Resources2.Color.color_010101))
                giftInventory.visibility = View.GONE
                // Gone giftCoinNumberLl
                giftCoinNumberLl.visibility = View.GONE

                // Only backpack gifts are requested; the inventory label stays hidden until the
                // giftList observer finds a preselected gift.
                viewModel.getBackpackGift(GiftCoinType.DIAMOND.type)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): DtDialogGiftBinding {
        return DtDialogGiftBinding.inflate(inflater)
    }

    /**
     * Order matters: initData sets mBeneficiaryID before initViewModel checks it, and changeTab
     * comes last because it uses the lateinit viewModel that initViewModel assigns.
     */
    override fun initView(binding: DtDialogGiftBinding) {
        initData()
        initView()
        initViewModel()

        changeTab(TAB_ALL)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[GiftViewModel::class.java]

        // The balance is shown with trailing zeros trimmed; the send button later parses this same
        // text back into the coin amount.
        viewModel.coinsResult.observe(this) {
            when (it) {
                is NetResult.Success -> binding.giftCoinNumber.text = it.data.rechargeRemainCoins.trimTrailingZeros().toString()
                else -> {}
            }
        }

        viewModel.giftList.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    val gifts = it.data
                    // When the first gift arrives already marked selected, it becomes the
                    // selection, so the user can send without tapping it.
                    val firstGift = gifts.firstOrNull()
                    if (firstGift?.isSelected == true) {
                        selectedGiftInfo = firstGift
                    }
                    giftPageAdapter.setGiftData(gifts)

                    // Set indicator
                    setIndicator()

                    // With no gifts the send row becomes INVISIBLE, which keeps its space, and the
                    // empty-state view is shown instead.
                    if (gifts.isEmpty()) {
                        binding.run {
                            giftSendLl.visibility = View.INVISIBLE
                            emptyBackpackLl.visibility = View.VISIBLE
                        }
                    } else {
                        binding.run {
                            giftSendLl.visibility = View.VISIBLE
                            emptyBackpackLl.visibility = View.GONE
                        }
                    }

                    // On the backpack tab, a preselected gift gets its usable count shown right
                    // away, as the adapter callback does after a tap.
                    if (currentTab == TAB_BACKPACK) {
                        if (selectedGiftInfo != null) {
                            binding.run {
                                giftInventory.visibility = View.VISIBLE
                                giftInventory.text =
                                    "${
                                        StringUtils.getString(Resources2.String.gift_inventory)
                                    } ${selectedGiftInfo?.canUseCount}"
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        viewModel.allGiftList.observe(this) {
            // Set gift data
            giftPageAdapter.setGiftData(it)
            // 设置页面指示器
            setIndicator()
        }

        // A loading state shows the spinner and either result hides it; a failure shows a toast
        // only when its exception has a message.
        viewModel.liveSendGiftResult.observe(
            this,
            NetResultObserver {
                when (it) {
                    is NetResult.Loading -> showLoading()
                    is NetResult.Success -> {
                        hideLoading()
                        ToastUtils.showShort("送礼成功")
                    }

                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.let { it1 -> ToastUtils.showShort(it1) }
                    }
                }
            }
        )

        // The auth check runs once, for a list holding just the recipient id; with an empty id no
        // request is made here.
        mBeneficiaryID?.let {
            if (it.isNotEmpty()) {
                viewModel.querySameRealAuth(arrayListOf(it))
            }
        }

        viewModel.sameRealAuthUser.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()

                    // A non-empty id list reveals the dialog content; an empty list shows the tip
                    // text and closes the dialog.
                    if (it.data.userIds.isNotEmpty()) {
                        binding.dialogLayout.visibility = View.VISIBLE
                    } else {
                        ToastUtils.showShort(getString(Resources2.String.same_auth_user_tips))
                        dismiss()
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    // Shows the exception message, or a generic network text when it has none, and
                    // then closes the dialog.
                    it.exception.message?.let { msg -> ToastUtils.showShort(msg) } ?: (ToastUtils.showShort("网络异常，请稍后再试"))
                    dismiss()
                }
            }
        }
    }

    /**
     * Rebuilds every dot from scratch, removing the old views and clearing the list so its indexes
     * match the new pages. For 3 pages it adds dots 0, 1 and 2, where dots 1 and 2 get a 5dp start
     * margin and only dot 0 uses the selected drawable.
     */
    private fun setIndicator() {
        val indicatorCount = giftPageAdapter.itemCount
        binding.pageIndicatorLl.apply {
            removeAllViews()
            indicators.clear()
            visibility = View.VISIBLE

            for (i in 0 until indicatorCount) {
                val indicator = ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        if (i > 0) marginStart = ConvertUtils.dp2px(5f)
                    }
                    setImageResource(
                        if (i == 0) Resources2.Drawable2.shape_indicator_selected
                        else Resources2.Drawable2.shape_indicator_unselected
                    )
                }
                addView(indicator)
                indicators.add(indicator)
            }

            if (indicatorCount == 1 && indicators.isNotEmpty()) {
                indicators[0].setImageResource(Resources2.Drawable2.shape_indicator_selected)
            }
        }
    }

    /**
     * Keeps the stored quantity and its label in step; both presets and custom input go through
     * here.
     */
    private fun setSendGiftNumber(number: Int) {
        this.sendNumber = number
        binding.giftSendNumberTv.text = number.toString()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // A missing argument throws at once, before any view or view model setup.
        mBeneficiaryID = arguments?.getString("beneficiaryID")
        if (mBeneficiaryID == null) {
            throw IllegalArgumentException("beneficiaryID is null")
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        binding.run {
            // Hidden until the same-real-auth result arrives with user ids.
            dialogLayout.visibility = View.INVISIBLE
            giftViewPager.setAdapter(giftPageAdapter)
            tabGiftBackpack.setThrottledClickListener {
                // 切换到背包样式
                changeTab(TAB_BACKPACK)
            }

            tabGiftAll.setThrottledClickListener {
                // 切换到礼物列表样式
                changeTab(TAB_ALL)
            }

            // 点击赠送
            sendBtn.setThrottledClickListener {
                if (selectedGiftInfo == null) {
                    ToastUtils.showShort("请选择礼物")
                    return@setThrottledClickListener
                }
                mBeneficiaryID?.apply {
                    // The coin amount is parsed from the displayed balance: "12.5" becomes 12.5
                    // and then 12, while empty or non-numeric text becomes 0.
                    viewModel.sendGift(
                        this,
                        selectedGiftInfo!!,
                        sendNumber,
                        binding.giftCoinNumber.text.toString().toDoubleOrNull()?.toLong() ?: 0L,
                        GiftCoinType.DIAMOND.type
                    )
                }
            }

            // 支持手动输入数量
            giftSendNumberLl.setThrottledClickListener {
                showSelectNumberPop()
            }

            // Moves the highlighted dot whenever the pager settles on a new page.
            giftViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateIndicators(position)
                }
            })

            // 点击跳转到充值页面
            giftCoinRecharge.setThrottledClickListener {
                // 跳转到充值页面
                runPayPageAction()
            }
        }
    }

    // 显示数字选择框
    private fun showSelectNumberPop() {
        // Returns without a popup when the fragment has no context.
        val ctx = context ?: return

        // Attaches the preset list to the quantity row, 5dp below it, with no dimmed backdrop.
        XPopup.Builder(ctx)
            .atView(binding.giftSendNumberLl)
            .hasShadowBg(false)
            .isDarkTheme(false)
            .offsetY(ConvertUtils.dp2px(5f))
            .asCustom(SelectNumberPop(ctx)).show()
    }

    // 显示自定义数量输入框
    private fun showCustomNumberPop() {
        val ctx = context ?: return

        XPopup.Builder(ctx).asCustom(InputNumberPop(ctx)).show()
    }

    /**
     * 更新页面指示器
     */
    private fun updateIndicators(currentPosition: Int) {
        // Only the dot whose index equals the pager position gets the selected drawable; every
        // other dot is reset to unselected.
        indicators.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                if (index == currentPosition) Resources2.Drawable2.shape_indicator_selected
                else Resources2.Drawable2.shape_indicator_unselected
            )
        }
    }

    /**
     * Inner so its buttons can call the dialog's setSendGiftNumber and showCustomNumberPop. The
     * presets 1, 10 and 66 set the quantity directly, and the custom entry opens the input popup;
     * every button closes this popup afterwards.
     */
    inner class SelectNumberPop(ctx: Context) : AttachPopupView(ctx) {

        override fun getImplLayoutId(): Int {
            return Resources2.Layout.dt_gift_select_number_pop
        }

        override fun onCreate() {
            super.onCreate()
            binding.run {
                val number1 = findViewById<View>(Resources2.Id.number_1)
                number1.setThrottledClickListener {
                    setSendGiftNumber(1)
                    dismiss()
                }
                val number10 = findViewById<View>(Resources2.Id.number_10)
                number10.setThrottledClickListener {
                    setSendGiftNumber(10)
                    dismiss()
                }
                val number66 = findViewById<View>(Resources2.Id.number_66)
                number66.setThrottledClickListener {
                    setSendGiftNumber(66)
                    dismiss()
                }
                val numberCustom = findViewById<View>(Resources2.Id.number_custom)
                numberCustom.setThrottledClickListener {
                    showCustomNumberPop()
                    dismiss()
                }
            }
        }
    }

    inner class InputNumberPop(ctx: Context) : CenterPopupView(ctx) {

        override fun getImplLayoutId(): Int {
            return Resources2.Layout.dt_gift_input_number_pop
        }

        /**
         * Lets the centered input popup grow as wide as the screen.
         */
        override fun getMaxWidth(): Int {
            return ScreenUtils.getScreenWidth()
        }

        override fun onCreate() {
            super.onCreate()

            val numberEditText = findViewById<EditText>(Resources2.Id.gift_input_number_edit)
            val closeTv = findViewById<View>(Resources2.Id.gift_input_number_close_iv)
            closeTv.setThrottledClickListener {
                dismiss()
            }
            val cancelTv = findViewById<View>(Resources2.Id.gift_input_number_cancel_btn)
            cancelTv.setThrottledClickListener {
                dismiss()
            }

            val confirmBtn = findViewById<View>(Resources2.Id.gift_input_number_confirm_btn)
            confirmBtn.setThrottledClickListener {
                // Accepts any parsed integer up to 99999: "120" gives 120, while "100000" or
                // non-numeric text shows a toast and leaves the popup open.
                val number = numberEditText.text.toString().toIntOrNull()

                if (number == null || number > 99999) {
                    ToastUtils.showShort("请输入正确的数字")
                    return@setThrottledClickListener
                }

                setSendGiftNumber(number)
                dismiss()
            }
        }
    }


}
