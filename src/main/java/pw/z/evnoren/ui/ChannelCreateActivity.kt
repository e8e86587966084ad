/*
 * Lets the user pick an image and enter a name, then creates a channel through two chained network
 * requests. Tapping create uploads the picked file through fileViewMode. That upload's success
 * observer reads the name field and calls channelViewModel.channelCreate with the returned
 * cosPath. When creation succeeds, the returned ChannelItem, tagged with the local image path, is
 * posted on the default EventBus and the screen closes. selectFilePath is the state shared by the
 * picker, the create button and the final event.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.databinding.ActivityChannelCreateBinding
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.vm.channel.ChannelViewModel
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.imchat.bean.UpLoadResult

class ChannelCreateActivity : BaseActivity<ActivityChannelCreateBinding>() {
    companion object {
        private const val TAG = "ChannelCreateActivity"
        fun start(context: Activity) {
            context.startActivityFromActivity(ChannelCreateActivity::class.java)
        }
    }

    private val channelViewModel by viewModels<ChannelViewModel>()
    private val fileViewMode by viewModels<FileViewMode>()
    private var selectFilePath: String? = null

    private fun initData() {

        // A successful upload triggers channel creation, so the loading indicator stays up across
        // both requests and is hidden only on a failure or after creation succeeds.
        fileViewMode.liveUploadResult.observe(this, NetResultObserver { r ->
            if (r is NetResult.Success) {
                val d = r.data as UpLoadResult
                // The name is read when the upload completes, not when the button is tapped, so
                // edits made during the upload are what gets sent.
                val channelName = binding.etChannelName.text.toString().trim()
                channelViewModel.channelCreate(channelName, d.cosPath)
            }
            if (r is NetResult.Failure) {
                val e = r.exception
                hideLoading()
                e.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        })

        channelViewModel.liveCreateChannel.observe(this, NetResultObserver { r ->
            if (r is NetResult.Success) {
                val d = r.data as ChannelItem
                hideLoading()
                EventBus.getDefault().post(
                    BusEvent(
                        BusEventType.EVENT_CREATE_CHANNEL,
                        d.apply {
                            // The local path of the picked image is added to the server's item, so
                            // receivers of the event also get that path.
                            iconSrcPath = selectFilePath
                        })
                )
                finish()
            }
            if (r is NetResult.Failure) {
                val e = r.exception
                hideLoading()
                e.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        })
    }

    private fun initView() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        binding.flIcon.setThrottledClickListener {
            SelectorFileHelper.getInstance().selectImage(this) {
                // A null result leaves the previous selection and preview as they were.
                if (it != null) {
                    binding.tvSelectIcon.visibility = View.GONE
                    selectFilePath = it
                    ImageLoader.showUrl(this, it, binding.ivSelectIcon)
                }
            }
        }

        binding.btnCreateChannel.setThrottledClickListener {
            // Only a non-null, non-empty path starts the upload; otherwise a toast is shown and no
            // request is made.
            if (selectFilePath?.isNotEmpty() == true) {
                showLoading()
                fileViewMode.formDataUpload(1001, selectFilePath!!)
            } else {
                ToastUtils.showShort("请选择头像")
            }
        }

        // The watcher caps the name's length and enables the create button only while the trimmed
        // name is non-empty.
        binding.etChannelName.addTextChangedListener(ChannelNameWatcher(binding))

        // Hide the bottom area while the soft keyboard is shown
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            runCatching {
                // Any exception in this callback is caught and ignored by runCatching.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    binding.flBottom.visibility = View.GONE
                } else {
                    binding.flBottom.visibility = View.VISIBLE
                }
            }
        }
        binding.etChannelName.requestFocus()


    }

    override fun initViewBinding(): ActivityChannelCreateBinding = ActivityChannelCreateBinding.inflate(layoutInflater)

    override fun main(b: Bundle?) {
        // Runs initView before initData, so the button and the watcher are wired before the
        // observers are attached.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener registered in initView; any exception this throws is
        // ignored.
        runCatching { KeyboardUtils.unregisterSoftInputChangedListener(window) }
    }

}
