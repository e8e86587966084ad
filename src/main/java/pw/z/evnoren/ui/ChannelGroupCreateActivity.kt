/*
 * Lets the user name a new channel group and asks ChannelGroupViewModel to create it under the
 * channel id passed in the launch intent. The title bar's more action checks the trimmed name and
 * starts the request. The view model's LiveData then shows loading, reports failures, or on
 * success returns RESULT_OK, finishes and posts an EVENT_CREATE_GROUP bus event carrying the
 * channel id.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChannelGroupCreateBinding
import pw.z.evnoren.vm.channel.ChannelGroupViewModel
import org.greenrobot.eventbus.EventBus

class ChannelGroupCreateActivity : BaseActivity<ActivityChannelGroupCreateBinding>() {

  private val channelGroupViewModel by viewModels<ChannelGroupViewModel>()
  /**
   * A missing extra becomes an empty string, which is still sent to createChannelGroup unchanged.
   */
  private val channelId: String by lazy { intent.getStringExtra(ARGS_CHANNEL_ID) ?: "" }

  /**
   * Trimmed, so leading and trailing spaces count neither toward the 15-character counter nor
   * against the empty check; NameWatcher reads it too.
   */
  val etInputName: String get() = binding.etName.text.trim().toString()

  companion object {

    private const val ARGS_CHANNEL_ID = "channel_id"

    /**
     * 启动ChannelGroupCreateActivity
     *
     * @param context 上下文（只有Activity有context调用此方法）
     */
    fun start(context: Activity, channelId: String) {
      val bundle = Bundle()
      bundle.putString(ARGS_CHANNEL_ID, channelId)
      context.startActivityFromActivity(ChannelGroupCreateActivity::class.java, bundle)
    }

    // With a null launcher nothing starts; otherwise the caller receives RESULT_OK after a
    // successful creation.
    fun startForResult(
      context: Activity,
      channelId: String,
      resultLaunch: ActivityResultLauncher<Intent>?,
    ) {
      resultLaunch?.launch(Intent(context, ChannelGroupCreateActivity::class.java).apply {
        putExtra(ARGS_CHANNEL_ID, channelId)
      })
    }
  }

  override fun initViewBinding(): ActivityChannelGroupCreateBinding =
    ActivityChannelGroupCreateBinding.inflate(layoutInflater)

  override fun main(savedInstanceState: Bundle?) {
    initView()
    initData()
  }

  private fun initData() {
    // The observer follows this activity's lifecycle, so results arriving after it is destroyed
    // are not delivered.
    channelGroupViewModel.liveCreateChannelGroup.observe(this) {
      when (it) {
        is NetResult.Loading -> showLoading()
        is NetResult.Success -> {
          hideLoading()
          setResult(Activity.RESULT_OK)
          finish()
          // Still runs after finish(), because finish only schedules the activity's teardown.
          EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CREATE_GROUP, channelId))
        }
        is NetResult.Failure -> {
          hideLoading()
          // A failure whose exception has no message only hides the loading indicator, with no
          // toast.
          it.exception.message?.let {
            ToastUtils.showShort(it)
          }
        }
      }
    }
  }

  private fun initView() {
    binding.titleBar.setOnBackClickAction {
      finish()
    }
    binding.titleBar.setOnMoreClickAction {
      val inputName = etInputName
      // A name of only spaces is empty after trimming and is rejected here.
      if (inputName.isEmpty()) {
        ToastUtils.showShort(R.string.channel_group_name_hint_empty)
        return@setOnMoreClickAction
      }
      channelGroupViewModel.createChannelGroup(channelId, inputName)
    }
    binding.etName.addTextChangedListener(NameWatcher(binding, this))
    binding.etName.requestFocus()
    // Sets the starting counter, for example "0/15" for an empty field.
    binding.tvCount.text = "${etInputName.length}/15"
  }
}
