/*
 * Shows a full-screen loading popup built from a shared layout, and gives its root a fixed
 * background color on creation. Its custom animator fades the content in from fully transparent
 * over the popup's animation duration, while dismissing runs no animation.
 */
package pw.crash.baselibrary.util

import android.content.Context
import android.graphics.Color
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.animator.PopupAnimator
import app.config.ResourceIds

class EnterRoomLoadingPop(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId() = ResourceIds.Layout.base_fullscreen_common_loading

    override fun getPopupAnimator(): PopupAnimator? {
        return LoadingAnimator(popupContentView, animationDuration)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(ResourceIds.Id.loading_popup_root).apply {
            setBackgroundColor(Color.parseColor("#26124E"))
        }
    }

    class LoadingAnimator(targetView: View?, duration: Int) : PopupAnimator(targetView, duration) {

        override fun animateShow() {
            // targetView and animationDuration come from PopupAnimator; withLayer() renders the
            // fade through a hardware layer while it runs.
            val animate = targetView.animate()
            animate.alpha(1F)
                .setDuration(animationDuration.toLong())
                .withLayer()
                .start()
        }

        override fun initAnimator() {
            // Leaves the view fully transparent, and animateShow() fades it back to 1.
            targetView.alpha = 0F
        }

        override fun animateDismiss() {
        }

    }

}
