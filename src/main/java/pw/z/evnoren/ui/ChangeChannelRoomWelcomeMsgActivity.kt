/*
 * Lets the user edit a channel room's welcome message and returns the new text to the caller as an
 * activity result. The caller opens it through start with a ChannelRoomItem extra. main reads that
 * item, fills the edit box, subscribes to the view model's modify result, and then wires up the
 * title bar and the length watcher. Tapping the more action sends the trimmed text through
 * ChannelRoomViewModel. The observer then shows loading, reports a failure, or on a "true" reply
 * returns the text and closes.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChangeChannelRoomWelcomeMsgBinding
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.vm.ChannelRoomViewModel

class ChangeChannelRoomWelcomeMsgActivity :
    BaseActivity<ActivityChangeChannelRoomWelcomeMsgBinding>() {

    companion object {

        fun start(
            context: Activity,
            channelRoomItem: ChannelRoomItem,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // Without a launcher no result could be received, so nothing is opened.
            if (launcher == null) return
            val intent = Intent(context, ChangeChannelRoomWelcomeMsgActivity::class.java)
            intent.putExtra(KEY_CHANNEL_ROOM_ITEM, channelRoomItem)
            launcher.launch(intent)
        }

        private const val KEY_CHANNEL_ROOM_ITEM = "key_channel_room_item"
        const val KEY_CHANNEL_ROOM_WELCOME_MSG_RESULT = "key_channel_room_welcome_msg_result"
    }

    override fun initViewBinding(): ActivityChangeChannelRoomWelcomeMsgBinding {
        return ActivityChangeChannelRoomWelcomeMsgBinding.inflate(layoutInflater)
    }

    private val channelRoomViewModel by viewModels<ChannelRoomViewModel>()

    override fun main(savedInstanceState: Bundle?) {
        val channelRoomItem =
            intent.getParcelableExtra<ChannelRoomItem>(KEY_CHANNEL_ROOM_ITEM)
        // With no item there is no room id to send, so the screen closes before any view or
        // observer is set up.
        if (channelRoomItem == null) {
            finish()
            return
        }

        initView(channelRoomItem)
        initData()
        initListens(channelRoomItem)
    }

    private fun initData() {
        channelRoomViewModel.liveChannelRoomWelcomeMsgModify.observe(this, NetResultObserver { r ->
            if (r is NetResult.Loading) {
                showLoading()
            } else if (r is NetResult.Success) {
                hideLoading()
                // The reply counts as success only when its data prints as "true"; any other value
                // keeps the screen open with a failure toast.
                if (r.data.toString() == "true") {
                    ToastUtils.showShort(R.string.change_success)
                    val resultIntent = Intent()
                    // The trimmed text is read again here rather than taken from the request.
                    resultIntent.putExtra(KEY_CHANNEL_ROOM_WELCOME_MSG_RESULT, etInputName)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else {
                    ToastUtils.showShort(R.string.change_faield)
                }
            } else if (r is NetResult.Failure) {
                hideLoading()
                ToastUtils.showShort(r.exception.message ?: "")
            }
        })
    }

    private fun initListens(channelRoomItem: ChannelRoomItem) {
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        binding.titleBar.setOnMoreClickAction {
            // Blank or all-space input trims to empty and is rejected before any request is made.
            if (etInputName.isEmpty()) {
                ToastUtils.showShort(R.string.channel_room_announcement_hint_empty)
                return@setOnMoreClickAction
            }
            channelRoomViewModel.channelRoomWelcomeMsgModify(
                channelRoomItem.id.toString(),
                etInputName
            )
        }
        binding.etName.addTextChangedListener(WelcomeMsgWatcher(binding, this))
    }

    private fun initView(channelRoomItem: ChannelRoomItem) {
        binding.etName.setText(channelRoomItem.welcomeMsg ?: "")
        // Places the caret after the existing text, or at 0 when there is no message.
        binding.etName.setSelection(channelRoomItem.welcomeMsg?.length ?: 0)
        binding.etName.requestFocus()
        // The counter shows the trimmed length, so " hi " reads 2/200.
        binding.tvCount.text = "${etInputName.length}/200"
    }

    /**
     * The trimmed edit-box text, shared by the counter, the empty check, the request and the
     * result.
     */
    val etInputName: String get() = binding.etName.text.toString().trim()
}
