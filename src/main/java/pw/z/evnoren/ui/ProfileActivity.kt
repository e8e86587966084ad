/*
 * Shows a user's profile page: a vertically scrolling RecyclerView driven by ProfileParentAdapter
 * holds a user-detail item followed by a body item, and three tab fragments share one container,
 * with one shown at a time as the adapter reports tab switches. Data flows from ProfileViewModel
 * LiveData into the adapter, either as a full list on first load or as payload updates to the
 * type-0 item for room status, follow state and edited profile fields. Scrolling fades the title
 * bar from transparent to white. Pull-to-refresh and load-more are forwarded to the current tab,
 * and an EventBus subscription, registered in main and removed in onDestroy, patches the page when
 * the signed-in user edits their own profile.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.dispatchRoom
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.view.recycler.ChildRecyclerProvider
import pw.z.baselibrary.view.recycler.ChildRecyclerView
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ProfileParentAdapter
import pw.z.evnoren.bean.GetOnRoomByUserError
import pw.z.evnoren.bean.response.UserDetailResponse
import pw.z.evnoren.databinding.ActivityProfileBinding
import pw.z.evnoren.ui.dialog.ProfileMoreDialog
import pw.z.evnoren.ui.fragment.accompany_detail.ProfileAccompanyFragment
import pw.z.evnoren.ui.fragment.accompany_detail.ProfileEvaluationFragment
import pw.z.evnoren.ui.fragment.accompany_detail.ProfileInfoFragment
import pw.evnoren.util.openChat
import pw.evnoren.util.startActivityIfLoggedIn
import pw.z.evnoren.vm.accompanydetail.ProfileViewModel
import pw.z.imchat.bean.AccompanyDetailInfo
import pw.z.imchat.bean.ProfileParentBody
import pw.z.imchat.bean.ProfileParentItem
import pw.z.imchat.ui.dialog.GiftDialog
import pw.z.imchat.util.AccountHelper
import refresh.RefreshStateListener

/**
 * The RefreshStateListener overrides below only forward to binding.refreshLayout, ending its
 * refresh and load-more states.
 */
class ProfileActivity :
    BaseActivity<ActivityProfileBinding>(),
    RefreshStateListener {

    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * False until the first switchTabShow call; after that, switchTabShow commits only when all
     * three fragments are already added.
     */
    private var isFragmentsInited = false

    /**
     * Tag of the tab last reported by the adapter. It stays empty until the first onTabSwitched,
     * and while it is empty the refresh, load-more and child-recycler lookups do nothing or return
     * null.
     */
    internal var profileTabViewCurrentTag: String = ""

    /**
     * Lazy so that userId, read from the intent, is available when the adapter is built; the
     * adapter receives a ParentCallback for tab switches, avatar clicks and child recycler
     * lookups.
     */
    private val profileParentAdapter by lazy {
        ProfileParentAdapter(
            userId,
            ParentCallback(this)
        )
    }

    /**
     * Empty when the extra is missing; main finishes the activity in that case before any view or
     * data setup.
     */
    private val userId by lazy {
        intent?.getStringExtra(ARGUMENT_USER_ID) ?: ""
    }
    private val myUserId by lazy {
        AccountHelper.getUserId()
    }

    /**
     * -1 means the next detail Success rebuilds the list. NOTIFY_CHANGE_TYPE_USER_INFO, set only
     * by onEvent, makes that Success patch the type-0 item instead. Reset to -1 after every
     * Success.
     */
    private var notifyChangeType = -1

    /**
     * Each tab fragment is first looked up by its tag, so an instance the FragmentManager restored
     * after recreation is reused rather than a second copy being added; a new one is created for
     * userId only when none exists. These tags must match those used in switchTabShow and the tag
     * switches below.
     */
    internal val mAccompanyFragment by lazy { supportFragmentManager.findFragmentByTag("accompany") as? ProfileAccompanyFragment ?: ProfileAccompanyFragment.newInstance(userId) }
    internal val mInfoFragment by lazy { supportFragmentManager.findFragmentByTag("information") as? ProfileInfoFragment ?: ProfileInfoFragment.newInstance(userId) }
    internal val mEvaluationFragment by lazy { supportFragmentManager.findFragmentByTag("evaluation") as? ProfileEvaluationFragment ?: ProfileEvaluationFragment.newInstance(userId) }

    companion object {

        private const val TAG = "ProfileActivity."

        private const val ARGUMENT_USER_ID = "argument_user_id"
        private const val NOTIFY_CHANGE_TYPE_USER_INFO = 1

        /**
         * Passes the user id in a Bundle under ARGUMENT_USER_ID; a null context starts nothing.
         */
        fun launch(context: Context?, userId: String) {
            val bundle = Bundle()
            bundle.putString(ARGUMENT_USER_ID, userId)
            if (context != null) {
                context.startActivityIfLoggedIn(ProfileActivity::class.java, bundle)
            }
        }
    }

    /**
     * Scroll distance over which the title bar fade completes: half the screen height, computed
     * once when the activity is constructed. On a 2000-pixel-tall screen this is 1000, so the bar
     * is fully white after 1000 pixels of scroll.
     */
    private val thresholdPixels = ScreenUtils.getScreenHeight() / 2

    // Interpolates each ARGB channel between the two colors.
    private fun evaluateColor(originValue: Float, originColor: Int, newColor: Int): Int {
        // Channels are normalised to 0..1 floats so the blend works on fractions; the result is
        // scaled back to 0..255 and truncated.
        fun getA(color: Int) = Color.alpha(color) / 255f

        fun getR(color: Int) = Color.red(color) / 255f

        fun getG(color: Int) = Color.green(color) / 255f

        fun getB(color: Int) = Color.blue(color) / 255f

        val oa = getA(originColor)
        val or = getR(originColor)
        val og = getG(originColor)
        val ob = getB(originColor)

        val na = getA(newColor)
        val nr = getR(newColor)
        val ng = getG(newColor)
        val nb = getB(newColor)

        // Each channel is o + (n - o) * t, shifted into its ARGB byte. Example with t = 0.5 from
        // transparent 0x00000000 to white 0xFFFFFFFF: each channel is 127.5, truncated to 127,
        // giving 0x7F7F7F7F. Callers keep t in 0..1, as the scroll listener does with coerceIn.
        val a = (oa + (na - oa) * originValue).let { it * 255 }.toInt() shl 24
        val r = (or + (nr - or) * originValue).let { it * 255 }.toInt() shl 16
        val g = (og + (ng - og) * originValue).let { it * 255 }.toInt() shl 8
        val b = (ob + (nb - ob) * originValue).let { it * 255 }.toInt()

        return a or r or g or b
    }

    /**
     * Observers are registered before getAccompanyDetail is called at the end, so the Loading,
     * Success and Failure results of that request all reach them.
     */
    private fun initData() {
        viewModel.liveAccompanyDetail.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()

                    val data = it.data
                    if (isDebugMode()) {
                        LogUtils.d(TAG, "initData Success data: $data")
                    }

                    binding.tvTitle.text = data.nickName ?: ""

                    // On a user-info patch only the type-0 item is updated, passed as a payload
                    // with payloadChangeType 2 on the received detail object, so the rest of the
                    // list is not rebuilt.
                    if (notifyChangeType == NOTIFY_CHANGE_TYPE_USER_INFO) {
                        val position =
                            profileParentAdapter.getDataList().indexOfFirst { any -> any.type == 0 }

                        val any = profileParentAdapter.getItemOrNull(position)
                        if (any != null) {
                            data.payloadChangeType = 2
                            profileParentAdapter.setItemPayload(position, data)
                        }
                    } else {
                        // Full rebuild: the detail item first, then a body item whose flag is true
                        // only when the user has an accompanyLevel. Room status is then requested
                        // for this user, and its result patches the detail item.
                        val list: MutableList<ProfileParentItem> = mutableListOf()
                        list.add(data)
                        list.add(
                            ProfileParentBody(
                                data.accompanyLevel != null
                            )
                        )
                        profileParentAdapter.setData(list)

                        viewModel.getRoomInfoFindByUserIds(listOf(userId))
                    }

                    // Reset so the next detail result rebuilds the list unless onEvent sets the
                    // flag again.
                    notifyChangeType = -1
                }
                is NetResult.Failure -> {
                    hideLoading()

                    // Failures whose exception has no message show no toast.
                    it.exception.message?.let { tipMessage -> ToastUtils.showShort(tipMessage) }
                }
            }
        }

        // Room lookup result: a non-empty list marks the type-0 item as in a room, while an empty
        // list or a failure marks it as not in one. Each case sets payloadChangeType 3 and passes
        // the item back to the adapter as a payload.
        viewModel.liveGetRoomInfoFindByUserIds.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                }
                is NetResult.Success -> {
                    if (it.data.isNotEmpty()) {
                        val position =
                            profileParentAdapter.getDataList().indexOfFirst { any -> any.type == 0 }

                        val find = profileParentAdapter
                            .getItemOrNull(position) as ProfileParentItem?
                        find?.let { item ->
                            item.inRoom = true
                            item.payloadChangeType = 3
                            profileParentAdapter.setItemPayload(position, item)
                        }
                    } else {
                        val position =
                            profileParentAdapter.getDataList().indexOfFirst { any -> any.type == 0 }

                        val find = profileParentAdapter
                            .getItemOrNull(position) as ProfileParentItem?
                        find?.let { item ->
                            item.inRoom = false
                            item.payloadChangeType = 3
                            profileParentAdapter.setItemPayload(position, item)
                        }
                    }
                }
                is NetResult.Failure -> {
                    it.exception

                    val position =
                        profileParentAdapter.getDataList().indexOfFirst { any -> any.type == 0 }

                    val find = profileParentAdapter
                        .getItemOrNull(position) as ProfileParentItem?
                    find?.let { item ->
                        item.inRoom = false
                        item.payloadChangeType = 3
                        profileParentAdapter.setItemPayload(position, item)
                    }
                }
            }
        }

        // Result of getOnRoomByUser, requested from an avatar click while the user is in a room.
        // Success opens that room through dispatchRoom. A GetOnRoomByUserError falls back to
        // previewing the avatar it carries, the same preview shown when the user is not in a room.
        // Other failures and Loading do nothing here.
        viewModel.liveGetOnRoomByUser.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Success -> {
                    val roomId = result.data.id

                    dispatchRoom(roomId)
                }

                is NetResult.Failure -> {
                    when (val e = result.exception) {
                        is GetOnRoomByUserError -> {
                            ImagePreviewActivity.start(Utils.getApp(), arrayListOf(e.avatar ?: ""), 0)
                        }

                        else -> {
                        }
                    }
                }

                else -> {
                }
            }
        })

        viewModel.getAccompanyDetail(userId)
    }

    /**
     * Wrapped in runCatching, so any exception while wiring the scroll listener or setting the
     * tints is swallowed; initView ignores the returned Result.
     */
    private fun initSv() =
        runCatching {
            binding.rvParent.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // computeVerticalScrollOffset gives the total scrolled distance, not the
                        // per-event dy, so the colours depend only on the position, whichever
                        // direction it was reached from.
                        val scrollY = recyclerView.computeVerticalScrollOffset()

                        // Fraction of the fade. With thresholdPixels 1000, a scrollY of 300 gives
                        // 0.3, and anything past 1000 is clamped to 1.
                        val originValue = (scrollY.toFloat() / thresholdPixels).coerceIn(0f, 1f)

                        val originColor = ContextCompat.getColor(this@ProfileActivity, android.R.color.transparent)
                        val toColor = ContextCompat.getColor(this@ProfileActivity, R.color.white)
                        val newColor = evaluateColor(originValue, originColor, toColor)
                        binding.clTitle.setBackgroundColor(newColor)

                        val originColorTitle = ContextCompat.getColor(this@ProfileActivity, android.R.color.transparent)
                        val toColorTitle = ContextCompat.getColor(this@ProfileActivity, R.color.black)
                        val newColorTitle = evaluateColor(originValue, originColorTitle, toColorTitle)
                        binding.tvTitle.setTextColor(newColorTitle)

                        // Icons switch from white to black once the fade passes halfway, when the
                        // bar background is more than half opaque white; with threshold 1000 this
                        // happens after 500 pixels.
                        if (originValue > 0.5f) {
                            binding.ivBack.imageTintList = ColorStateList.valueOf(Color.BLACK)
                            binding.ivEdit.imageTintList = ColorStateList.valueOf(Color.BLACK)
                            binding.ivMore.imageTintList = ColorStateList.valueOf(Color.BLACK)
                        } else {
                            binding.ivBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
                            binding.ivEdit.imageTintList = ColorStateList.valueOf(Color.WHITE)
                            binding.ivMore.imageTintList = ColorStateList.valueOf(Color.WHITE)
                        }
                    }
                }
            )

            // The starting state matches a fade fraction of 0: white icons and an invisible title
            // until the first scroll event.
            binding.ivBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.ivEdit.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.ivMore.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.tvTitle.setTextColor(Color.TRANSPARENT)
        }

    private fun initView() {
        initSv()

        binding.ivBack.setThrottledClickListener {
            finish()
        }

        // Whether the profile belongs to the signed-in user decides the controls: other users'
        // profiles get the more button and the gift and chat footer, while the owner's profile
        // gets the edit button instead.
        val isSelf = userId == myUserId

        binding.ivMore.isVisible = !isSelf
        binding.ivMore.setThrottledClickListener {
            if (!isSelf) {
                val value = viewModel.liveAccompanyDetail.value
                // The more dialog needs the nickname, so taps before the detail has loaded
                // successfully are ignored.
                if (value !is NetResult.Success) return@setThrottledClickListener

                val data = value.data
                ProfileMoreDialog
                    .newInstance(userId, data.nickName ?: "")
                    .apply {
                        // After a follow change, the type-0 item is resent with payloadChangeType
                        // 1 after 500 ms. Any exception inside that delayed block is swallowed by
                        // runCatching.
                        onFollowStateChangedCallBack = {
                            this@ProfileActivity.binding.ivMore.postDelayed(
                                {
                                    runCatching {
                                        val position =
                                            profileParentAdapter.getDataList().indexOfFirst { any -> any.type == 0 }

                                        val find = profileParentAdapter
                                            .getItemOrNull(position) as ProfileParentItem?
                                        find?.let { item ->
                                            item.payloadChangeType = 1
                                            profileParentAdapter.setItemPayload(position, item)
                                        }
                                    }
                                },
                                500
                            )
                        }
                    }
                    .show(supportFragmentManager, "ProfileMoreDialog")
            }
        }

        binding.ivEdit.isVisible = isSelf
        binding.ivEdit.setThrottledClickListener {
            if (isSelf) {
                PersonInfoActivity.start(this)
            }
        }

        // The adapter is attached here, before initData starts the request that fills it.
        binding.rvParent.adapter = profileParentAdapter

        binding.layoutProfilePageFooter.apply {
            btnSendGift.setThrottledClickListener {
                val dialog = GiftDialog.newInstance(userId)
                dialog.show(supportFragmentManager, "GiftDialog")
            }
            btnChat.setThrottledClickListener {
                openChat(this@ProfileActivity, userId, false)
            }

            root.isVisible = !isSelf
        }

        // Pull-to-refresh and load-more go to the fragment of the current tab; when no tab is
        // selected yet, or the tag is unknown, nothing is called.
        binding.refreshLayout.apply {
            setOnRefreshListener {
                when (profileTabViewCurrentTag) {
                    "accompany" -> mAccompanyFragment.onRefresh()
                    "information" -> mInfoFragment.onRefresh()
                    "evaluation" -> mEvaluationFragment.onRefresh()
                }
            }
            setOnLoadMoreListener {
                when (profileTabViewCurrentTag) {
                    "accompany" -> mAccompanyFragment.onLoadMore()
                    "information" -> mInfoFragment.onLoadMore()
                    "evaluation" -> mEvaluationFragment.onLoadMore()
                }
            }
        }
    }

    /**
     * Adds any of the three fragments not yet added to the container under its tag, in the same
     * transaction that hides all three. A second transaction then shows only the requested one.
     */
    internal fun switchTabShow(tag: String) {
        val accompanyFragment = supportFragmentManager.findFragmentByTag("accompany") ?: mAccompanyFragment
        val informationFragment =
            supportFragmentManager.findFragmentByTag("information") ?: mInfoFragment
        val evaluationFragment =
            supportFragmentManager.findFragmentByTag("evaluation") ?: mEvaluationFragment
        val ft = supportFragmentManager.beginTransaction()

        if (!accompanyFragment.isAdded) {
            ft.add(R.id.container, accompanyFragment, "accompany")
        }

        if (!informationFragment.isAdded) {
            ft.add(R.id.container, informationFragment, "information")
        }

        if (!evaluationFragment.isAdded) {
            ft.add(R.id.container, evaluationFragment, "evaluation")
        }

        if (isDebugMode()) {
            LogUtils.d(TAG, "switchTabShow tag:$tag isFragmentsInited:$isFragmentsInited")
        }
        when {
            // The first call always commits the adds. On later calls, if any fragment is not
            // reported as added, the method returns and the pending transaction is never
            // committed.
            isFragmentsInited -> if (!(accompanyFragment.isAdded && informationFragment.isAdded && evaluationFragment.isAdded)) return

            else -> isFragmentsInited = true
        }

        ft.hide(accompanyFragment).hide(informationFragment).hide(evaluationFragment)
        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved, though such a change may be lost if the activity is recreated.
        ft.commitAllowingStateLoss()

        val ftt = supportFragmentManager.beginTransaction()
        // An unknown tag returns here after the first transaction has already hidden all three
        // fragments, leaving the container showing none.
        when (tag) {
            "accompany" -> ftt.show(accompanyFragment).hide(informationFragment).hide(evaluationFragment)

            "information" -> ftt.show(informationFragment).hide(accompanyFragment).hide(evaluationFragment)

            "evaluation" -> ftt.show(evaluationFragment).hide(accompanyFragment).hide(informationFragment)

            else -> return
        }
        ftt.commitAllowingStateLoss()
    }

    override fun finishLoadMore() {
        binding.refreshLayout.finishLoadMore()
    }

    override fun finishLoadMoreWithNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * The last loaded online flag, or 0 when the detail has not loaded successfully or the flag is
     * null.
     */
    fun getOnlineFlag(): Int {
        val value = viewModel.liveAccompanyDetail.value
        return if (value is NetResult.Success) {
            value.data.onlineFlag ?: 0
        } else {
            0
        }
    }

    override fun getTopView(): View? {
        return binding.topView
    }

    /**
     * These getters read the current LiveData value directly, so they return empty strings until a
     * Success has been delivered.
     */
    fun getUserAvatar(): String {
        val value = viewModel.liveAccompanyDetail.value
        return if (value is NetResult.Success) {
            value.data.avatar ?: ""
        } else {
            ""
        }
    }

    fun getUserNickName(): String {
        val value = viewModel.liveAccompanyDetail.value
        return if (value is NetResult.Success) {
            value.data.nickName ?: ""
        } else {
            ""
        }
    }

    override fun main(savedInstanceState: Bundle?) {
        // Without a user id nothing can be loaded, so the activity finishes before initView,
        // initData and EventBus registration run.
        if (userId.isEmpty()) {
            finish()
            if (isDebugMode()) {
                LogUtils.d(TAG, "main userId.isEmpty() finish return")
            }
            return
        }

        // initView attaches the adapter and controls before initData requests the data.
        initView()
        initData()

        // Paired with unregister in onDestroy, so the activity stops receiving events once
        // destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the LiveData value and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.USER_INFO_CHANGED -> {
                // Events of this type carrying any other data are ignored.
                val response = event.data as? UserDetailResponse ?: return

                runCatching {
                    // Applied only for edits made by the signed-in user, while viewing their own
                    // profile, and only after the detail has loaded. The loaded detail object is
                    // updated in place with the six edited fields. notifyChangeType then makes the
                    // detail observer patch the type-0 item on its next Success, instead of
                    // rebuilding the list and requesting room status again.
                    if (response.modifyByYourself) {
                        if (isDebugMode()) {
                            LogUtils.d(TAG, "onEvent USER_INFO_CHANGED event.data = ${event.data}")
                        }
                        if (userId == AccountHelper.getUserId()) {
                            if (isDebugMode()) {
                                LogUtils.d(TAG, "onEvent USER_INFO_CHANGED ME")
                            }

                            val value = viewModel.liveAccompanyDetail.value
                            if (value is NetResult.Success) {
                                val data = value.data
                                notifyChangeType = NOTIFY_CHANGE_TYPE_USER_INFO

                                data.coverImage = response.coverImage
                                data.avatar = response.avatar
                                data.nickName = response.nickName
                                data.sex = response.sex
                                data.birthday = response.birthday
                                data.introduced = response.introduced

                                viewModel.notifyAccompanyDetailChange(data)
                            }
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun resetNoMoreData() {
        binding.refreshLayout.resetNoMoreData()
    }

    override fun initViewBinding(): ActivityProfileBinding = ActivityProfileBinding.inflate(layoutInflater)

    /**
     * Routes adapter events back into the activity through the passed activity reference.
     */
    inner class ParentCallback(private val activity: ProfileActivity) : ProfileParentAdapter.ProfileParentListener {
        override fun onTabSwitched(tag: String) {
            // The tag is stored before switching, so refresh, load-more and child-recycler lookups
            // follow the newly shown tab.
            activity.profileTabViewCurrentTag = tag

            activity.switchTabShow(tag)
        }

        override fun onAvatarClick(item: AccompanyDetailInfo) {
            // When the user is in a room, the click asks the view model for that room, and the
            // liveGetOnRoomByUser observer chooses between opening it and previewing the avatar.
            // Otherwise the avatar is previewed at once, with an empty URL if it is null.
            if (item.inRoom) {
                activity.viewModel.getOnRoomByUser(item.userId ?: "", item.avatar ?: "")
            } else {
                ImagePreviewActivity.start(Utils.getApp(), arrayListOf(item.avatar ?: ""), 0)
            }
        }

        // Returns the child RecyclerView exposed by the current tab's fragment, or null before any
        // tab has been chosen.
        override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
            val fragmentByTag: ChildRecyclerProvider? = when (profileTabViewCurrentTag) {
                "accompany" -> activity.mAccompanyFragment
                "information" -> activity.mInfoFragment
                "evaluation" -> activity.mEvaluationFragment
                else -> null
            }
            return fragmentByTag?.getCurrentChildRecyclerView()
        }
    }
}
