/*
 * Base for bottom-sheet dialogs whose content comes from a ViewBinding that the subclass supplies.
 * onCreateDialog builds a BottomSheetDialog with getDialogStyle() and sizes and positions its
 * window from the overridable gravity, width, height and animation hooks. It then inflates the
 * binding, sets its root as the content and calls initView. The binding is kept until
 * onDestroyView, the show overloads attach the fragment through a transaction that tolerates state
 * loss, and dismiss() runs an optional callback afterwards.
 */
package pw.z.baselibrary.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.config.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.ActivityUtils

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; read through binding, which throws
     * NullPointerException outside that span.
     */
    private var _binding: VB? = null
    var dismissAction: (() -> Unit)? = null

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initView(binding: VB)

    @StyleRes
    open fun getDialogStyle(): Int {
        return ResourceIds.Style.MyBottomSheetDialogsStyle
    }

    @StyleRes
    open fun getWindowAnimation(): Int {
        // Zero means no custom animation, so setupWindow leaves the style's own animation in
        // place.
        return 0
    }

    /**
     * @see Gravity
     */
    open val gravity: Int
        get() = Gravity.BOTTOM

    open val windowWidth: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT

    open val windowHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), getDialogStyle())
        dialog.window?.let(::setupWindow)
        val inflater = LayoutInflater.from(requireContext())
        _binding = createBinding(inflater)
        dialog.setContentView(binding.getRoot())

        initView(binding)
        return dialog
    }

    private fun setupWindow(window: Window) {
        if (getWindowAnimation() != 0) {
            window.setWindowAnimations(getWindowAnimation())
        }
        window.setGravity(gravity)
        val p = window.attributes
        p.width = windowWidth
        p.height = windowHeight
        // Reassigning the attributes is what makes the window apply the new size; with the
        // defaults the sheet spans the full width, wraps its content height and sits at the
        // bottom.
        window.attributes = p
    }

    override fun onStart() {
        super.onStart()
        initImmersionBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    val binding: VB
        get() = _binding!!


    /**
     * Returns a Result; when the host is not a BaseActivity nothing is shown and the Result holds
     * null, and any thrown error is kept in the Result instead of propagating.
     */
    open fun showLoading(
        cancelable: Boolean = true,
        transparentBackground: Boolean = false
    ) = runCatching {
        ((activity as? BaseActivity<*>)?.showLoading(cancelable, transparentBackground))
    }

    open fun hideLoading() = runCatching { ((activity as? BaseActivity<*>)?.hideLoading()) }

    open fun isLoading(): Boolean {
        return (activity as? BaseActivity<*>)?.isLoading() ?: false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            // This return leaves show() itself, since runCatching is inline. Removing this
            // instance first keeps a repeated show from adding an already-added fragment, and the
            // add is committed allowing state loss; any exception is only printed.
            if (manager.isDestroyed) return
            manager.beginTransaction().remove(this).commit()
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun show(activity: FragmentActivity) {
        if (!ActivityUtils.isActivityAlive(activity)) return
        show(activity.supportFragmentManager, "")
    }

    fun show(fragment: Fragment) {
        if (!ActivityUtils.isActivityAlive(fragment.requireActivity())) return
        show(fragment.childFragmentManager, "")
    }

    fun show(manager: FragmentManager) {
        show(manager, "")
    }

    fun setDismissCallback(action: () -> Unit) {
        dismissAction = action
    }

    override fun dismiss() {
        super.dismiss()
        dismissAction?.invoke()
    }

    fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            transparentStatusBar()
            fullScreen(false)
            navigationBarColor(ResourceIds.Color2.white)
            navigationBarDarkIcon(true)
            init()
        }
    }
}
