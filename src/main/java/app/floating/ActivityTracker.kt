/*
 * Remembers the most recently created or resumed activity without keeping it alive. Once
 * registered as lifecycle callbacks, the created, post-created and resumed hooks feed
 * updateCurrentActivity. Callers read the activity back through getCurrentActivity, which returns
 * null after the activity has been garbage collected.
 */
package app.floating

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Shared by every tracker instance, and nothing clears it on pause or destroy.
         */
        private var currentActivityRef: WeakReference<Activity>? = null

        fun getCurrentActivity(): Activity? = currentActivityRef?.get()

        fun updateCurrentActivity(activity: Activity?) {
            // Null is ignored and the same activity is not wrapped again, so onActivityCreated
            // followed by onActivityPostCreated for one activity creates a single WeakReference.
            if (activity != null && currentActivityRef?.get() !== activity) {
                currentActivityRef = WeakReference(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateCurrentActivity(activity)
    }
}
