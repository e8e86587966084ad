/*
 * Shows a full-width dialog with a title, a message and one confirm button that runs an optional
 * callback and then dismisses. The callback is stored before show(), while the binding only exists
 * after onCreate runs on the first show(). So setTitle, setMessage and setButtonText take effect
 * only when called after showing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import pw.z.common.AppResources
import pw.z.common.databinding.DialogSingleButtonTitleBinding

class SingleButtonTitleDialog(
    context: Context,
    themeResId: Int = AppResources.StyleIds.CommonTipsDialogStyle,
) : Dialog(context, themeResId) {

    private var binding: DialogSingleButtonTitleBinding? = null
    /**
     * Set only by the companion show(), and when it is null, confirm just dismisses.
     */
    private var onConfirmCallback: (() -> Unit)? = null

    companion object {
        const val TAG = "SingleButtonTitleDialog"

        fun show(
            context: Context,
            onConfirmCallback: (() -> Unit)? = null
        ): SingleButtonTitleDialog {
            val dialog = SingleButtonTitleDialog(context)
            dialog.onConfirmCallback = onConfirmCallback
            dialog.show()
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogBinding = DialogSingleButtonTitleBinding.inflate(layoutInflater)
        binding = dialogBinding
        setContentView(dialogBinding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, so while it runs the dialog is still showing.
            onConfirmCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Like the other setters, this is ignored before onCreate because binding is still null.
     */
    fun setTitle(title: String) {
        binding?.tvTipsTitle?.text = title
    }

    fun setMessage(message: String) {
        binding?.tvTipsMsg?.text = message
    }

    fun setButtonText(text: String) {
        binding?.tvConfirm?.text = text
    }
}
