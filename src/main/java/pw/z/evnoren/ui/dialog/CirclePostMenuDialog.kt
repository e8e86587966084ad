/*
 * Shows a bottom-sheet menu for a post with a report row and a not-see row. Each row forwards to
 * an optional callback and then dismisses. newInstance packs the caller's page code into the
 * fragment arguments, while the callbacks are plain fields that the caller sets after
 * construction.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.databinding.DialogCirclePostMenuBinding

class CirclePostMenuDialog : BaseBottomDialogFragment<DialogCirclePostMenuBinding>() {

    var onNotSeeClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater) = DialogCirclePostMenuBinding.inflate(inflater)

    override fun initView(binding: DialogCirclePostMenuBinding) {
        setRootClickDismiss(binding.parentDialog)


        binding.tvNotSee.visibility = View.GONE
        binding.tvNotSee.setThrottledClickListener {
            onNotSeeClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvReport.setThrottledClickListener {
            onReportClick?.invoke()
            dismissAllowingStateLoss()
        }
        // Cancel only dismisses and calls no callback.
        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        private const val ARGS_FROM_PAGE = "args_from_page"

        /**
         * The arguments bundle is restored when the system recreates the fragment, so fromPage is
         * kept even when the callback fields come back null.
         */
        fun newInstance(fromPage: Int): CirclePostMenuDialog {

            val dialog = CirclePostMenuDialog()
            val bundle = Bundle()
            bundle.putInt(ARGS_FROM_PAGE, fromPage)
            dialog.arguments = bundle
            return dialog
        }
    }
}
