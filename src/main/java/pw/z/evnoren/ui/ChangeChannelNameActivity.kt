/*
 * Lets the user rename a channel. Callers start it for a result with a ChannelItem extra. It
 * pre-fills an input limited to 15 trimmed characters and sends the new name through
 * ChannelViewModel when the title bar's more action is tapped. The view model's LiveData reports
 * loading, success or failure. On a "true" success the activity returns the trimmed name as
 * RESULT_OK, finishes, and posts a channel-change event carrying the item with its updated name.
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
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ActivityChangeChannelNameBinding
import pw.z.evnoren.vm.channel.ChannelViewModel

/**
 *
 * 更改频道名称
 */
class ChangeChannelNameActivity : BaseActivity<ActivityChangeChannelNameBinding>() {


    companion object {

        private const val KEY_CHANNEL_ITEM = "key_channel_item"

        const val KEY_CHANNEL_NAME_RESULT = "key_channel_name_result"


        /**
         * When launcher is null nothing is started, so no result ever comes back; with a launcher,
         * the caller reads KEY_CHANNEL_NAME_RESULT in its callback.
         */
        fun start(context: Activity, channelItem: ChannelItem,launcher: ActivityResultLauncher<Intent>?) {
            launcher?.let {
                val intent = Intent(context, ChangeChannelNameActivity::class.java)
                intent.putExtra(KEY_CHANNEL_ITEM, channelItem)
                it.launch(intent)
            }
        }
    }


    private val channelViewModel by viewModels<ChannelViewModel>()


    override fun initViewBinding(): ActivityChangeChannelNameBinding {
        return ActivityChangeChannelNameBinding.inflate(layoutInflater)
    }


    override fun main(s: Bundle?) {
        val channelItem = intent.getParcelableExtra<ChannelItem>(KEY_CHANNEL_ITEM)
        // Without the item there is no id to send, so the screen closes before any view or
        // observer is set up.
        if (channelItem == null) {
            finish()
            return
        }

        binding.apply {
            val channelName = channelItem.channelName
            etName.setText(channelName ?: "")
            // Puts the cursor after the prefilled name, or at 0 when the name is null.
            etName.setSelection(channelName?.length ?: 0)
            etName.requestFocus()
            tvCount.text = "${getEtInputName().length}/15"
        }

        initData(channelItem)
        initListens(channelItem)
    }


    private fun initListens(channelItem: ChannelItem) {
        binding.apply {
            titleBar.setOnBackClickAction { finish() }
            titleBar.setOnMoreClickAction {
                val inputName = getEtInputName()
                if (inputName.isEmpty()) {
                    ToastUtils.showShort(R.string.channel_name_hint_empty)
                    return@setOnMoreClickAction
                }
                channelViewModel.channelNameModify("${channelItem.id}", inputName)
            }
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val inputName = s?.toString()?.trim()
                    // Length is measured after trimming. For example, 17 letters are cut to the
                    // first 15. The setText call re-enters this watcher, but the second pass sees
                    // 15 and stops.
                    if ((inputName?.length ?: 0) > 15) {
                        etName.setText(inputName?.substring(0, 15))
                        etName.setSelection(15)
                    }
                    // The counter uses the trimmed text, so "  abc " shows "3/15".
                    tvCount.text = "${getEtInputName().length}/15"
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }


    private fun getEtInputName() = binding.etName.text.trim().toString()

    private fun initData(channelItem: ChannelItem) {
        channelViewModel.liveModifyChannelName.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    // Only a payload whose string form is exactly "true" counts as success; any
                    // other value, including null, shows the failure toast.
                    val isSuccess = it.data.toString() == "true"
                    if (isSuccess) {
                        ToastUtils.showShort(R.string.change_success)
                        val newChannelName=getEtInputName()
                        val intent = Intent()
                        intent.putExtra(KEY_CHANNEL_NAME_RESULT, newChannelName)
                        setResult(RESULT_OK, intent)
                        finish()
                        // apply changes the same ChannelItem read from the intent, so the event
                        // carries the original id with the new name.
                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CHANGE_CHANNEL,channelItem.apply { channelName=newChannelName}))
                    } else ToastUtils.showShort(R.string.change_faield)
                }
                is NetResult.Failure -> {
                    hideLoading()
                    // A failure whose exception has no message shows no toast.
                    it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }
            }
        })
    }

}
