package pw.crash.baselibrary.util

import android.content.Context
import android.graphics.Color
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import h4.c_2
import app.config.ResourceIds

class EnterRoomLoadingPop(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId() = ResourceIds.Layout.base_fullscreen_common_loading

    /**
     * Uses the fade-in below in place of the library's default popup animation.
     */
    override fun getPopupAnimator(): c_2? {
        return LoadingAnimator(popupContentView, animationDuration)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(ResourceIds.Id.loading_popup_root).apply {
            setBackgroundColor(Color.parseColor("#26124E"))
        }
    }

    class LoadingAnimator(targetView: View?, duration: Int) : c_2(targetView, duration) {

        override fun b() {
            // Fades to full opacity. withLayer draws through a hardware layer only while the
            // animation runs.
            val animate = c_4.animate()
            animate.alpha(1F)
                .setDuration(d_4.toLong())
                .withLayer()
                .start()
        }

        override fun d() {
            // Leaves the view fully transparent, and b() fades it back to 1.
            c_4.alpha = 0F
        }

        override fun a() {
        }

    }

}
