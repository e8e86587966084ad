/*
 * Lets the user rename a channel group. The screen opens prefilled with the current name taken
 * from the launching intent, limits the input to 15 trimmed characters and shows a live counter.
 * Tapping the title bar's more action sends the trimmed name to the view model. That view model's
 * result LiveData drives a loading indicator. On success the activity returns RESULT_OK, finishes
 * and posts a change-group bus event carrying the channel id; on failure it shows the exception
 * message.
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
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChangeChannelGroupNameBinding
import pw.z.evnoren.vm.channel.ChannelGroupViewModel
import org.greenrobot.eventbus.EventBus

class ChangeChannelGroupNameActivity : BaseActivity<ActivityChangeChannelGroupNameBinding>() {

    private val channelGroupViewModel: ChannelGroupViewModel by viewModels()

    /**
     * A missing extra becomes an empty string, so these values are never null but can be empty.
     */
    private val channelId by lazy { intent.getStringExtra(ARGS_CHANNEL_ID) ?: "" }
    private val groupId by lazy { intent.getStringExtra(ARGS_GROUP_ID) ?: "" }
    private val groupName by lazy { intent.getStringExtra(ARGS_GROUP_NAME) ?: "" }

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun initViewBinding() = ActivityChangeChannelGroupNameBinding.inflate(layoutInflater)

    private fun initView() {
        binding.run {
            titleBar.setOnBackClickAction { finish() }
            titleBar.setOnMoreClickAction {
                val etInputName = etInputName
                // The value is trimmed, so whitespace-only input is rejected here just like empty
                // input.
                if (etInputName.isEmpty()) {
                    ToastUtils.showShort(R.string.channel_group_name_hint_empty)
                    return@setOnMoreClickAction
                }
                channelGroupViewModel.channelGroupNameModify(groupId, etInputName)
            }
            etName.setText(groupName)
            etName.setSelection(groupName.length)
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s?.toString()?.trim()
                    // The length is checked after trimming, so pasting 17 letters with surrounding
                    // spaces is cut to the first 15 and the cursor moves to the end. The nested
                    // setText fires this watcher again, but it then sees at most 15 characters, so
                    // the rewrite stops there.
                    if ((text?.length ?: 0) > 15) {
                        etName.setText(text?.substring(0, 15))
                        etName.setSelection(15)
                    }
                    // The counter counts trimmed text, so "ab " shows 2/15.
                    tvCount.text = "${etInputName.length}/15"
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            etName.requestFocus()
            // The prefill above runs before the watcher is attached, so the first count is set by
            // hand.
            tvCount.text = "${etInputName.length}/15"
        }
    }

    private fun initData() {
        channelGroupViewModel.liveChannelGroupNameModify.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // The result is set before finishing so the caller's launcher callback
                    // receives RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CHANGE_GROUP, channelId))
                }
                is NetResult.Failure -> {
                    hideLoading()
                    // A failure whose exception has no message shows no toast.
                    it.exception.message?.run { ToastUtils.showShort(this) }
                }
            }
        }
    }

    private val etInputName: String
        get() = binding.etName.text.toString().trim()

    companion object {
        private const val ARGS_CHANNEL_ID = "args_channel_id"
        private const val ARGS_GROUP_ID = "args_group_id"
        private const val ARGS_GROUP_NAME = "args_group_name"

        fun start(
            context: Activity,
            channelId: String,
            groupId: String,
            groupName: String,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // With a null launcher, nothing is started.
            launcher ?: return
            val intent = Intent(context, ChangeChannelGroupNameActivity::class.java)
            intent.putExtra(ARGS_CHANNEL_ID, channelId)
            intent.putExtra(ARGS_GROUP_ID, groupId)
            intent.putExtra(ARGS_GROUP_NAME, groupName)
            launcher.launch(intent)
        }
    }

}
