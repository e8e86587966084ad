/*
 * Lets the user edit a channel room's announcement and returns the saved text to the caller. A
 * caller starts it through launch with a ChannelRoomItem, and main reads that item back and fills
 * the editor with the current announcement. Tapping the title bar's more action sends the trimmed
 * text through channelRoomViewModel. The observer on liveModifyChannelRoomAnnouncement then closes
 * the screen with that text as the result once the save is confirmed. While typing, the editor is
 * held to 200 trimmed characters and tvCount shows the current count.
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
import app.device.EventTracker
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.z.baselibrary.util.track.EventCustom
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChangeChannelRoomAnnouncementBinding
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.vm.ChannelRoomViewModel

//修改群公告界面
class ChangeChannelRoomAnnouncementActivity : BaseActivity<ActivityChangeChannelRoomAnnouncementBinding>() {
    private val channelRoomViewModel by viewModels<ChannelRoomViewModel>()


    override fun initViewBinding(): ActivityChangeChannelRoomAnnouncementBinding = ActivityChangeChannelRoomAnnouncementBinding.inflate(layoutInflater)

    override fun main(savedInstanceState: Bundle?) {
        // Without the item there is no room id to send, so the screen closes at once.
        val channelRoomItem = intent.getParcelableExtra<ChannelRoomItem>(KEY_CHANNEL_ROOM_ITEM)
        if (channelRoomItem == null) {
            finish()
            return
        }
        initView(channelRoomItem)
        initData()
        initListens(channelRoomItem)
    }

    /**
     * Paired with onResume so the tracker times each visible stretch of this page.
     */
    override fun onPause() {
        super.onPause()
        EventTracker.onPageEnd(EventPage.ANNOUNCEMENT_EDIT)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.onPageStart(EventPage.ANNOUNCEMENT_EDIT)
    }

    /**
     * Read again on every access, so the sent, counted and returned values are whatever the field
     * holds at that moment.
     */
    private val etInputName: String
        get() = binding.etName.text.trim().toString()


    private fun initData() {
        channelRoomViewModel.liveModifyChannelRoomAnnouncement.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // Success alone is not enough: the payload's string form must be exactly
                    // "true"; anything else shows the failure toast and keeps the screen open.
                    if (it.data.toString() == "true") {
                        ToastUtils.showShort(R.string.change_success)
                        val name = etInputName
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(KEY_CHANNEL_ROOM_ANNOUNCEMENT_RESULT, name)
                        )
                        finish()
                    } else {
                        ToastUtils.showShort(R.string.change_faield)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    // With no exception message, an empty string is passed to the toast.
                    ToastUtils.showShort(it.exception.message ?: "")
                }
            }
        })
    }

    private fun initListens(channelRoomItem: ChannelRoomItem) {
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        binding.titleBar.setOnMoreClickAction {
            val name = etInputName
            // Whitespace-only input trims to empty, so it is rejected here and no request is sent.
            if (name.isEmpty()) {
                ToastUtils.showShort(R.string.channel_room_announcement_hint_empty)
                return@setOnMoreClickAction
            }
            channelRoomViewModel.channelRoomAnnouncementModify(channelRoomItem.id.toString(), name)

            // The tracking event carries the full submitted text.
            EventTracker.onEvent(EventPage.ANNOUNCEMENT_EDIT, EventCustom.EDIT_ANNOUNCEMENT,
                mapOf(Pair("edit_announcement_words", name))
            )

        }


        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The limit counts trimmed length. For example, 205 characters with 3 leading
                // spaces trim to 202. The field is then replaced by the first 200 trimmed
                // characters, dropping the spaces and the last 2 characters. setText calls back
                // into this method, but the new length is 200, so it stops there.
                val inputText = s?.toString()?.trim()
                val length = inputText?.length ?: 0
                if (length > 200) {
                    binding.etName.setText(inputText?.substring(0, 200))
                    binding.etName.setSelection(200)
                }
                binding.tvCount.text = "${etInputName.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initView(channelRoomItem: ChannelRoomItem) {
        // A null announcement gives an empty field, cursor at 0 and "0/200".
        binding.etName.setText(channelRoomItem.announcement ?: "")
        binding.etName.setSelection(channelRoomItem.announcement?.length ?: 0)
        binding.etName.requestFocus()
        binding.tvCount.text = "${etInputName.length}/200"
    }


    companion object {
        private const val KEY_CHANNEL_ROOM_ITEM = "key_channel_room_item"
        const val KEY_CHANNEL_ROOM_ANNOUNCEMENT_RESULT = "key_channel_room_announcement_result"

        /**
         * Does nothing when the launcher is null. Otherwise the new text comes back through that
         * launcher's callback under KEY_CHANNEL_ROOM_ANNOUNCEMENT_RESULT.
         */
        fun launch(
            context: Activity,
            channelRoomItem: ChannelRoomItem,
            startActivityForResult: ActivityResultLauncher<Intent>?
        ) {
            if (startActivityForResult == null) {
                return
            }
            val intent = Intent(context, ChangeChannelRoomAnnouncementActivity::class.java)
            intent.putExtra(KEY_CHANNEL_ROOM_ITEM, channelRoomItem)
            startActivityForResult.launch(intent)
        }
    }
}
