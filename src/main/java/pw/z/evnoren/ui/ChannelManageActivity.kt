/*
 * Shows a channel's avatar, number and name, and lets the user manage the channel according to the
 * role the server reports. The entry path is start, which bundles the channel item; main then
 * renders it, wires the result observers and asks for the caller's role. The role result decides
 * which rows are editable and whether delete or exit is offered. Avatar uploads, name changes,
 * exit and delete each report back through LiveData observers, which update the shared channel
 * item, re-render, and post EventBus events so other screens can refresh.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView

import app.config.ResourceIds

import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.evnoren.util.SelectorFileHelper
import pw.imchat.Resources2
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ActivityChannelManageBinding
import pw.z.evnoren.vm.channel.ChannelUserViewModel
import pw.z.evnoren.vm.channel.ChannelViewModel
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.imchat.bean.response.ChannelRole
import pw.z.imchat.vm.ChannelRoomViewModel

import org.greenrobot.eventbus.EventBus

class ChannelManageActivity : BaseActivity<ActivityChannelManageBinding>() {
    /**
     * Stays null until main registers it; the name row only gets its click handler once the role
     * result arrives, and by then this has been assigned.
     */
    private var changeNameActivityLauncher: ActivityResultLauncher<Intent>? = null

    private val channelUserViewModel by viewModels<ChannelUserViewModel>()
    private val channelViewModel by viewModels<ChannelViewModel>()
    private val channelRoomViewModel by viewModels<ChannelRoomViewModel>()
    private val fileViewMode by viewModels<FileViewMode>()
    /**
     * Read once from the launch intent. The same instance is later mutated in place (name, avatar)
     * and posted in EventBus events, so those changes last for the activity's lifetime.
     */
    private val mChannelItem by lazy { intent.getParcelableExtra<ChannelItem>(ARG_CHANNEL_ITEM) }

    /**
     * Every observer is attached before the role request is sent; the loading shown here is hidden
     * by whichever role, exit, delete or avatar result comes back.
     */
    private fun initData() {
        // Inside this apply, a bare this in the lambdas below is the ChannelItem, not the
        // activity, which is why the exit and delete events carry the item.
        mChannelItem?.apply {
            channelRoomViewModel.liveChannelRoleResult.observe(this@ChannelManageActivity) {
                if (it is NetResult.Success) {
                    val data = it.data
                    hideLoading()
                    // A caller who is no longer in the channel gets a toast, the screen closes,
                    // and the channel list is told to refresh; no controls are set up.
                    if (data.outChannel()) {
                        ToastUtils.showShort(Resources2.String.channel_not_joined)
                        finish()

                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_CHANNEL_LIST))
                        return@observe
                    }
                    initManageInfo(data)
                }
                // Without a role nothing can be shown safely, so a failed role request closes the
                // screen.
                if (it is NetResult.Failure) {
                    hideLoading()
                    finish()
                }
            }

            channelUserViewModel.liveExitChannelResult.observe(this@ChannelManageActivity, NetResultObserver {
                if (it is NetResult.Success) {
                    val data = it.data
                    hideLoading()
                    // Comparing the string form accepts both a Boolean true and the text "true";
                    // anything else, including null, counts as failure.
                    if ("$data" == "true") {
                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_EXIT_CHANNEL, this))
                        finish()
                    } else
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
                if (it is NetResult.Failure) {
                    hideLoading()
                    it.exception.message?.let { errorMsg -> ToastUtils.showShort(errorMsg) }
                }
            })
            channelViewModel.liveDeleteChannel.observe(this@ChannelManageActivity, NetResultObserver {
                if (it is NetResult.Success) {
                    val data = it.data
                    hideLoading()
                    if ("$data" == "true") {
                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_DELETE_CHANNEL, this))
                        finish()
                    } else
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
                if (it is NetResult.Failure) {
                    hideLoading()
                    it.exception.message?.let { errorMsg -> ToastUtils.showShort(errorMsg) }
                }
            })
            // A successful upload does not hide the loading indicator; it stays up until the
            // avatar-modify result below arrives, chaining upload then modify.
            fileViewMode.liveUploadResult.observe(this@ChannelManageActivity, NetResultObserver {
                if (it is NetResult.Success) {
                    val data = it.data
                    channelViewModel.channelAvatarModify("${mChannelItem?.id}", data)
                }
                if (it is NetResult.Failure) {
                    hideLoading()
                    it.exception.message?.let { errorMsg -> ToastUtils.showShort(errorMsg) }
                }
            })
            channelViewModel.liveModifyChannelAvatar.observe(this@ChannelManageActivity, NetResultObserver {
                if (it is NetResult.Success) {
                    val data = it.data
                    // The result is destructured into an operation flag and an object whose
                    // cosPath and srcPath become the item's channelAvatar and iconSrcPath.
                    val (operateMsg, avatarUrl) = data
                    hideLoading()
                    if ("$operateMsg" == "true") {
                        mChannelItem?.apply {
                            channelAvatar = avatarUrl.cosPath
                            iconSrcPath = avatarUrl.srcPath
                        }
                        // Re-renders the header with the new icon path before other screens are
                        // told the channel changed.
                        initView()
                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CHANGE_CHANNEL, mChannelItem))
                    } else
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
                if (it is NetResult.Failure) {
                    hideLoading()
                    it.exception.message?.let { errorMsg -> ToastUtils.showShort(errorMsg) }
                }
            })

            // The role request starts last, so its result always finds its observer attached.
            showLoading()
            channelRoomViewModel.getChannelRole("${mChannelItem?.id}")
        }
    }

    /**
     * Sets row visibility and click handlers for the role. The whole body runs inside runCatching,
     * so any exception here is swallowed and leaves the screen partly set up.
     */
    private fun initManageInfo(role: ChannelRole) {
        mChannelItem?.let { item ->
            runCatching {
                when(role.role) {
                    // role "1" may delete the channel, role "2" may only leave it; both can edit it
                    "1" -> {
                        binding.apply {
                            tvSelectIconArrow.visibility = View.VISIBLE
                            tvChannelNameArrow.visibility = View.VISIBLE
                            flGroup.visibility = View.VISIBLE

                            tvChannelDelete.visibility = View.VISIBLE
                            tvChannelExit.visibility = View.GONE

                            // Picks an image; a null file, for example when the picker is
                            // cancelled, does nothing. Otherwise it starts the upload that feeds
                            // liveUploadResult.
                            flIcon.setThrottledClickListener {
                                SelectorFileHelper.getInstance().selectImage(this@ChannelManageActivity) { file ->
                                    file?.let {
                                        showLoading()
                                        fileViewMode.formDataUpload(1001, it)
                                    }
                                }
                            }
                            flName.setThrottledClickListener {
                                // The launcher's callback in main applies the returned name, so
                                // this row only refreshes through that registered result.
                                ChangeChannelNameActivity.start(this@ChannelManageActivity, item, changeNameActivityLauncher)
                            }
                            flMember.setThrottledClickListener {
                                ChannelMemberActivity.start(
                                    this@ChannelManageActivity,
                                    "${item.id}",
                                    role.role
                                )
                            }
                            flGroup.setThrottledClickListener {
                                ChannelGroupManageActivity.start(
                                    this@ChannelManageActivity,
                                    "${item.id}"
                                )
                            }

                            // Nothing is sent until the user confirms in the popup; cancel is
                            // given no listener and only dismisses it.
                            tvChannelDelete.setThrottledClickListener {
                                val deletePopup = ConfirmPopupView(
                                    this@ChannelManageActivity,
                                    ResourceIds.Layout.custom_xpopup_center_impl_confirm
                                )
                                    .setTitleContent(
                                        getString(R.string.hint),
                                        getString(R.string.dialog_delete_channel_content),
                                        ""
                                    )
                                    .setCancelText(getString(R.string.dialog_delete_channel_cancel))
                                    .setConfirmText(getString(R.string.dialog_delete_channel_confirm))
                                    .setListener({
                                        showLoading()
                                        // The outcome arrives on liveDeleteChannel, which posts
                                        // EVENT_DELETE_CHANNEL and closes the screen on success.
                                        channelViewModel.channelDelete("${item.id}")
                                    }, null)
                                XPopup.Builder(this@ChannelManageActivity)
                                    .asCustom(deletePopup)
                                    .show()
                            }
                        }
                    }
                    "2" -> {
                        binding.apply {
                            tvSelectIconArrow.visibility = View.VISIBLE
                            tvChannelNameArrow.visibility = View.VISIBLE
                            flGroup.visibility = View.VISIBLE

                            tvChannelDelete.visibility = View.GONE
                            tvChannelExit.visibility = View.VISIBLE

                            flIcon.setThrottledClickListener {
                                SelectorFileHelper.getInstance().selectImage(this@ChannelManageActivity) { file ->
                                    file?.let {
                                        showLoading()
                                        fileViewMode.formDataUpload(1001, it)
                                    }
                                }
                            }
                            flName.setThrottledClickListener {
                                ChangeChannelNameActivity.start(this@ChannelManageActivity, item, changeNameActivityLauncher)
                            }
                            flMember.setThrottledClickListener {
                                ChannelMemberActivity.start(
                                    this@ChannelManageActivity,
                                    "${item.id}",
                                    role.role
                                )
                            }
                            flGroup.setThrottledClickListener {
                                ChannelGroupManageActivity.start(
                                    this@ChannelManageActivity,
                                    "${item.id}"
                                )
                            }

                            tvChannelExit.setThrottledClickListener {
                                val exitPopup = ConfirmPopupView(
                                    this@ChannelManageActivity,
                                    ResourceIds.Layout.custom_xpopup_center_impl_confirm
                                )
                                    .setTitleContent(
                                        getString(R.string.hint),
                                        getString(R.string.dialog_exit_channel_content),
                                        ""
                                    )
                                    .setCancelText(getString(R.string.dialog_exit_channel_cancel))
                                    .setConfirmText(getString(R.string.dialog_exit_channel_confirm))
                                    .setListener({
                                        showLoading()
                                        // The outcome arrives on liveExitChannelResult, which
                                        // posts EVENT_EXIT_CHANNEL and closes the screen on
                                        // success.
                                        channelUserViewModel.exitChannel("${item.id}")
                                    }, null)
                                XPopup.Builder(this@ChannelManageActivity)
                                    .asCustom(exitPopup)
                                    .show()
                            }
                        }
                    }
                    else -> {
                        binding.apply {
                            tvSelectIconArrow.visibility = View.GONE
                            tvChannelNameArrow.visibility = View.GONE
                            flGroup.visibility = View.GONE

                            tvChannelDelete.visibility = View.GONE
                            tvChannelExit.visibility = View.VISIBLE

                            // The member screen still receives the raw role string, so it can
                            // apply its own limits for this role.
                            flMember.setThrottledClickListener {
                                ChannelMemberActivity.start(
                                    this@ChannelManageActivity,
                                    "${item.id}",
                                    role.role
                                )
                            }
                            tvChannelExit.setThrottledClickListener {
                                val exitPopup = ConfirmPopupView(
                                    this@ChannelManageActivity,
                                    ResourceIds.Layout.custom_xpopup_center_impl_confirm
                                )
                                    .setTitleContent(
                                        getString(R.string.hint),
                                        getString(R.string.dialog_exit_channel_content),
                                        ""
                                    )
                                    .setCancelText(getString(R.string.dialog_exit_channel_cancel))
                                    .setConfirmText(getString(R.string.dialog_exit_channel_confirm))
                                    .setListener({
                                        showLoading()
                                        channelUserViewModel.exitChannel("${item.id}")
                                    }, null)
                                XPopup.Builder(this@ChannelManageActivity)
                                    .asCustom(exitPopup)
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Safe to call again: it redraws the icon, number and name from the current item, and is
     * reused after avatar and name changes.
     */
    private fun initView() {
        mChannelItem?.let { item ->
            runCatching {
                binding.apply {
                    // Re-sets the back action on each call; the effect is the same every time.
                    titleBar.setOnBackClickAction {
                        finish()
                    }
                    // Prefers iconSrcPath and falls back to channelAvatar only when that path is
                    // null.
                    ImageLoader.showUrl(ivSelectIcon.context,
                        item.iconSrcPath ?: item.channelAvatar.toString(), ivSelectIcon)
                    tvChannelId.text = item.channelNo.toString()
                    tvChannelName.text = item.channelName
                }
            }
        }
    }

    override fun initViewBinding(): ActivityChannelManageBinding =
        ActivityChannelManageBinding.inflate(layoutInflater)

    /**
     * Closes at once if the intent has no channel item, so the code after this line can rely on
     * mChannelItem being present.
     */
    override fun main(savedInstanceState: Bundle?) {
        if (mChannelItem == null) {
            finish()
            return
        }
        // The header is drawn from the intent data first, before the role request has returned.
        initView()
        initData()
        // Registered after initData. It only affects the name row, whose handler is set once the
        // role arrives.
        changeNameActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled result, or one without the name extra, leaves the item unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    data.getStringExtra("key_channel_name_result")?.let { newName ->
                        mChannelItem?.apply {
                            // Only the local item is updated here; no EventBus event is posted for
                            // a name change from this screen.
                            channelName = newName
                        }
                        initView()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ChannelManageActivity"
        /**
         * The key shared by start and the mChannelItem reader; both must use the same value or the
         * screen closes at once.
         */
        private const val ARG_CHANNEL_ITEM = "args_channel_item"

        /**
         * The only launch path shown. It takes an Activity because startActivityFromActivity is
         * called on it with the bundled item.
         */
        fun start(context: Activity, channelItem: ChannelItem) {
            val args = Bundle().apply {
                putParcelable(ARG_CHANNEL_ITEM, channelItem)
            }
            context.startActivityFromActivity(ChannelManageActivity::class.java, args)
        }
    }
}
