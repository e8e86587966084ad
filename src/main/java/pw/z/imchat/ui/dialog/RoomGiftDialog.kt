/*
 * Shows a bottom-sheet gift picker for a room and sends the chosen gift, in a chosen quantity, to
 * users picked from the room's seats. On startup it reads its arguments, wires up the views, then
 * observes GiftViewModel and loads the "all gifts" tab, then fetches the seat list from
 * TUIRoomEngine. The seat user ids are then passed to querySameRealAuth, and only ids returned in
 * nonSameAuthUserIds can be picked as recipients. The tab, the selected gift, the selected
 * recipients and the send quantity are held in fields shared by the click handlers, the observers,
 * the popups and the recipient adapter, and they come together when send is clicked.
 */
package pw.z.imchat.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.lxj.xpopup.XPopup
import pw.z.common.R as CommonR
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomSheetDialogFragment
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.z.common.feature.wallet.ui.RechargeActivity
import pw.imchat.R
import pw.z.imchat.adapter.GiftPageAdapter
import pw.z.imchat.bean.GiftInfo
import pw.z.imchat.bean.response.CoinsResponse
import pw.z.imchat.bean.response.SameRealAuthResponse
import pw.z.imchat.databinding.DtDialogRoomGiftBinding
import pw.z.imchat.databinding.ItemRoomGiftSeatBinding
import pw.z.imchat.vm.GiftViewModel

class RoomGiftDialog : BaseBottomSheetDialogFragment<DtDialogRoomGiftBinding>() {
    /**
     * Filled by initData from the "roomId" argument, or "" if it is absent. It is passed unchanged
     * to roomSendGift.
     */
    private lateinit var roomId: String
    /**
     * These are tab ids compared with currentTab and handled in changeTab's when branches, so the
     * two values must stay distinct.
     */
    private var TAB_BACKPACK = 0
    private var TAB_ALL = 1
    /**
     * Starts at -1 so that the first changeTab(TAB_ALL) call passes the same-tab guard and loads
     * data.
     */
    private var currentTab = -1
    private lateinit var viewModel: GiftViewModel
    /**
     * Set by the page adapter callback, or preset by the giftList observer. It is cleared on every
     * tab switch, and send is refused while it is null.
     */
    private var selectedGiftInfo: GiftInfo? = null
    private val indicators = mutableListOf<ImageView>()
    /**
     * Quantity sent per recipient. It defaults to 1 and is changed only through setSendGiftNumber.
     */
    private var sendNumber = 1
    /**
     * Never invoked in the code shown here, so nothing below calls it.
     */
    var onSendResultCall: ((NetResult<String>) -> Unit)? = null
    /**
     * Set of recipient user ids, written by the select-all button and by item clicks. It is read
     * by the adapter's bind and by send. Being a set, a repeated add of the same id has no effect.
     */
    private val selectedRecipientIds = mutableSetOf<String>()
    /**
     * Every non-empty userId from every seat index, including seats 8, 9 and any beyond 9. It is
     * the basis for select-all and for the size check that decides isAllRecipientSel.
     */
    private val allSeatUids = mutableSetOf<String>()
    private val recipientAdapter by lazy {
        GiftRecipientAdapter()
    }
    /**
     * Drives the select-all button's text through updateAllRecipientState. An item click makes it
     * true only when the selected count equals allSeatUids.size.
     */
    private var isAllRecipientSel = false
    private var giftType = GiftCoinType.DIAMOND.type
    /**
     * User ids from the sameRealAuthUser response. An id must be in this list before it can be
     * selected, whether by an item click or by select-all.
     */
    private val nonSameAuthUserIds = mutableListOf<String>()


    companion object {
        // giftType is stored as its int type, which initData reads back with getInt.
        fun newInstance(roomId: String, giftType: GiftCoinType): RoomGiftDialog {
            val fragment = RoomGiftDialog()
            fragment.arguments = bundleOf(
                "roomId" to roomId,
                "giftType" to giftType.type
            )
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): DtDialogRoomGiftBinding {
        return DtDialogRoomGiftBinding.inflate(inflater)
    }

    private fun initData() {
        // Bundle.getString returns null for a missing key, so the fallback covers both a missing
        // key and a null arguments bundle.
        roomId = arguments?.getString("roomId") ?: ""
        // Bundle.getInt returns 0 for a missing key, so the DIAMOND fallback applies only when
        // arguments itself is null.
        giftType = arguments?.getInt("giftType") ?: GiftCoinType.DIAMOND.type
    }

    /**
     * Order matters. initData must set giftType before initView touches the lazy giftPageAdapter,
     * which captures giftType. initViewModel must run before changeTab, because changeTab calls
     * viewModel.
     */
    override fun initView(binding: DtDialogRoomGiftBinding) {
        initData()
        initView()
        initViewModel()
        changeTab(TAB_ALL)
        setupRecipientList()
        loadSeatUsers()
    }

    private fun initView() {
        // The balance icon depends on the coin type: the star coin drawable for STAR_DIAMOND and
        // the plain coin drawable for any other type.
        if (giftType == GiftCoinType.STAR_DIAMOND.type) {
            this@RoomGiftDialog.binding.giftCoinNumber.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(CommonR.drawable.shape_gold_coin_star_10),
                null, null, null
            )
        } else {
            this@RoomGiftDialog.binding.giftCoinNumber.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(CommonR.drawable.shape_gold_coin_10),
                null, null, null
            )
        }
        // The recharge screen receives the coin type and the balance text currently displayed.
        binding.giftCoinRecharge.setThrottledClickListener {
            RechargeActivity.start(it.context, giftType, binding.giftCoinNumber.text.toString())
        }

        binding.giftViewPager.apply {
            adapter = giftPageAdapter
        }

        // Toggles select-all. Turning it off clears every selection. Turning it on adds only
        // eligible seat users, and nothing is removed first.
        binding.selectAllRecipient.setThrottledClickListener {
            if (isAllRecipientSel) {
                isAllRecipientSel = false
                selectedRecipientIds.clear()
            } else {
                isAllRecipientSel = true
                //判断allSeatUids数量和nonSameAuthUserIds数量是否一致，不一致说明有非同声人，如果要全选，所有非同声人跳过
                if (allSeatUids.size > nonSameAuthUserIds.size) {
                    //显示同声人
                    ToastUtils.showShort(getString(R.string.same_auth_user_tips))
                    // When some seat users are missing from nonSameAuthUserIds, a tip is shown and
                    // only the seat ids found in that list are added. For example, seats {a,b,c}
                    // with eligible [a,c] select {a,c}.
                    val onSeatUids = allSeatUids.filter { nonSameAuthUserIds.contains(it) }.toSet()
                    selectedRecipientIds.addAll(onSeatUids)
                } else {
                    selectedRecipientIds.addAll(allSeatUids)
                }
            }
            recipientAdapter.notifyDataSetChanged()
            updateAllRecipientState()
        }

        //点击背包,如果没有数据，显示无背包礼物数据，并且全部礼物的选中效果去掉
        binding.tabGiftBackpack.setThrottledClickListener {
            changeTab(TAB_BACKPACK)
        }

        binding.tabGiftAll.setThrottledClickListener {
            changeTab(TAB_ALL)
        }

        // Plain click listener, not throttled, so quick repeated taps can each reach roomSendGift.
        binding.sendBtn.setOnClickListener {
            if (selectedGiftInfo == null) {
                ToastUtils.showShort("请选择礼物")
                return@setOnClickListener
            }
            // Snapshot taken in the set's insertion order, so later taps on the selection do not
            // change this request.
            val recipientIds = selectedRecipientIds.toList()
            if (recipientIds.isEmpty()) {
                ToastUtils.showShort("请选择收礼人")
                return@setOnClickListener
            }
            val giftInfo = selectedGiftInfo ?: return@setOnClickListener
            // currentBalance parses the displayed balance, so "12.5" becomes 12 and empty or
            // non-numeric text becomes 0.
            viewModel.roomSendGift(
                beneficiaryID = recipientIds,
                selectedGiftInfo = giftInfo,
                sendNumber = sendNumber,
                coinType = giftType,
                roomId = roomId,
                currentBalance = binding.giftCoinNumber.text.toString().toDoubleOrNull()?.toLong() ?: 0L
            )
        }

        binding.giftSendNumberLl.setThrottledClickListener {
            showSelectNumberPop()
        }

        // Keeps the page dots in step with swipes. The dots themselves are rebuilt by setIndicator
        // whenever the gift data changes.
        binding.giftViewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }
        })
    }

    /**
     * Switches between the two tabs. It restyles both tab labels, resets the gift selection and
     * asks the view model for that tab's data, and the giftList or allGiftList observers then fill
     * in the results.
     */
    private fun changeTab(flag: Int) {
        // Re-tapping the active tab does nothing, so no second request is made and the current
        // selection is kept.
        if (currentTab == flag) {
            return
        }
        currentTab = flag
        selectedGiftInfo = null
        binding.tabGiftBackpack.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tabGiftAll.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        when (flag) {
            TAB_ALL -> {
                binding.tabGiftAll.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tabGiftBackpack.setTextColor(ColorUtils.getColor(R.color.color_40_FFFFFF))
                binding.giftInventory.visibility = View.GONE
                binding.giftCoinNumberLl.visibility = View.VISIBLE
                // The all-gifts tab loads both the gift list and the coin balance, and the balance
                // row is shown for it.
                viewModel.getGifts(giftType)
                viewModel.getCoins(giftType)
            }

            TAB_BACKPACK -> {
                binding.tabGiftAll.setTextColor(ColorUtils.getColor(R.color.color_40_FFFFFF))
                binding.tabGiftBackpack.setTextColor(ColorUtils.getColor(R.color.white))
                //切换到背包礼物后,切换成选中效果。
                binding.giftInventory.visibility = View.GONE
                binding.giftCoinNumberLl.visibility = View.GONE
                // The backpack tab hides the balance row and requests backpack gifts only. The
                // balance shown earlier stays as the last text displayed.
                viewModel.getBackpackGift(giftType)
            }
        }
    }

    private val giftPageAdapter by lazy {
        GiftPageAdapter({ giftInfo, selected ->
            if (selected) {
                selectedGiftInfo = giftInfo
            } else {
                selectedGiftInfo = null
            }
            // A gift with a non-empty userId gets the inventory display: its canUseCount when
            // selected, or a hidden "0" when not, and the balance row is hidden. Other gifts show
            // the balance row instead.
            if (!TextUtils.isEmpty(giftInfo.userId)) {
                if (selected) {
                    binding.giftInventory.visibility = View.VISIBLE
                    binding.giftInventory.text =
                        StringUtils.getString(R.string.gift_inventory) + " ${giftInfo.canUseCount}"
                } else {
                    binding.giftInventory.visibility = View.GONE
                    binding.giftInventory.text = StringUtils.getString(R.string.gift_inventory) + " 0"
                }
                binding.giftCoinNumberLl.visibility = View.GONE
            } else {
                binding.giftInventory.text =
                    StringUtils.getString(R.string.gift_inventory) + " 0"
                binding.giftInventory.visibility = View.GONE
                binding.giftCoinNumberLl.visibility = View.VISIBLE
            }
            // Reports the selection change to the view model after the local state and views have
            // been updated.
            viewModel.setGiftSelectState(giftInfo, selected)
        }, true, giftType = giftType)
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the data survives configuration changes for as long as the
        // fragment does.
        viewModel = ViewModelProvider(this)[GiftViewModel::class.java]

        // The balance is shown only on success, using rechargeRemainCoins passed through
        // trimTrailingZeros. This text is what send and recharge later read back.
        viewModel.coinsResult.observe(this) {
            if (it is NetResult.Success<*>) {
                val coinsResponse = it.data as CoinsResponse
                binding.giftCoinNumber.text =
                    coinsResponse.rechargeRemainCoins.trimTrailingZeros().toString()
            }
        }

        viewModel.giftList.observe(this) { result ->
            if (result is NetResult.Success) {
                val giftData = result.data
                // If the first gift arrives already marked as selected, it becomes
                // selectedGiftInfo, so send works without a tap.
                if (giftData.firstOrNull()?.isSelected == true) {
                    selectedGiftInfo = giftData.first()
                }
                giftPageAdapter.setGiftData(giftData)
                setIndicator()
                // With an empty list the send row becomes INVISIBLE rather than GONE, and the
                // empty-backpack view is shown in its place.
                if (giftData.isEmpty()) {
                    binding.giftSendLl.visibility = View.INVISIBLE
                    binding.emptyBackpackLl.visibility = View.VISIBLE
                } else {
                    binding.giftSendLl.visibility = View.VISIBLE
                    binding.emptyBackpackLl.visibility = View.GONE
                }
                // In the backpack tab, the inventory count of the preselected gift is shown right
                // away.
                if (currentTab == TAB_BACKPACK) {
                    selectedGiftInfo?.let {
                        binding.giftInventory.visibility = View.VISIBLE
                        binding.giftInventory.text =
                            StringUtils.getString(R.string.gift_inventory) + " ${it.canUseCount}"
                    }
                }
            }
        }

        // A second source of gift data. Each emission replaces the pages and rebuilds the dots.
        viewModel.allGiftList.observe(this) { gifts ->
            giftPageAdapter.setGiftData(gifts)
            setIndicator()
        }

        //房间同声人数据
        viewModel.sameRealAuthUser.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    // Ids returned here form the set of eligible recipients.
                    val data = it.data as SameRealAuthResponse
                    // An empty response keeps the previous list. Before any response that list is
                    // empty, so no seat user can be selected.
                    if (data.userIds.isNotEmpty()) {
                        nonSameAuthUserIds.clear()
                        nonSameAuthUserIds.addAll(data.userIds)
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    // Shows the exception message, or a fixed fallback text when the message is
                    // null.
                    ToastUtils.showShort(it.exception.message ?: "网络异常，请稍后再试")
                }
            }
        }
    }


    // 获取麦位用户数据
    private fun loadSeatUsers() {
        // Fetches the seats once and builds both the visible recipient list and allSeatUids, then
        // queries which of those users are eligible.
        TUIRoomEngine.sharedInstance().getSeatList(object : TUIRoomDefine.GetSeatListCallback {
            override fun onSuccess(seatList: MutableList<TUIRoomDefine.SeatInfo>?) {
                val list = mutableListOf<SeatUserItem>()
                // runCatching swallows any exception from the parsing, and the list built up to
                // that point is still displayed. Lists with fewer than 10 seats produce no items
                // and no ids.
                runCatching {
                    // 麦位不足10个时不解析
                    if ((seatList?.size ?: 0) >= 10) {
                        //第10麦位是房主
                        val seatInfo = seatList?.get(9)
                        // Index 9 (host) is added first and index 8 (boss) second, then indices 0
                        // to 7 in order. For example, users at seats 0, 3, 8 and 9 appear in the
                        // order 9, 8, 0, 3.
                        val userId = seatInfo?.userId ?: ""
                        if (userId.isNotEmpty()) {
                            list.add(SeatUserItem(userId, seatInfo?.avatarUrl ?: "", 9))
                        }

                        //第九麦位是boss
                        val bossSeatInfo = seatList?.get(8)
                        val bossUserId = bossSeatInfo?.userId
                        if (!bossUserId.isNullOrEmpty()) {
                            list.add(SeatUserItem(bossUserId, bossSeatInfo?.avatarUrl ?: "", 8))
                        }
                        // This loop covers all indices. Only indices 0 to 7 are added to the
                        // visible list here, but every non-empty user id goes into allSeatUids.
                        seatList?.forEachIndexed { index, seatInfo ->
                            val userId = seatInfo?.userId
                            if (index <= 7) {
                                val avatarUrl = seatInfo?.avatarUrl ?: ""
                                if (!userId.isNullOrEmpty()) {
                                    list.add(SeatUserItem(userId, avatarUrl, index))
                                }
                            }
                            if (!userId.isNullOrEmpty()) {
                                allSeatUids.add(userId)
                            }
                        }
                    }
                }
                // Replaces the adapter contents, even with an empty list.
                recipientAdapter.setData(list)
                // Called after allSeatUids has been filled, because the query sends that set.
                querySameRealAuth()
            }

            override fun onError(error: TUICommonDefine.Error?, message: String?) {
            }
        })
    }

    //同实名认证
    private fun querySameRealAuth() {
        // No request is made when there are no seat users, so nonSameAuthUserIds stays as it was.
        if (allSeatUids.isNotEmpty()) {
            viewModel.querySameRealAuth(ArrayList(allSeatUids.map { it }))
        }
    }


    /**
     * Rebuilds one dot per adapter item, with the first one highlighted. Indices after 0 get a 5dp
     * start margin.
     */
    private fun setIndicator() {
        val linearLayout = binding.pageIndicatorLl
        linearLayout.removeAllViews()
        indicators.clear()

        // One dot per item of giftPageAdapter, so zero items leave an empty but visible row.
        val itemCount = giftPageAdapter.itemCount
        linearLayout.visibility = View.VISIBLE

        for (i in 0 until itemCount) {
            val indicator = ImageView(linearLayout.context).apply {
                val layoutParams = LinearLayout.LayoutParams(-2, -2)
                if (i > 0) {
                    layoutParams.marginStart = SizeUtils.dp2px(5f)
                }
                this.layoutParams = layoutParams
                setImageResource(
                    if (i == 0) R.drawable.shape_room_indicator_selected
                    else R.drawable.shape_room_indicator_unselected
                )
            }
            linearLayout.addView(indicator)
            indicators.add(indicator)
        }
        if (itemCount == 1) {
            if (indicators.isNotEmpty()) indicators[0].setImageResource(R.drawable.shape_room_indicator_selected)
        }
    }

    /**
     * Highlights only the dot whose index equals the selected page. A position past the end leaves
     * every dot unselected.
     */
    private fun updateIndicators(position: Int) {
        indicators.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                if (index == position) R.drawable.shape_room_indicator_selected
                else R.drawable.shape_room_indicator_unselected
            )
        }
    }

    /**
     * The only place sendNumber changes, so the label and the value sent always stay in step.
     */
    private fun setSendGiftNumber(count: Int) {
        sendNumber = count
        binding.giftSendNumberTv.text = count.toString()
    }

    private fun showCustomNumberPop() {
        val context = this.context ?: return
        XPopup.Builder(context)
            .asCustom(InputNumberPop(context))
            .show()
    }

    /**
     * Centered popup for typing a custom quantity. It is as wide as the app screen, and it writes
     * the value back through setSendGiftNumber.
     */
    inner class InputNumberPop(ctx: Context) : CenterPopupView(ctx) {
        override fun getImplLayoutId(): Int {
            return R.layout.dt_room_gift_input_number_pop
        }

        override fun getMaxWidth(): Int {
            return ScreenUtils.getAppScreenWidth()
        }

        override fun onCreate() {
            super.onCreate()

            val editText = findViewById<EditText>(R.id.gift_input_number_edit)
            findViewById<android.view.View>(R.id.gift_input_number_close_iv).setThrottledClickListener {
                dismiss()
            }
            findViewById<android.view.View>(R.id.gift_input_number_cancel_btn).setThrottledClickListener {
                dismiss()
            }
            findViewById<android.view.View>(R.id.gift_input_number_confirm_btn).setThrottledClickListener {
                // toIntOrNull returns null for empty text, letters or values outside the Int
                // range, so all of those reach the error toast.
                val count = editText.text.toString().toIntOrNull()
                // Any parsed Int up to 99999 is accepted and closes the popup. For example, "120"
                // sets the quantity to 120, while "100000" keeps the popup open.
                if (count != null && count <= 99999) {
                    setSendGiftNumber(count)
                    dismiss()
                } else {
                    ToastUtils.showShort("请输入正确的数字")
                }
            }
        }

    }

    /**
     * Anchored below the quantity row, 5dp lower, with no dimmed background.
     */
    private fun showSelectNumberPop() {
        val context = this.context ?: return
        XPopup.Builder(context)
            .atView(binding.giftSendNumberLl)
            .hasShadowBg(false)
            .isDarkTheme(false)
            .offsetY(SizeUtils.dp2px(5f))
            .asCustom(SelectNumberPop(context))
            .show()
    }

    /**
     * Menu of preset quantities: 1, 10, 66, or a custom entry.
     */
    inner class SelectNumberPop(ctx: Context) : AttachPopupView(ctx) {
        override fun getImplLayoutId(): Int {
            return R.layout.dt_room_gift_select_number_pop
        }

        override fun onCreate() {
            super.onCreate()

            binding
            findViewById<android.view.View>(R.id.number_1).setThrottledClickListener {
                setSendGiftNumber(1)
                dismiss()
            }
            findViewById<android.view.View>(R.id.number_10).setThrottledClickListener {
                setSendGiftNumber(10)
                dismiss()
            }
            findViewById<android.view.View>(R.id.number_66).setThrottledClickListener {
                setSendGiftNumber(66)
                dismiss()
            }
            // Opens the custom input popup first, then closes this menu.
            findViewById<android.view.View>(R.id.number_custom).setThrottledClickListener {
                showCustomNumberPop()
                dismiss()
            }
        }
    }

    private fun setupRecipientList() {
        binding.giftRecipientRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recipientAdapter
        }
    }

    /**
     * seatId is the index in the engine's seat list. 9 and 8 pick the host and boss badges, and
     * any other value is shown as seatId + 1.
     */
    data class SeatUserItem(
        val userId: String,
        val avatarUrl: String,
        val seatId: Int,
    )

    /**
     * Inner class, so it reads and writes the dialog's selection sets directly.
     */
    inner class GiftRecipientAdapter :
        RecyclerView.Adapter<GiftRecipientAdapter.VH>() {
        private val data = mutableListOf<SeatUserItem>()

        /**
         * Copies the given items, so later changes to the caller's list do not affect the adapter.
         */
        fun setData(list: MutableList<SeatUserItem>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = data.size
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): VH {
            return VH(
                ItemRoomGiftSeatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: VH,
            position: Int,
        ) {
            holder.bind(data[position])
        }

        inner class VH(private val binding: ItemRoomGiftSeatBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private val context = binding.root.context
            fun bind(item: SeatUserItem) {
                ImageLoader.showUrlCircleThumbnail(
                    context,
                    item.avatarUrl,
                    binding.seatAvatar,
                    CommonR.drawable.shape_circle_avatar
                )
                // Selection state is read from the dialog's set on every bind. This is how
                // select-all takes effect after notifyDataSetChanged.
                val isSelected = selectedRecipientIds.contains(item.userId)
                // Only one badge is visible per item. For example, seatId 3 shows the number "4".
                when(item.seatId){
                    9 -> {
                        binding.hostSeat.visibility = View.VISIBLE
                        binding.seatNumber.visibility = View.INVISIBLE
                        binding.bossSeat.visibility = View.INVISIBLE
                    }
                    8 -> {
                        binding.hostSeat.visibility = View.INVISIBLE
                        binding.seatNumber.visibility = View.INVISIBLE
                        binding.bossSeat.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.hostSeat.visibility = View.INVISIBLE
                        binding.seatNumber.visibility = View.VISIBLE
                        binding.bossSeat.visibility = View.INVISIBLE
                        binding.seatNumber.text = "${item.seatId + 1}"
                    }
                }
                if (isSelected){
                    binding.bossSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_boss_mic_sel)
                    binding.bossSeat.setTextColor( ColorUtils.getColor(R.color.white))
                    binding.hostSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_host_mic_sel)
                    binding.seatAvatar.foreground = ResourceUtils.getDrawable(CommonR.drawable.stroke_over_8c7dfc)
                    binding.seatNumber.background = ResourceUtils.getDrawable(R.drawable.shape_room_seat_number_sel)
                    binding.seatNumber.setTextColor(ColorUtils.getColor(R.color.white))
                }else{
                    binding.bossSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_boss_mic_nor)
                    binding.bossSeat.setTextColor( ColorUtils.getColor(R.color.color_645509))
                    binding.hostSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_host_mic_nor)
                    binding.seatAvatar.foreground = null
                    binding.seatNumber.background = ResourceUtils.getDrawable(R.drawable.shape_room_seat_number_nor)
                    binding.seatNumber.setTextColor(ColorUtils.getColor(R.color.color_815AF6))
                }

                // The click changes this holder's views directly instead of notifying the adapter,
                // so other items are redrawn only by a later bind.
                binding.root.setOnClickListener {
                    // Ids missing from nonSameAuthUserIds show the tip and cannot be toggled.
                    val isSameAuth = nonSameAuthUserIds.contains(item.userId)
                    if (!isSameAuth) {
                        ToastUtils.showShort(getString(R.string.same_auth_user_tips))
                        return@setOnClickListener
                    }
                    if (selectedRecipientIds.contains(item.userId)) {
                        selectedRecipientIds.remove(item.userId)
                    } else {
                        selectedRecipientIds.add(item.userId)
                    }
                    // Recomputed by comparing counts, so selecting every seat user one by one also
                    // switches the button to its cancel text.
                    isAllRecipientSel =
                        selectedRecipientIds.size == allSeatUids.size
                    // Repaints this item with the same selected and normal drawables that bind
                    // uses.
                    if (selectedRecipientIds.contains(item.userId)) {
                        binding.bossSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_boss_mic_sel)
                        binding.bossSeat.setTextColor( ColorUtils.getColor(R.color.white))
                        binding.hostSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_host_mic_sel)
                        binding.seatAvatar.foreground = ResourceUtils.getDrawable(CommonR.drawable.stroke_over_8c7dfc)
                        binding.seatNumber.background = ResourceUtils.getDrawable(R.drawable.shape_room_seat_number_sel)
                        binding.seatNumber.setTextColor(ColorUtils.getColor(R.color.white))
                    }else {
                        binding.bossSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_boss_mic_nor)
                        binding.bossSeat.setTextColor( ColorUtils.getColor(R.color.color_645509))
                        binding.hostSeat.background = ResourceUtils.getDrawable(R.drawable.drawable_send_gift_host_mic_nor)
                        binding.seatAvatar.foreground = null
                        binding.seatNumber.background = ResourceUtils.getDrawable(R.drawable.shape_room_seat_number_nor)
                        binding.seatNumber.setTextColor(ColorUtils.getColor(R.color.color_815AF6))
                    }
                    updateAllRecipientState()
                }
            }
        }
    }

    /**
     * Sets the select-all button's text from isAllRecipientSel. Callers run it after changing the
     * selection.
     */
    private fun updateAllRecipientState() {
        if (isAllRecipientSel) {
            binding.selectAllRecipient.text =
                StringUtils.getString(R.string.gift_recipient_cancel_allsel)
        } else {
            binding.selectAllRecipient.text =
                StringUtils.getString(R.string.gift_recipient_allsel)
        }
    }
}
