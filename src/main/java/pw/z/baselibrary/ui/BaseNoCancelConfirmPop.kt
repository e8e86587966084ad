/*
 * Centered popup with an optional title, a content text and a single confirm button, with no
 * cancel option. The title view is hidden when title is empty. A tap on confirm runs confirmAction
 * and then dismisses the popup, and the throttled listener limits repeated taps.
 */
package pw.z.baselibrary.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.config.ResourceIds
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import pw.crash.baselibrary.util.setThrottledClickListener

@SuppressLint("ViewConstructor")
class BaseNoCancelConfirmPop(
  val ctx: Context,
  val title: String,
  val content: String,
  val confirmAction: () -> Unit
) : CenterPopupView(ctx) {
  
  override fun getImplLayoutId(): Int {
    return ResourceIds.Layout.base_nocancel_confirm_pop
  }
  
  /**
   * Lets the popup grow as wide as the screen.
   */
  override fun getMaxWidth(): Int {
    return ScreenUtils.getScreenWidth()
  }
  
  override fun onCreate() {
    super.onCreate()
    val title_tv = findViewById<TextView>(ResourceIds.Id.title_tv)
    if (title.isEmpty()) {
      title_tv.visibility = View.GONE
    } else {
      title_tv.visibility = View.VISIBLE
      title_tv.text = title
    }
    val content_tv = findViewById<TextView>(ResourceIds.Id.content_tv)
    content_tv.text = content
    val confirm_btn = findViewById<View>(ResourceIds.Id.confirm_btn)
    confirm_btn.setThrottledClickListener {
      confirmAction()
      dismiss()
    }
  }
}
