/*
 * Base for full-window dialogs whose content comes from a ViewBinding that the subclass supplies.
 * onCreateDialog builds a plain Dialog with getDialogStyle() and sizes its window from the
 * overridable gravity, width, height and animation hooks. onCreateView inflates the binding again,
 * and onViewCreated hands it to initView. Each onStart reapplies the system-bar styling and the
 * back-key handling, both dismiss paths run an optional callback, and the show overloads attach
 * the fragment through a transaction that tolerates state loss.
 */
package pw.z.baselibrary.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.ActivityUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import app.config.ResourceIds

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    var dismissAction: (() -> Unit)? = null

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initView(binding: VB)

    @StyleRes
    open fun getDialogStyle(): Int {
        return ResourceIds.Style.DimDialogFragment
    }

    @StyleRes
    open fun getWindowAnimation(): Int {
        return ResourceIds.Style.DialogFragmentAnimation
    }

    /**
     * @see Gravity
     */
    open fun getGravity(): Int = Gravity.CENTER

    open fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * The binding made here is replaced in onCreateView, so later binding calls return the
     * one whose root the fragment returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getDialogStyle())
        val inflater = LayoutInflater.from(requireContext())
        _binding = createBinding(inflater)
        dialog.setContentView(binding.getRoot())
        // Without a window the dialog is returned with none of the gravity, size or animation
        // settings.
        val window = dialog.window ?: return dialog
        setupWindow(window)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so initView receives the binding whose root is the fragment
        // view.
        initView(binding)
    }

    private fun setupWindow(window: Window) {
        window.setWindowAnimations(getWindowAnimation())
        window.setGravity(getGravity())
        val p = window.attributes
        p.width = getWindowWidth()
        p.height = getWindowHeight()
        window.attributes = p
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setRootClickDismiss(container: View?) = runCatching {
        container?.setOnTouchListener { view, motionEvent -> true }
        binding.root.setThrottledClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        initImmersionBar()
        setOnKeyListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    val binding: VB
        get() = _binding!!

    open fun showLoading(
        cancelable: Boolean = true
    ) = runCatching {
        ((activity as? BaseActivity<*>)?.showLoading(cancelable))
    }

    open fun hideLoading() = runCatching { ((activity as? BaseActivity<*>)?.hideLoading()) }

    /**
     * True by default, so the back key is consumed and the dialog stays open; return false to let
     * back close it.
     */
    open fun eatBackPressed(): Boolean {
        return true
    }

    private fun setOnKeyListener() = runCatching {
        // Answers for both key-down and key-up of back, since the event action is not checked;
        // other keys fall through unconsumed.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) eatBackPressed() else false
        }
    }

    open fun isLoading(): Boolean {
        return (activity as? BaseActivity<*>)?.isLoading() ?: false
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    fun show(manager: FragmentManager) {
        show(manager, "")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            // Returns from show() at once when the manager is destroyed. Removing this instance
            // before re-adding keeps a repeated show from adding an already-added fragment; the
            // add commits allowing state loss, and exceptions are only printed.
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
        // Attaches to the fragment's child manager with an empty tag once the host activity is
        // alive.
        if (!ActivityUtils.isActivityAlive(fragment.activity)) return
        show(fragment.childFragmentManager, "")
    }

    fun setDismissCallback(action: () -> Unit) {
        dismissAction = action
    }

    /**
     * Both dismiss paths run dismissAction after the superclass has dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        dismissAction?.invoke()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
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
