// Stand-in for FloatingX (floating-window library, not served on Maven Central): a floating view that is shown over the activity on top and
// follows each activity the app resumes, until it is cancelled.
package com.petterp.floatingx.imp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.helper.FxAppHelper

class FxAppControl(private val helper: FxAppHelper) : FxScopeControl(helper, null), Application.ActivityLifecycleCallbacks {
    private var shown = false

    override fun show() {
        if (!shown) helper.context?.registerActivityLifecycleCallbacks(this)
        shown = true
        ActivityUtils.getTopActivity()?.let { attachTo(content(it)) }
    }

    override fun cancel() {
        if (shown) helper.context?.unregisterActivityLifecycleCallbacks(this)
        shown = false
        super.cancel()
        FloatingX.remove(helper.fxTag, this)
    }

    private fun content(activity: Activity): ViewGroup = activity.findViewById(android.R.id.content)

    override fun onActivityResumed(activity: Activity) {
        if (shown) attachTo(content(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        val view = container ?: return
        if (view.parent === content(activity)) (view.parent as ViewGroup).removeView(view)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
