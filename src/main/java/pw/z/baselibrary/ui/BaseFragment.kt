/*
 * Base fragment that builds its ViewBinding via initViewBinding in onCreateView and then hands
 * control to main in onViewCreated, so subclasses can use binding from main onward. A network
 * status listener is attached between onStart and onStop only when canRegisterNetwork returns
 * true. Loading-state calls are forwarded to the host activity when it is a BaseActivity.
 */
package pw.z.baselibrary.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.config.ResourceIds
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import pw.crash.baselibrary.util.startActivityFromActivity

abstract class BaseFragment<T : ViewBinding> : Fragment(), NetworkUtils.OnNetworkStatusChangedListener {
  lateinit var binding: T


  /**
   * With a top view, the status bar becomes transparent and that view is used as its placeholder.
   * Without one, the bar is white and fitsSystemWindows keeps content below it. Dark icons, the
   * white navigation bar and keyboard handling apply in both cases.
   */
  open fun initImmersionBar() {
    val bar = ImmersionBar.with(this, false)
    getTopView()?.let {
      bar.transparentStatusBar()
      bar.statusBarView(it)
    } ?: run {
      bar.statusBarColor(ResourceIds.Color2.white)
      bar.fitsSystemWindows(true)
    }
    bar.statusBarDarkFont(true)
    bar.navigationBarColor(ResourceIds.Color2.white)
    bar.navigationBarDarkIcon(true)
    bar.keyboardEnable(true, 48)
    bar.init()
  }

  open fun getTopView(): View? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = initViewBinding()
    return binding.root
  }

  open fun canRegisterNetwork(): Boolean {
    return false
  }

  @SuppressLint("MissingPermission")
  override fun onStart() {
    super.onStart()
    // Errors from registering are swallowed by runCatching. onStop repeats the same
    // canRegisterNetwork check before unregistering.
    kotlin.runCatching {
      if (canRegisterNetwork()) {
        NetworkUtils.registerNetworkStatusChangedListener(this)
      }
    }
  }

  override fun onStop() {
    super.onStop()
    kotlin.runCatching {
      if (canRegisterNetwork()) {
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
      }
    }
  }

  override fun onConnected(networkType: NetworkUtils.NetworkType?) {

    //监听网络断开或刷新
  }

  override fun onDisconnected() {
    //监听网络断开或刷新
  }

  fun launchActivity(cls: Class<*>, bundle: Bundle? = null) {
    activity?.startActivityFromActivity(cls, bundle)
  }

  fun finish() {
    activity?.finish()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.main(view, savedInstanceState)
  }

  abstract fun initViewBinding(): T

  abstract fun main(view: View, savedInstanceState: Bundle?)

  open fun isLoading(): Boolean {
    // Returns false when the host is not a BaseActivity. In that case showLoading and hideLoading
    // do nothing and return their outcome as a Result.
    return (activity as? BaseActivity<*>)?.isLoading() ?: false
  }

  open fun showLoading(useDefaultLoading: Boolean = true, canManuallyCancel: Boolean = false) =
    runCatching {
      (activity as? BaseActivity<*>)?.showLoading(useDefaultLoading, canManuallyCancel)
    }

  open fun hideLoading() = runCatching {
    (activity as? BaseActivity<*>)?.hideLoading()
  }
}
