/*
 * Base activity that builds a view binding, sets it as the content view and styles the status and
 * navigation bars. It then hands control to the subclass's main, and after that can listen for
 * network changes. On a down touch outside the focused EditText, it hides the keyboard, clears
 * focus and calls a hook. It tracks one loading popup at a time, replaces any popup already shown
 * and dismisses it on destroy. Subclasses supply the binding and main, and may override the bar
 * color, the top view and network registration.
 */
package pw.z.baselibrary.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.XPopup
import pw.crash.baselibrary.util.EnterRoomLoadingPop
import app.config.R

abstract class BaseActivity<T : ViewBinding> : BaseInAppMessageActivity(), NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * The single tracked loading popup. It is null when none is tracked and is reset by
     * hideLoading.
     */
    private var loadingPopupView: BasePopupView? = null

    /**
     * Assigned in onCreate from initViewBinding, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /** 点击空白处隐藏键盘 **/
    open fun onClickBlankArea2HideSoftInput() {}

    /***********************************************************************************************
     ********************************************* Main ********************************************
     **********************************************************************************************/

    /******************************************** onCreate *****************************************/

    abstract fun initViewBinding(): T

    /**
     * Runs after the content view and immersion bar are set, and before network registration.
     */
    abstract fun main(savedInstanceState: Bundle?)

    /**
     * Checked at both registration and unregistration, so a changing answer can leave the listener
     * registered.
     */
    open fun canRegisterNetwork() = false

    /******************************************* View して *****************************************/

    open fun getTopView(): View? = null

    /**
     * A color resource id, used for the status bar when there is no top view, or when
     * statusBarView gives null.
     */
    open fun getImmersionBarColor() = R.color.white

    open fun statusBarIsDarkFont() = true

    /***********************************************************************************************
     ********************************************* 方法 ********************************************
     **********************************************************************************************/

    @SuppressLint("MissingPermission")
    private fun registerNetworkStatusChangedListener() {
        // runCatching swallows any exception, so a failed registration is silent.
        runCatching {
            if (canRegisterNetwork()) {
                NetworkUtils.registerNetworkStatusChangedListener(this)
            }
        }
    }

    private fun unregisterNetworkStatusChangedListener() {
        runCatching {
            if (canRegisterNetwork()) {
                NetworkUtils.unregisterNetworkStatusChangedListener(this)
            }
        }
    }

    /**
     * These are empty defaults that subclasses override to react once registered.
     */
    override fun onDisconnected() {}

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {}

    /***********************************************************************************************
     ********************************************* 生命周期 ********************************************
     **********************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before setContentView, so main can already use binding and its
        // views.
        binding = initViewBinding()
        setContentView(binding.root)
        initImmersionBar()
        main(savedInstanceState)
        // Registration comes after main, so network callbacks cannot arrive before the subclass
        // has set up.
        registerNetworkStatusChangedListener()
    }

    override fun onDestroy() {
        // Dismisses any loading popup and drops its reference so it does not outlive the activity.
        super.onDestroy()
        hideLoading()
        unregisterNetworkStatusChangedListener()
    }

    /***********************************************************************************************
     ** ****************************************** 沉浸式状态栏 ******************************************
     ** *********************************************************************************************/

    /**
     * 初始化沉浸式状态栏
     */
    open fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this, false).apply {
            // With a top view, the status bar becomes transparent and that view is passed to
            // statusBarView. Without one, a solid color is used with fitsSystemWindows.
            getTopView()?.let {
                transparentStatusBar()
                if (statusBarView(it) == null) {
                    statusBarColor(getImmersionBarColor())
                    fitsSystemWindows(true)
                }
            } ?: kotlin.run {
                statusBarColor(getImmersionBarColor())
                fitsSystemWindows(true)
            }
            fullScreen(false)
            statusBarDarkFont(statusBarIsDarkFont())
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            keyboardEnable(true)
            // The settings chained above apply only once init is called.
            init()
        }
    }

    /***********************************************************************************************
     ********************************************** 扩展 ********************************************
     **********************************************************************************************/

    /** 触摸事件 **/
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        runCatching {
            // Only ACTION_DOWN is checked, so a gesture can hide the keyboard at most once, at its
            // start.
            if (ev?.action == MotionEvent.ACTION_DOWN) {//获得当前得到焦点的View
                currentFocus?.run {
                    if (isShouldHideKeyboard(this, ev)) {
                        //隐藏键盘
                        KeyboardUtils.hideSoftInput(this@BaseActivity)
                        //失去焦点
                        this.clearFocus()
                        //点击空白处
                        onClickBlankArea2HideSoftInput()
                    }
                }
            }
            return@runCatching
        }
        // The event always reaches super, even if the keyboard check threw, so normal dispatch
        // continues.
        return super.dispatchTouchEvent(ev)
    }

    /** 根据 EditText 所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏 **/
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Returns true only when v is an EditText and the touch lies outside its on-screen bounds.
        // Any other view, or an exception, gives false.
        runCatching {
            if (v is EditText) {
                //得到当前界面的坐标位置
                val leftTop = intArrayOf(0, 0)
                v.getLocationOnScreen(leftTop)
                val x = leftTop[0]
                val y = leftTop[1]
                // Example: an EditText at (100,200) sized 300x50 with a touch at rawX 150, rawY
                // 260 gives 260 > 250, so the touch is outside and the result is true. The
                // comparisons are strict, so a touch exactly on an edge also counts as outside.
                return !(event.rawY > y && event.rawY < y + v.height && event.rawX > x && event.rawX < x + v.width)
            }
            return@runCatching
        }
        return false
    }

    /***********************************************************************************************
     ****************************************** 等待(Loading) ******************************************
     ***********************************************************************************************/

    open fun showLoading(cancelable: Boolean = true, enterRoom: Boolean = false): BasePopupView? {
        runCatching {
            // Dismisses any earlier popup first, so only one is tracked.
            hideLoading()
            loadingPopupView = XPopup.Builder(this)
                .hasNavigationBar(false)
                .hasBlurBg(false)
                .dismissOnTouchOutside(cancelable)
                .dismissOnBackPressed(cancelable)
                .run {
                    // enterRoom selects EnterRoomLoadingPop. Otherwise a LoadingPopupView is built
                    // with 0 as its second argument.
                    if (enterRoom) {
                        hasShadowBg(false)
                        hasStatusBar(false)
                        asCustom(
                            EnterRoomLoadingPop(this@BaseActivity)
                        )
                    } else {
                        hasStatusBar(false)
                        hasShadowBg(false)
                        asCustom(
                            LoadingPopupView(this@BaseActivity, 0)
                        )
                    }
                }
            loadingPopupView?.show()
            return loadingPopupView
        }
        // Reached only if building or showing the popup threw.
        return null
    }

    /**
     * Reports the tracked popup's isShow, or false when none is tracked.
     */
    open fun isLoading() = loadingPopupView?.isShow ?: false

    /**
     * Returns the runCatching Result instead of throwing. If dismiss throws, the reference is not
     * cleared.
     */
    open fun hideLoading() =
        runCatching {
            loadingPopupView?.dismiss()
            loadingPopupView = null
        }

    /****************************************** ViewModelById ****************************************/

    inline fun <reified T : ViewModel> getViewModel(clazz: Class<T>) = ViewModelProvider(this).get(clazz)

}
