/*
 * Shows a full-width tips dialog whose confirm button only dismisses it. The view binding is built
 * in onCreate, which Dialog runs on the first show(), so setMessage and setMessages only work once
 * the dialog has been shown, which the companion show() allows by returning the dialog already
 * showing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import pw.crash.baselibrary.util.setBulletList
import pw.z.common.AppResources
import pw.z.common.databinding.DialogCommonTipsBinding

class CommonTipsDialog(
    context: Context,
    themeResId: Int = AppResources.StyleIds.CommonTipsDialogStyle,
) : Dialog(context, themeResId) {
    /**
     * Stays null until onCreate has run, and the setters below silently do nothing while it is
     * null.
     */
    private var binding: DialogCommonTipsBinding? = null

    companion object {
        const val TAG = "CommonTipsDialog"

        fun show(context: Context): CommonTipsDialog {
            val dialog = CommonTipsDialog(context)
            dialog.show()
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogBinding = DialogCommonTipsBinding.inflate(layoutInflater)
        binding = dialogBinding
        setContentView(dialogBinding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    fun setMessage(message: String) {
        binding?.tvTipsMsg?.text = message
    }

    fun setMessages(vararg messages: String) {
        // The vararg strings are spread into a new array before being handed to setBulletList.
        binding?.tvTipsMsg?.setBulletList(arrayOf(*messages))
    }
}
