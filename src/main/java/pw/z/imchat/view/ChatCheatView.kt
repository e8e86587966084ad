/*
 * Shows a banner that runs a fraud check on the current user each time it is attached to a window,
 * and opens a real-name authentication dialog if the user is flagged. The check runs in the
 * lifecycle scope of the view tree's owner. The close icon only hides the banner and does not stop
 * a check already running.
 */
package pw.z.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.launch
import api.ChatApiHolder
import app.web.UserSession
import pw.crash.baselibrary.util.logInfo
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.common.feature.auth.dialog.ChatRealAuthDialog
import pw.z.imchat.bean.request.FraudCheckRequest
import pw.z.imchat.databinding.ItemChatCheatBinding

class ChatCheatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout to this frame. The first access happens in init, so the
     * children exist from construction.
     */
    private val binding by lazy {
        ItemChatCheatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.ivClose.setOnClickListener { visibility = View.GONE }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logInfo("ChatCheatView", "onAttachedToWindow:${this.findViewTreeLifecycleOwner()?.lifecycleScope}")
        // If no lifecycle owner is found in the view tree, no request is made. The job follows the
        // owner's lifecycle rather than this view's, so detaching does not cancel it, and each
        // re-attach starts another check.
        this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val result = safeApiCall {
                ChatApiHolder.api
                    .checkFraud(FraudCheckRequest(UserSession.userId))
            }
            // Failed or non-success results, and unflagged users, end silently with nothing shown.
            if (result is NetResult.Success) {
                val fraudCheckResponse = result.data
                // A flagged user is asked for real-name authentication
                if (fraudCheckResponse.isFraud == 1){
                    // The dialog is hosted by whichever activity is on top, which need not be the
                    // one holding this view; if that activity is not a FragmentActivity, nothing
                    // is shown.
                    val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return@launch
                    ChatRealAuthDialog.show(activity.supportFragmentManager,fraudCheckResponse.realName,fraudCheckResponse.identityNumber)
                }
            }
        }
    }
}
