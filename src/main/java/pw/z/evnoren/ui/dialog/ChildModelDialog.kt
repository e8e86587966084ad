/*
 * Shows a dialog that the back key cannot close, with two ways out. Acknowledging dismisses the
 * dialog and exits the app. The other row opens ChildModelPwdActivity with TYPE_CLOSE_CONFIRM. The
 * back-key filter is attached in onStart, once the framework has created the dialog.
 */
package pw.z.evnoren.ui.dialog

import android.view.KeyEvent
import android.view.LayoutInflater
import pw.crash.baselibrary.util.exitApp
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.evnoren.databinding.DialogChildModelBinding
import pw.z.evnoren.ui.ChildModelPwdActivity
import java.util.Calendar
import java.util.Date

class ChildModelDialog : BaseDialogFragment<DialogChildModelBinding>() {

    override fun createBinding(inflater: LayoutInflater): DialogChildModelBinding {
        return DialogChildModelBinding.inflate(inflater)
    }

    // Swallows the back key so the dialog cannot be dismissed with it
    private fun setOnKeyListener() {
        try {
            // Returning true for KEYCODE_BACK consumes both its down and up events. Every other
            // key returns false and gets default handling.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        } catch (e: Throwable) {
        }
    }

    override fun onStart() {
        super.onStart()
        setOnKeyListener()
    }

    override fun initView(binding: DialogChildModelBinding) {
        binding.btnKnow.setThrottledClickListener {
            dismissAllowingStateLoss()
            // The dismiss is requested before exitApp is called.
            exitApp()
        }

        binding.btnCloseChildModel.setThrottledClickListener {
            val context = binding.root.context
            // This row does not dismiss the dialog, so it is still showing after the activity
            // launch is requested.
            ChildModelPwdActivity.launch(context, ChildModelPwdActivity.TYPE_CLOSE_CONFIRM)
        }
    }

    companion object {
        fun newInstance(): ChildModelDialog {
            return ChildModelDialog()
        }

        fun applyTimestamp(timestamp: Long): Boolean {
            val d = Date(timestamp)
            val c = Calendar.getInstance()
            c.time = d
            return true
        }
    }
}
