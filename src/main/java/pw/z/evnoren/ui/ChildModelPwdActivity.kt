/*
 * Hosts one step of the child model password flow in fragmentContainerView, chosen by an int type
 * in the launch intent. launch writes the type and an optional original password into a Bundle.
 * main reads the type, using TYPE_OPEN_SET when it is absent, and replaces the container with the
 * matching fragment. After the transaction the activity registers on the default EventBus and
 * finishes on EVENT_CHILD_MODEL_CHANGE, and onDestroy unregisters it.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle

import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.databinding.ActivityChildModelPwdBinding
import pw.z.evnoren.ui.fragment.child.ChildModelCloseConfirmPwdFragment
import pw.z.evnoren.ui.fragment.child.ChildModelOpenConfirmPwdFragment
import pw.z.evnoren.ui.fragment.child.ChildModelOpenSetPwdFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChildModelPwdActivity : BaseActivity<ActivityChildModelPwdBinding>() {

    override fun initViewBinding(): ActivityChildModelPwdBinding =
        ActivityChildModelPwdBinding.inflate(layoutInflater)

    override fun main(bundle: Bundle?) {

        // A value other than 0, 1 or 2 matches no branch, so no fragment is added, but the
        // activity still registers for events below.
        val type = intent.getIntExtra(ARGS_TYPE, TYPE_OPEN_SET)
        // Only the confirm steps receive the original password, and TYPE_OPEN_SET ignores it.
        // commitAllowingStateLoss does not throw once state is saved, but the replace may then be
        // lost.
        when (type) {
            //打开小节点，设置密码
            TYPE_OPEN_SET -> supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerView.id, ChildModelOpenSetPwdFragment())
                .commitAllowingStateLoss()

            //打开小节点，确认密码
            TYPE_OPEN_CONFIRM -> supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainerView.id,
                    ChildModelOpenConfirmPwdFragment.newInstance(intent.getStringExtra(ARGS_ORIGINAL_PWD))
                )
                .commitAllowingStateLoss()

            //关闭小节点，确认密码.
            TYPE_CLOSE_CONFIRM -> supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainerView.id,
                    ChildModelCloseConfirmPwdFragment.newInstance(intent.getStringExtra(ARGS_ORIGINAL_PWD))
                )
                .commitAllowingStateLoss()
        }

        // Paired with the EventBus.unregister(this) call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only EVENT_CHILD_MODEL_CHANGE finishes this activity; ChildModelActivity finishes on the
     * same event, so one post closes both screens when both are registered.
     */
    @Subscribe
    fun onEvent(busEvent: BusEvent) {
        if (busEvent.type == BusEventType.EVENT_CHILD_MODEL_CHANGE) {
            finish()
        }
    }

    /**
     * The TYPE_ values are passed as type to launch and matched in main. The ARGS_ keys are
     * private, so only launch writes these extras.
     */
    companion object {

        /**
         * 打开小节点，设置密码
         */
        const val TYPE_OPEN_SET = 0

        /**
         * 打开小节点，确认密码
         */
        const val TYPE_OPEN_CONFIRM = 1

        /**
         * 关闭小节点，确认密码.
         */
        const val TYPE_CLOSE_CONFIRM = 2


        /**@link TYPE_OPEN_SET;@link TYPE_OPEN_CONFIRM;*/
        private const val ARGS_TYPE = "args_type"

        /** 原始的pwd */
        private const val ARGS_ORIGINAL_PWD = "args_original_pwd"

        /**
         * @param activity
         * @param type @link TYPE_OPEN_SET;@link TYPE_OPEN_CONFIRM;
         */
        fun launch(activity: Context, type: Int, originalPwd: String? = null) {

            // putString accepts null, so a null originalPwd is stored and comes back as null from
            // getStringExtra in main.
            val param = Bundle()
            param.putInt(ARGS_TYPE, type)
            param.putString(ARGS_ORIGINAL_PWD, originalPwd)

            // Takes a Context rather than an Activity; ChildModelActivity passes itself here.
            activity.startActivityFromContext(ChildModelPwdActivity::class.java, param)
        }
    }
}
