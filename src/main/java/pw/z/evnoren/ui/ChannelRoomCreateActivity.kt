/*
 * Runs the screen for creating a room in a channel: the user picks an icon image and types a name.
 * The create button first uploads the picked image. Only a successful upload result starts the
 * room-creation request, which gets the uploaded cosPath and the trimmed name. That request either
 * closes the screen with RESULT_OK and posts a bus event, or shows its error. The picker callback
 * and the button share selectFilePath, and the loading indicator shown on the button press is
 * hidden by whichever failure or final success arrives.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.databinding.ActivityChannelRoomCreateBinding
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.imchat.vm.ChannelRoomViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 创建频道房间页面
 */
class ChannelRoomCreateActivity : BaseActivity<ActivityChannelRoomCreateBinding>() {
    companion object {

        /**
         * Extra keys written by start and startForResult and read back by the lazy channelId and
         * groupId fields.
         */
        private const val ARGS_CHANNEL_ID = "args_channelId"
        private const val ARGS_GROUP_ID = "args_groupId"
        private const val TAG = "ChannelRoomCreateActivity"

        /**
         * @param context Activity
         * @param channelId String
         */
        fun start(context: Activity, channelId: String, groupId: String) {
            val bundle = Bundle()
            bundle.putString(ARGS_CHANNEL_ID, channelId)
            bundle.putString(ARGS_GROUP_ID, groupId)
            context.startActivityFromActivity(ChannelRoomCreateActivity::class.java, bundle)

        }

        /**
         * @param context Activity
         */
        fun startForResult(
            context: Activity,
            channelId: String,
            groupId: String,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // With a null launcher nothing is launched and no error is raised, so the caller never
            // gets a result callback.
            launcher?.let {
                val intent = Intent(context, ChannelRoomCreateActivity::class.java)
                intent.putExtra(ARGS_CHANNEL_ID, channelId)
                intent.putExtra(ARGS_GROUP_ID, groupId)
                launcher.launch(intent)
            }
        }
    }

    private val channelRoomViewModel: ChannelRoomViewModel by viewModels()
    private val fileViewMode: FileViewMode by viewModels()

    override fun initViewBinding(): ActivityChannelRoomCreateBinding {
        return ActivityChannelRoomCreateBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra becomes an empty string, not null, so createChannelRoom can still be called
     * with "" as the id.
     */
    private val channelId: String by lazy {
        intent.getStringExtra(ARGS_CHANNEL_ID) ?: ""
    }
    private val groupId: String by lazy {
        intent.getStringExtra(ARGS_GROUP_ID) ?: ""
    }

    /**
     * Set only by the image picker callback and null until then; the create button refuses to
     * upload while it is null or empty.
     */
    private var selectFilePath: String? = null
    override fun main(bundle: Bundle?) {
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        kotlin.runCatching {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
    }

    private fun initData() {
        // Upload success is the only path to room creation, and the name is read at that moment,
        // so edits typed during the upload are included.
        fileViewMode.liveUploadResult.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Success -> {
                    val data = it.data
                    val channelName = binding.etChannelName.text.toString().trim()
                    channelRoomViewModel.createChannelRoom(
                        channelId,
                        groupId,
                        channelName,
                        data.cosPath
                    )
                }
                is NetResult.Failure -> {
                    // The loading indicator was shown by the create button, so it is hidden here;
                    // an upload failure never reaches the create step.
                    hideLoading()
                    it.exception.message?.run {
                        ToastUtils.showShort(this)
                    }
                }
                else -> {}
            }
        })
        channelRoomViewModel.liveCreateChannelRoom.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // The result is set before finish so that a caller using startForResult
                    // receives RESULT_OK; the bus event carries channelId to its subscribers.
                    setResult(Activity.RESULT_OK)
                    finish()
                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CREATE_ROOM, channelId))
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.run {
                        ToastUtils.showShort(this)
                    }
                }
            }
        })
    }

    private fun initView() {
        with(binding) {
            titleBar.setOnBackClickAction {
                finish()
            }
            flIcon.setThrottledClickListener {
                SelectorFileHelper.getInstance().selectImage(this@ChannelRoomCreateActivity) {
                    // A null path means the picker returned nothing, so the earlier selection and
                    // its preview stay unchanged.
                    it ?: return@selectImage
                    tvSelectIcon.visibility = View.GONE
                    selectFilePath = it
                    ImageLoader.showUrl(
                        this@ChannelRoomCreateActivity,
                        it,
                        ivSelectIcon
                    )
                }
            }
            btnCreateChannel.setThrottledClickListener {
                // The name is not checked here; that relies on ChannelNameWatcher disabling the
                // button while the name is blank.
                if (!selectFilePath.isNullOrEmpty()) {
                    showLoading()
                    fileViewMode.formDataUpload(1001, selectFilePath!!)
                } else {
                    ToastUtils.showShort("请选择头像")
                }
            }

            etChannelName.addTextChangedListener(ChannelNameWatcher(binding))
            // Hides the bottom area while the soft keyboard is visible; onDestroy unregisters the
            // listener, and runCatching swallows any exception raised inside the check.
            KeyboardUtils.registerSoftInputChangedListener(this@ChannelRoomCreateActivity) {
                kotlin.runCatching {
                    if (KeyboardUtils.isSoftInputVisible(this@ChannelRoomCreateActivity)) {
                        binding.flBottom.visibility = View.GONE
                    } else {
                        binding.flBottom.visibility = View.VISIBLE
                    }
                }
            }
            etChannelName.requestFocus()
        }

    }

    /**
     * Caps the name at 15 characters after trimming. For example, typing "  abcdefghijklmnopq"
     * trims to 17 characters, so the field is reset to "abcdefghijklmno" with the cursor at 15.
     * That setText fires onTextChanged again with 15 characters, which does not exceed the cap, so
     * it does not loop.
     */
    class ChannelNameWatcher(val binding: ActivityChannelRoomCreateBinding) : TextWatcher {
        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {

        }

        override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
            val s = p0?.toString()?.trim()
            val length = s?.length ?: 0
            if (length > 15) {
                binding.etChannelName.setText(s?.substring(0, 15))
                binding.etChannelName.setSelection(15)
            }

            // The button is enabled only for non-blank text; a null sequence counts as blank and
            // disables it.
            binding.btnCreateChannel.isEnabled = s?.isNotBlank() ?: false
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

}
