package pw.z.baselibrary.ui

import androidx.viewbinding.ViewBinding

/**
 * 懒加载的fragment基类， 考虑了fragment的管理器的各种方法
 */
abstract class BaseLazyFragment<T : ViewBinding> : BaseFragment<T>() {
  // 标记 fragment是否被加载， 避免多次加载数据
  private var isLoaded: Boolean = false

  // 标记用户是否可以看见当前fragment
  private var isVisibleToUser: Boolean = false

  /**
   * isVisibleToUser is taken from the fragment's hidden state on resume and updated in onHiddenChanged,
   * so a fragment that is resumed while not hidden loads here.
   */
  override fun onResume() {
    super.onResume()
    isVisibleToUser = !isHidden
    when {
      isLoaded && isVisibleToUser -> refreshData(true)
      isVisibleToUser -> {
        lazyLoad()
        isLoaded = true
      }
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    isVisibleToUser = !hidden
    when {
      !hidden && isLoaded -> refreshData(refreshHiddenChanged = true)
      // When shown before resume, loading waits for onResume.
      !isLoaded && !hidden && isResumed -> {
        lazyLoad()
        isLoaded = true
      }
    }
  }

  /**
   * 没有加载过就执行的方法
   */
  abstract fun lazyLoad()

  /**
   * 已经显示了并重新获得了焦点
   */
  abstract fun refreshData(refreshRequest: Boolean = false, refreshHiddenChanged: Boolean = false)

  /**
   * 数据已经加载过了
   */
  fun isFragmentLoaded(): Boolean {
    return isLoaded
  }

}
