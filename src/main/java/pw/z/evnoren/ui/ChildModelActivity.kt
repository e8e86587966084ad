/*
 * Shows whether child model is on or off, using a flag read from the launch intent, and sends the
 * user to ChildModelPwdActivity to change it. launch stores the flag and an optional original
 * password in a Bundle under private keys, and lazy properties read them back on first use. main
 * sets up click handlers and fills in the texts, then registers on the default EventBus so that an
 * EVENT_CHILD_MODEL_CHANGE event closes the screen. onDestroy unregisters.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.text.HtmlCompat

import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChildModelBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 小节点模式
 */
class ChildModelActivity : BaseActivity<ActivityChildModelBinding>() {

    override fun initViewBinding() = ActivityChildModelBinding.inflate(layoutInflater)

    override fun getTopView(): View = binding.topView

    /**
     * Lazy, so the intent is read on first use inside initData or initView; a null intent or a
     * missing extra both give false, so the screen shows the off state and offers to open.
     */
    private val childModeOpen by lazy { intent?.getBooleanExtra(ARGS_CHILD_MODE_FLAG, false) ?: false }

    /**
     * Null when launch was called without a password; it is passed on unchanged to
     * ChildModelPwdActivity.
     */
    private val originalPwd by lazy { intent?.getStringExtra(ARGS_ORIGINAL_PWD) }

    private fun initData() {
        binding.tvChildModelState.text =
            if (childModeOpen) getString(R.string.child_model_state_on) else getString(R.string.child_model_state_off)

        // The description resource is parsed as HTML in legacy mode, so markup in the string shows
        // as styled text.
        binding.tvChildModelTimeDesc.text = HtmlCompat.fromHtml(getString(R.string.child_model_time_desc),
                HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.btnSave.text =
            if (childModeOpen) getString(R.string.close_child_model) else getString(R.string.open_child_model)
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            // An open state leads to the close-confirm step and a closed state to the open-set
            // step; for example, childModeOpen = true launches TYPE_CLOSE_CONFIRM with
            // originalPwd.
            ChildModelPwdActivity.launch(this, if (childModeOpen) ChildModelPwdActivity.TYPE_CLOSE_CONFIRM else ChildModelPwdActivity.TYPE_OPEN_SET, originalPwd)
        }
    }

    override fun main(bundle: Bundle?) {
        initView()
        initData()

        // Paired with the EventBus.unregister(this) call in onDestroy. onEvent below finishes this screen once
        // EVENT_CHILD_MODEL_CHANGE arrives.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Other BusEvent types are ignored. Because ChildModelPwdActivity subscribes to the same event
     * type, one post closes both screens if both are registered.
     */
    @Subscribe
    fun onEvent(busEvent: BusEvent) {
        if (busEvent.type == BusEventType.EVENT_CHILD_MODEL_CHANGE) {
            finish()
        }
    }


    companion object {
        /**
         * @param activity 宿主
         */
        fun launch(activity: Activity, childModeOpen: Boolean, originalPwd: String? = null) {

            val param = Bundle()
            param.putBoolean(ARGS_CHILD_MODE_FLAG, childModeOpen)
            param.putString(ARGS_ORIGINAL_PWD, originalPwd)

            activity.startActivityFromActivity(ChildModelActivity::class.java, param)
        }

        private const val ARGS_CHILD_MODE_FLAG = "args_child_mode_flag"

        /** 原始的pwd */
        private const val ARGS_ORIGINAL_PWD = "args_original_pwd"
    }
}
