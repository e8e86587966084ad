/*
 * Shows the players who answered a quick-dispatch order and lets the user swap, pick or unpick
 * them before billing. The order comes in as a Parcelable argument; without it main() closes the
 * fragment, and with it initView wires the buttons and list while initData registers one observer
 * per view-model LiveData and then requests the candidate list. The swap, pick, unpick and cancel
 * actions call view-model requests. Their NetResult observers edit the cached candidate list and
 * republish it, and the list observer then calls clickPositionUser and showCurrentUser to redraw
 * the card. A one-second countdown to the order's endTime restarts on every resume, and the
 * countdown timer and both dialogs are kept in fields so they can be closed together.
 */
package pw.z.imchat.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import pw.z.common.R as CommonR
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.dispatchDistribute
import pw.crash.baselibrary.util.formatDuration
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.runOnReadyAction
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.imchat.R
import pw.z.imchat.adapter.QuickUserSelectAdapter
import pw.z.imchat.bean.response.GetSnatchingOrderUser
import pw.z.imchat.bean.response.OrderDistributeCreateForQuickResponse
import pw.z.imchat.databinding.FragmentQuickSelectBinding
import pw.z.imchat.ui.QuickOrderMatchingActivity
import pw.z.imchat.util.DictAllListManager
import pw.z.imchat.util.PersonInfoHelper
import pw.z.imchat.vm.OrderDistributeViewModel
import pw.z.imchat.vm.QuickSelectFragmentViewModel

/**
 *快速找人 选择人
 */
class QuickSelectFragment : BaseFragment<FragmentQuickSelectBinding>() {

    /**
     * Scoped to this fragment by viewModels(). The current value of
     * liveOrderDistributeGetSnatchingOrderUserList also acts as the cached candidate list that the
     * swap, add and delete observers read, edit and hand to notifySnatchingOrderUserListChange.
     */
    private val viewModel: QuickSelectFragmentViewModel by viewModels()
    /**
     * Lazy, so the item click handler is attached once, when the adapter is first used. Tapping a
     * card routes through clickPositionUser, which either draws the user at once or loads their
     * price first.
     */
    private val quickUserSelectAdapter: QuickUserSelectAdapter by lazy {
        QuickUserSelectAdapter().apply {
            setOnItemClick { _, item ->
                clickPositionUser(item)
            }
        }
    }


    /**
     * Its stop and completion callbacks reset the voice row to idle: play icon, static voice icon
     * shown, animation hidden and stopped. The callbacks touch binding, so onDestroy clears them.
     */
    private val audioPlayerManager: AudioPlayerManager by lazy {
        AudioPlayerManager().apply {
            onStopCallback = {
                binding.ivVoicePlay.setImageResource(R.drawable.ic_quick_voice_play)
                binding.ivVoiceYuyin.visibility = View.VISIBLE
                binding.ivVoiceAnim.visibility = View.GONE
                binding.ivVoiceAnim.stopAnimation()
            }
            // Repeats the onStopCallback reset, so a clip that ends on its own leaves the button
            // ready to play again.
            onCompletionCallback = {
                binding.ivVoicePlay.setImageResource(R.drawable.ic_quick_voice_play)
                binding.ivVoiceYuyin.visibility = View.VISIBLE
                binding.ivVoiceAnim.visibility = View.GONE
                binding.ivVoiceAnim.stopAnimation()
            }
        }
    }

    /**
     * Read from arguments once, on first access. It is null when newInstance got a null order or
     * no arguments were set, and main() closes the fragment in that case.
     */
    private val mOrder: OrderDistributeCreateForQuickResponse? by lazy {
        arguments?.getParcelable(ARGS_ORDER)
    }

    // 记录倒计时
    private var countDownTimer: CountDownTimer? = null
    /**
     * Held so dismissAllDialog can close a shown timeout prompt before another dialog opens and
     * when the fragment is destroyed.
     */
    private var timeOutDialog: BasePopupView? = null
    /**
     * Held for the same reason as timeOutDialog; showClickCancelOrderDialog replaces it on each
     * tap.
     */
    private var cancelOrderDialog: BasePopupView? = null

    /**
     * The order is checked before any view setup, because every request and every button needs its
     * id.
     */
    override fun main(view: View, savedInstanceState: Bundle?) {
        if (mOrder == null) {
            finish()
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "order == null return")
            }
            // Returning here stops initView and initData from running with no order.
            return
        }
        // initView attaches the adapter to rvList before initData sends the first list request.
        initView()
        initData()
    }

    /**
     * All observers are registered first, and the candidate-list request goes last, so every
     * Loading and result it produces has a receiver.
     */
    private fun initData() {
        val order = mOrder ?: return
        // Result of cancelling the whole order. A success closes the fragment; any other answer
        // leaves the user on the screen with a toast.
        viewModel.liveCancelOrderDistribute.observe(this@QuickSelectFragment, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    // The payload is compared by its string form, so only a value that prints as
                    // "true" closes the screen. Any other value, such as false, shows the retry
                    // toast.
                    if (result.data.toString() == "true") {
                        ToastUtils.showShort(CommonR.string.operate_success)
                        finish()
                    } else {
                        ToastUtils.showShort(CommonR.string.operate_failed_please_wait)
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        })
        // This single observer refreshes the adapter and the current card, both for the first load
        // and for lists republished by the other observers.
        viewModel.liveOrderDistributeGetSnatchingOrderUserList.observe(this@QuickSelectFragment) { result: NetResult<List<GetSnatchingOrderUser>> ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    val data = result.data
                    if (data.isNotEmpty()) {
                        quickUserSelectAdapter.setData(data)
                        // Keeps the adapter's highlighted user when getClickUserOrNull returns
                        // one. Otherwise the first entry becomes the current card.
                        val clickPositionUser =
                            quickUserSelectAdapter.getClickUserOrNull() ?: data[0]
                        // Either draws the card at once or starts a price lookup, which ends in
                        // the price observer.
                        clickPositionUser(clickPositionUser)
                    } else {
                        //没人了， 跳回去匹配
                        (activity as? QuickOrderMatchingActivity)?.showQuickMatchingFragment(order)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
        // Result of swapping out the highlighted player. The payload pairs the removed player's id
        // with the server's success flag.
        viewModel.liveOrderDistributeRemoveSnatchingPlayer.observe(this@QuickSelectFragment, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // Destructures that payload into the player id and the flag. The id is then
                    // used to drop the player from the cached list.
                    val (userId, success) = result.data

                    // Checked by string form, like the cancel result.
                    if (success.toString() == "true") {
                        ToastUtils.showShort(CommonR.string.operate_success)
                        // 换人的逻辑, 这里不removeItem
                        var data =
                            (viewModel.liveOrderDistributeGetSnatchingOrderUserList.value as? NetResult.Success)?.data
                        // Nothing changes when the cached LiveData value is not a Success, for
                        // example while a reload is in flight.
                        if (data != null) {
                            // The highlight is reset to -1 before the shorter list goes out, so
                            // the old index is not carried over to a list where that player is
                            // gone.
                            quickUserSelectAdapter.setClickUserPosition(-1)
                            // filter builds a new list and leaves the cached one unchanged.
                            // Example: with ids [a, b, c] and userId b, the new list [a, c] is
                            // published.
                            data = data.filter { it.userInfo?.id != userId }
                            if (data.isNotEmpty()) {
                                // Republishing the list makes the list observer redraw the adapter
                                // and pick the current card again.
                                viewModel.notifySnatchingOrderUserListChange(data)
                            } else {
                                //没人了， 跳回去匹配
                                (activity as? QuickOrderMatchingActivity)?.showQuickMatchingFragment(order)
                            }
                        }
                    } else {
                        ToastUtils.showShort(CommonR.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        })
        // Result of adding the highlighted player to the selection. The matching cached user
        // object is changed in place, and the same list is published again.
        viewModel.liveOrderDistributeCartAdd.observe(this@QuickSelectFragment, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    val data = it.data
                    val userId = data.first
                    val success = data.second
                    if (success.toString() == "true") {
                        val dataList =
                            (viewModel.liveOrderDistributeGetSnatchingOrderUserList.value as? NetResult.Success)?.data
                        if (dataList != null) {
                            // Only the first user with that id is marked. When no user matches,
                            // the list is still published unchanged.
                            val users = dataList.filter { it.userInfo?.id == userId }
                            if (users.isNotEmpty()) {
                                val user = users.first()
                                user.isSelected = 1
                            }
                            // Republishing the list redraws the card, including the yes icon and
                            // the selected-count texts in showCurrentUser.
                            viewModel.notifySnatchingOrderUserListChange(dataList)
                        }
                    } else {
                        ToastUtils.showShort(CommonR.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        })
        // Mirrors the add observer. It clears isSelected to 0 on the first user whose id matches,
        // then republishes.
        viewModel.liveOrderDistributeCartDelete.observe(this@QuickSelectFragment, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    val data = it.data
                    val userId = data.first
                    val success = data.second
                    if (success.toString() == "true") {
                        val dataList =
                            (viewModel.liveOrderDistributeGetSnatchingOrderUserList.value as? NetResult.Success)?.data
                        if (dataList != null) {
                            val users = dataList.filter { it.userInfo?.id == userId }
                            if (users.isNotEmpty()) {
                                val user = users.first()
                                user.isSelected = 0
                            }
                            viewModel.notifySnatchingOrderUserListChange(dataList)
                        }
                    } else {
                        ToastUtils.showShort(CommonR.string.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        })
        // The price lookup returns a full GetSnatchingOrderUser, which fills the card directly.
        viewModel.liveAccompanyGetAccompanyUserPrice.observe(this@QuickSelectFragment, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    //更新当前 选择的 那个玩家
                    val user = it.data
                    showCurrentUser(user)
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        })
        //请求可以一起接单的人
        viewModel.orderDistributeGetSnatchingOrderUserList(order.id)
    }

    /**
     * Sets up clicks and the horizontal list spacing. The order is checked again because initView
     * is a separate entry point.
     */
    private fun initView() {
        val order = mOrder ?: return
        binding.run {
            //返回
            ivBack.setThrottledClickListener { finish() }
            //手动取消
            tvCancel.setThrottledClickListener { it1 -> showClickCancelOrderDialog(order.id) }
            //向左的方向是换人
            ivQuickMatchNo.setThrottledClickListener {
                // Swapping needs a highlighted player. If that player's userInfo or id is null, an
                // empty id is sent.
                val clickPositionUser = quickUserSelectAdapter.getClickUserOrNull()
                if (clickPositionUser != null) {
                    val orderId = order.id
                    val playerId = clickPositionUser.userInfo?.id ?: ""
                    viewModel.orderDistributeRemoveSnatchingPlayer(orderId, playerId)
                }
            }
            //向右的方向是选择
            ivQuickMatchYes.setThrottledClickListener {
                // The yes button toggles: a user with isSelected equal to 1 is removed from the
                // selection, and any other value adds them.
                val clickPositionUser = quickUserSelectAdapter.getClickUserOrNull()
                if (clickPositionUser != null) {
                    val selected = clickPositionUser.isSelected
                    if (selected == 1) {
                        // The delete call takes the sku price id before the user id.
                        viewModel.orderDistributeCartDelete(
                            order.id,
                            clickPositionUser.shopSkuPriceId ?: "",
                            clickPositionUser.userInfo?.id ?: "")
                    } else {
                        // The add call takes the user id before the sku price id.
                        viewModel.orderDistributeCartAdd(
                            order.id,
                            clickPositionUser.userInfo?.id ?: "",
                            clickPositionUser.shopSkuPriceId ?: "")
                    }
                }
            }
            //计费
            btnBilling.setThrottledClickListener {
                // Billing needs at least one selected player in the adapter. Otherwise a hint
                // toast is shown and no request is made.
                val selectedCount = quickUserSelectAdapter.getSelectedCount()
                if (selectedCount <= 0) {
                    ToastUtils.showShort(R.string.quick_matching_billing_hint)
                } else {
                    // Passes the order id and the number 1 to dispatchDistribute.
                    dispatchDistribute(order.id, 1)
                }
            }

            // The adapter is the lazy instance, so this line may be what creates it.
            rvList.adapter = quickUserSelectAdapter
            rvList.addItemDecoration(object: RecyclerView.ItemDecoration() {

                // Both gaps are turned into pixels once, when the decoration is created, not on
                // every layout pass.
                private val outItemSpace = ConvertUtils.dp2px(13f)
                private val itemSpace = ConvertUtils.dp2px(9f)

                // The first item gets the outer gap (ConvertUtils.dp2px(13f)) on the left and the inner gap
                // (ConvertUtils.dp2px(9f)) on the right. The last item gets the mirror of that, and middle
                // items get the inner gap on both sides. With a single item the position-0 branch
                // wins, so its right edge gets only the inner gap.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view
                    // that has no adapter position. With a non-empty adapter, such a view takes
                    // the middle-item branch.
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    // When no adapter is set, the count is 0, so a position of -1 matches the
                    // last-item check.
                    val itemCount = parent.adapter?.itemCount ?: 0
                    if (childAdapterPosition == 0) {
                        outRect.left = outItemSpace
                        outRect.right = itemSpace
                    } else if (childAdapterPosition == itemCount - 1) {
                        outRect.left = itemSpace
                        outRect.right = outItemSpace
                    } else {
                        outRect.right = itemSpace
                        outRect.left = itemSpace
                    }
                }

            })

        }
    }

    /**
     * The lint warning is suppressed because the whole list is redrawn after the highlight moves.
     * The card is filled in three separate blocks from accompanyUserPriceResponse: profile, game
     * and voice, then price.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showCurrentUser(currentUser: GetSnatchingOrderUser) {
        binding.run {
            // Inside runCatching, a thrown exception skips the rest of the card, but the highlight
            // and counters below still update.
            runCatching {
                val accompanyUserPrice = currentUser.accompanyUserPriceResponse
                if (accompanyUserPrice != null) {
                    //头像
                    val accompanyUser = accompanyUserPrice.userInfo
                    if (accompanyUser != null) {
                        ivCover.let {
                            // The cover image is used first, then the avatar, then an empty URL.
                            ImageLoader.showUrl(it.context, accompanyUser.coverImage ?: accompanyUser.avatar ?: "", it)
                        }
                        //昵称
                        tvNickname.text = accompanyUser.nickName ?: ""
                        // The sex icon shows only when sex is present. The background around sex
                        // and age is hidden only when both sex and birthday are missing.
                        sexIv.isVisible = !accompanyUser.sex.isNullOrEmpty()
                        val sexResId = PersonInfoHelper.getSexIconRes(accompanyUser.sex)
                        sexIv.setImageResource(sexResId)
                        //设置性别年龄区域的背景
                        val sexBgId = PersonInfoHelper.getSexAgeBgRes(accompanyUser.sex)
                        llSexAge.setBackgroundResource(sexBgId)
                        //年龄
                        tvAge.isVisible = !accompanyUser.birthday.isNullOrEmpty()
                        tvAge.text = PersonInfoHelper.getAge(accompanyUser.birthday)
                        //设置年龄的字体颜色
                        tvAge.setTextColor(PersonInfoHelper.getSexAgeTextColor(accompanyUser.sex))
                        //整个背景框
                        llSexAge.isVisible =
                            !accompanyUser.sex.isNullOrEmpty() || !accompanyUser.birthday.isNullOrEmpty()
                        //个性签名
                        val introduced = accompanyUserPrice.accompanyCategory?.introduced
                            ?: StringUtils.getString(R.string.user_def_signature)
                        // The text gets three leading spaces in total. Character 0 is then covered
                        // by the quote icon, leaving a two-space gap; for example, "Hi" becomes "
                        // Hi" with the icon on the first space.
                        val introduced2 = " $introduced"
                        // When the drawable cannot be loaded, the text still shows, with plain
                        // leading spaces.
                        tvIntroduced.text = SpannableString("  $introduced2").apply {
                            val drawableYinHao = ContextCompat.getDrawable(binding.tvIntroduced.context, R.drawable.ic_quick_yinhao)
                            if (drawableYinHao != null) {
                                // The icon is sized to ConvertUtils.dp2px(17f) by ConvertUtils.dp2px(15f) and aligned to the
                                // text baseline.
                                drawableYinHao.setBounds(0, 0, ConvertUtils.dp2px(17f), ConvertUtils.dp2px(15f))
                                // Spanning exactly one character, 0 to 1, swaps that single space
                                // for the icon without hiding any of the signature.
                                setSpan(
                                    ImageSpan(drawableYinHao, ImageSpan.ALIGN_BASELINE),
                                    0,
                                    1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        //是否在线?
                        val onlineFlag = accompanyUser.onlineFlag
                        // Only an onlineFlag of exactly 1 counts as online. A null or any other
                        // value shows the offline row.
                        llOnline.isVisible = onlineFlag == 1
                        llOffline.isVisible = onlineFlag != 1
                    }
                }
                val accompanyUserPrice2 = currentUser.accompanyUserPriceResponse
                if (accompanyUserPrice2 != null) {
                    //游戏
                    val accompanyCategory = accompanyUserPrice2.accompanyCategory
                    if (accompanyCategory != null) {
                        val categoryFileUrl = accompanyCategory.categoryFileUrl
                        ivGameIcon.let { iv ->
                            ImageLoader.showUrl(iv.context, categoryFileUrl ?: "", iv)
                        }
                        tvGameName.text = accompanyCategory.categoryName ?: ""
                        // A missing maxStandard is passed as an empty string. When the label comes
                        // back empty, both the level text and its separator line are hidden.
                        val categoryLabel =
                            OrderDistributeViewModel.categoryLabel(accompanyCategory.maxStandard ?: "")
                        tvGameLevel.text = categoryLabel
                        tvGameLevel.isVisible = categoryLabel.isNotEmpty()
                        tvGameLine.isVisible = categoryLabel.isNotEmpty()

                        //声音
                        val voiceFile = accompanyCategory.fileList?.firstOrNull { it.fileType == "audio" }
                        // The duration is shown with a trailing marker. For example, "15" becomes
                        // "15 ''", and a missing duration shows only " ''".
                        tvVoiceTime.text = (voiceFile?.audioDuration ?: "") + " ''"
                        ivVoicePlay.setImageResource(R.drawable.ic_quick_voice_play)
                        val voiceFileUrl = voiceFile?.fileUrl
                        // With no clip, the row is hidden and given an empty click handler. This
                        // replaces the handler from the previous user, so that user's clip can no
                        // longer be started from this row.
                        if (voiceFile == null || voiceFileUrl == null) {
                            binding.tvGameLine.isVisible = false
                            binding.llGameVoice.isVisible = false
                            binding.llGameVoice.setThrottledClickListener {}
                        } else {
                            binding.llGameVoice.isVisible = true
                            // The handler captures this user's voiceFileUrl, so tapping it toggles
                            // between stopping and playing that clip. The icons change at once,
                            // without waiting for the player's callbacks.
                            llGameVoice.setThrottledClickListener {
                                val isPlaying = audioPlayerManager.isPlaying()
                                if (isPlaying) {
                                    audioPlayerManager.stop()
                                    ivVoicePlay.setImageResource(R.drawable.ic_quick_voice_play)
                                    ivVoiceYuyin.setVisibility(View.VISIBLE)
                                    ivVoiceAnim.setVisibility(View.GONE)
                                    ivVoiceAnim.stopAnimation()
                                } else {
                                    // The clip plays with the application context, not the
                                    // fragment's context.
                                    audioPlayerManager.play(Utils.getApp(), voiceFileUrl, true)
                                    ivVoicePlay.setImageResource(R.drawable.ic_quick_voice_stop)
                                    ivVoiceYuyin.setVisibility(View.GONE)
                                    ivVoiceAnim.setVisibility(View.VISIBLE)
                                    ivVoiceAnim.startAnimation()
                                }
                            }
                        }
                    }
                }
                //价格
                val accompanyUserPriceResponse = currentUser.accompanyUserPriceResponse
                if (accompanyUserPriceResponse != null) {
                    val accompanyPrice = accompanyUserPriceResponse.accompanyPrice
                    if (accompanyPrice != null) {
                        // The price and unit are set in a coroutine on the fragment's
                        // lifecycleScope.
                        lifecycleScope.launch {
                            // A null price is shown as "0" before the trailing zeros are trimmed.
                            tvPrice.text = (accompanyPrice.price ?: "0").trimTrailingZeros()
                            //单位
                            tvPriceUnit2.text = DictAllListManager.instance
                                .getPriceUnitValue(accompanyPrice.priceUnit)
                        }
                    }
                }
                //是否被选中
                ivQuickMatchYes.setImageResource(
                    if (currentUser.isSelected == 1) {
                        // The yes icon reflects whether this user is already in the selection.
                        R.drawable.ic_quick_match_yes_select
                    } else {
                        R.drawable.ic_quick_match_yes_normal
                    }
                )
            }

            //确定点击的id
            quickUserSelectAdapter.dataList.indexOfFirst { it.userInfo?.id == currentUser.userInfo?.id }.let {
                // The highlight is found by user id. indexOfFirst gives -1 when the user is not in
                // the adapter's list.
                quickUserSelectAdapter.setClickUserPosition(it)
            }
            // The whole list is redrawn, because both the old and the new highlighted items
            // change.
            quickUserSelectAdapter.notifyDataSetChanged()

            val selectedCount = quickUserSelectAdapter.getSelectedCount()
            // Both labels are formatted with the same count. For example, with 2 selected both
            // show 2; with 0, tvCheck is blank and the button shows its plain text.
            if (selectedCount > 0) {
                binding.tvCheck.text = Utils.getApp().getString(R.string.quick_matching_select_people_x, selectedCount)
                binding.btnBilling.text = Utils.getApp().getString(R.string.quick_matching_billing_x, selectedCount)
            } else {
                binding.tvCheck.text = ""
                binding.btnBilling.text =
                    Utils.getApp().getString(R.string.quick_matching_billing)
            }

        }
    }

    /**
     * A null user is ignored. A user with price data is drawn at once; otherwise their price is
     * requested, and the price observer later calls showCurrentUser.
     */
    private fun clickPositionUser(currentUser: GetSnatchingOrderUser?) {
        currentUser?.let { currentUser ->
            val accompanyUserPriceResponse = currentUser.accompanyUserPriceResponse
            if (accompanyUserPriceResponse != null) {
                showCurrentUser(currentUser)
            } else {
                mOrder?.let {
                    // The lookup uses the order's shopSkuPriceId, or an empty string when it is
                    // missing.
                    val shopSkuPriceId = it.shopSkuPriceId ?: ""
                    viewModel.accompanyGetAccompanyUserPrice(
                        currentUser,
                        shopSkuPriceId
                    )
                }
            }
        }
    }

    /**
     * Any open dialog is closed first, so only one dialog at a time is tracked.
     */
    private fun showClickCancelOrderDialog(orderId: String) {
        activity?.run {
            dismissAllDialog()
            // The first listener runs on confirm and sends the cancel request, whose observer
            // closes the fragment on success. The second listener does nothing.
            val customXpopupConfirm = ConfirmPopupView(
                this,
                CommonR.layout.custom_xpopup_center_impl_confirm)
                .setTitleContent(
                    Utils.getApp().getString(R.string.hint),
                    Utils.getApp().getString(R.string.cancelorder_content),
                    ""
                )
                .setCancelText(Utils.getApp().getString(R.string.cancelorder_cancel))
                .setConfirmText(Utils.getApp().getString(R.string.cancelorder_confirm))
                .setListener({
                    viewModel.cancelOrderDistribute(orderId)
                }, {})
            cancelOrderDialog = XPopup.Builder(this)
                .asCustom(customXpopupConfirm)
                .show()
        }
    }

    /**
     * endTime is parsed as epoch milliseconds. A missing or non-numeric value falls back to the
     * current time, which makes the order count as expired at once. Example: an endTime 90000 ms
     * ahead starts a 90-second countdown.
     */
    private fun judgeCountDown() {
        val order = mOrder ?: return
        val currentTimeMillis = System.currentTimeMillis()
        val orderEndTime = order.endTime?.toLongOrNull() ?: currentTimeMillis
        if (currentTimeMillis >= orderEndTime) {
            finishCountDown()
            return
        }
        startCountDown(orderEndTime - currentTimeMillis)
    }

    /**
     * Any running timer is cancelled first, because onResume calls this on every resume and timers
     * would otherwise stack.
     */
    private fun startCountDown(millisInFuture: Long) {
        cancelCountDown()
        // 每秒更新一次
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            // Each tick recomputes the remaining time from the clock and endTime, not from
            // millisUntilFinished.
            override fun onTick(millisUntilFinished: Long) {
                tickCountDown()
            }
            override fun onFinish() {
                finishCountDown()
            }
        }.start()
    }

    /**
     * Wrapped in runCatching, so an exception on a tick, for example from binding access, is
     * swallowed and the timer keeps running.
     */
    private fun tickCountDown() = runCatching {
        val order = mOrder ?: return@runCatching
        val currentTimeMillis = System.currentTimeMillis()
        val orderEndTime = order.endTime?.toLongOrNull() ?: currentTimeMillis
        // Once the end time is reached, the last title is left as it is, and onFinish takes over.
        if (currentTimeMillis >= orderEndTime) return@runCatching
        binding.run {
            tvTitle.text = Utils.getApp().getString(R.string.fast_dispatch) + " " +
                    (orderEndTime - currentTimeMillis).formatDuration()
        }
    }

    /**
     * With candidates still listed, only the title changes to "匹配完成". With an empty list, a
     * timeout dialog opens instead.
     */
    private fun finishCountDown() = runCatching {
        cancelCountDown()
        if (quickUserSelectAdapter.dataList.isNotEmpty()) {
            binding.tvTitle.text = "匹配完成"
        } else {
            activity?.run {
                dismissAllDialog()
                val customXpopupConfirm = ConfirmPopupView(
                    this,
                    CommonR.layout.custom_xpopup_center_impl_confirm)
                    .setTitleContent(
                        Utils.getApp().getString(R.string.hint),
                        Utils.getApp().getString(R.string.timeoutorder_content),
                        ""
                    )
                    .setCancelText(Utils.getApp().getString(R.string.timeoutorder_cancel))
                    .setConfirmText(Utils.getApp().getString(R.string.timeoutorder_confirm))
                    .setListener({
                        // On confirm, runOnReadyAction is called. On cancel, the fragment is
                        // closed.
                        runOnReadyAction()
                    }, {
                        this@QuickSelectFragment.finish()
                    })
                timeOutDialog = XPopup.Builder(this)
                    .asCustom(customXpopupConfirm)
                    .show()
            }
        }
    }

    /**
     * The timer is cancelled and the field cleared, so a later startCountDown starts from a clean
     * state.
     */
    private fun cancelCountDown() = runCatching {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Both dialogs are dismissed and their references cleared. Each dismiss is skipped when that
     * dialog was never shown.
     */
    private fun dismissAllDialog() = runCatching {
        timeOutDialog?.dismiss()
        timeOutDialog = null
        cancelOrderDialog?.dismiss()
        cancelOrderDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops playback, and the onStopCallback resets the voice row.
        audioPlayerManager.stop()
    }

    override fun onResume() {
        super.onResume()
        // The countdown is rebuilt from the clock on every resume, so time spent paused is
        // counted.
        judgeCountDown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks are cleared before teardown, so a late stop or completion no longer calls
        // back into this fragment's views.
        audioPlayerManager.clearCallbacks()
        cancelCountDown()
        dismissAllDialog()
    }

    /**
     * Public, so the host can reload the candidates. The reply goes through the same list observer
     * as the first load. Nothing happens without an order.
     */
    fun refreshUserList() = runCatching {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "refreshUserList")
        }
        mOrder?.let { order ->
            viewModel.orderDistributeGetSnatchingOrderUserList(order.id)
        }
    }

    companion object {
        private const val TAG = "QuickSelectFragment"
        private const val ARGS_ORDER = "args_order"
        /**
         * Accepts a null order, which main() then handles by closing the fragment.
         */
        fun newInstance(order: OrderDistributeCreateForQuickResponse?) = QuickSelectFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_ORDER, order)
            }
        }
    }

    /**
     * Inflates the layout binding with the fragment's own layoutInflater.
     */
    override fun initViewBinding() = FragmentQuickSelectBinding.inflate(layoutInflater)

}
