/*
 * Lets the user rename a channel room handed in by the launching screen, and returns the new name
 * as an activity result. main reads the ChannelRoomItem extra and closes at once if it is missing.
 * Otherwise it fills the field, observes the view model's rename result, and wires up the title
 * bar and the text watcher. The title bar's more action sends the trimmed name. A confirmed
 * success sets RESULT_OK with that name, finishes, and posts a room-change event on EventBus.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChangeChannelRoomNameBinding
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.vm.ChannelRoomViewModel
import org.greenrobot.eventbus.EventBus

class ChangeChannelRoomNameActivity : BaseActivity<ActivityChangeChannelRoomNameBinding>() {
    private val channelRoomViewModel by viewModels<ChannelRoomViewModel>()

    override fun main(savedInstanceState: Bundle?) {
        // All three init steps share this one item, so a missing extra skips them all.
        intent.getParcelableExtra<ChannelRoomItem>(KEY_CHANNEL_ROOM_ITEM)?.let {
            initView(it)
            initData(it)
            initListens(it)
        } ?: finish()
    }

    /**
     * A getter rather than a stored value: each access reads the field's current text without
     * surrounding whitespace, so "  ab " gives "ab".
     */
    private val etInputName get() = binding.etName.text.trim().toString()

    private fun initData(item: ChannelRoomItem) {
        channelRoomViewModel.liveChannelRoomNameModify.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    ToastUtils.showShort(result.exception.message ?: "")
                }

                is NetResult.Success -> {
                    hideLoading()
                    // Success alone is not enough: only a payload whose string form is exactly
                    // "true" counts, and anything else, null included, shows the failure toast.
                    if (result.data.toString() == "true") {
                        ToastUtils.showShort(R.string.change_success)
                        // The name is read from the field when the response arrives, not taken
                        // from the request.
                        val name = etInputName
                        Intent().apply {
                            putExtra(KEY_CHANNEL_ROOM_NAME_RESULT, name)
                        }.let {
                            setResult(RESULT_OK, it)
                        }
                        finish()
                        // The event carries item.channelId, while the request was sent with
                        // item.id.
                        EventBus.getDefault()
                            .post(BusEvent(BusEventType.EVENT_CHANGE_ROOM, item.channelId))
                    } else {
                        ToastUtils.showShort(R.string.change_faield)
                    }
                }

            }
        })
    }

    private fun initListens(item: ChannelRoomItem) {
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        binding.titleBar.setOnMoreClickAction {
            val etInputName = etInputName
            // Whitespace-only input trims to empty and is rejected here, before any request is
            // made.
            if (etInputName.isEmpty()) {
                ToastUtils.showShort(R.string.channel_room_name_hint_empty)
                return@setOnMoreClickAction
            }
            channelRoomViewModel.channelRoomNameModify(item.id.toString(), etInputName)
        }
        binding.etName.addTextChangedListener(ChannelNameWatcher(binding, this))
    }

    private fun initView(item: ChannelRoomItem) {
        item.roomName.let {
            binding.etName.setText(it ?: "")
            binding.etName.setSelection(it?.length ?: 0)
        }
        binding.etName.requestFocus()
        binding.tvCount.text = "${etInputName.length}/15"
    }

    // Limits the trimmed name to 15 characters and keeps the counter in sync.
    class ChannelNameWatcher(
        private val binding: ActivityChangeChannelRoomNameBinding,
        private val activity: ChangeChannelRoomNameActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val trim = s?.toString()?.trim()
            if ((trim?.length ?: 0) > 15) {
                // Replacing the text fires this method again; the new text is then 15 long, so
                // this branch is skipped and only the counter updates. For example, a 16th typed
                // character leaves the first 15 trimmed characters with the cursor after the last
                // one.
                binding.etName.setText(trim?.substring(0, 15))
                binding.etName.setSelection(15)
            }
            // The counter shows the trimmed length, so "ab " reads 2/15.
            binding.tvCount.text = "${activity.etInputName.length}/15"
        }

        override fun afterTextChanged(s: Editable?) {}

    }


    companion object {

        private const val KEY_CHANNEL_ROOM_ITEM = "key_channel_room_item"
        const val KEY_CHANNEL_ROOM_NAME_RESULT = "key_channel_room_name_result"
        fun start(
            context: Activity,
            channelRoomItem: ChannelRoomItem,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // With a null launcher nothing is started and no result comes back.
            launcher?.launch(Intent(context, ChangeChannelRoomNameActivity::class.java).apply {
                putExtra(KEY_CHANNEL_ROOM_ITEM, channelRoomItem)
            }
            )
        }
    }

    override fun initViewBinding() = ActivityChangeChannelRoomNameBinding.inflate(layoutInflater)
}
