package pw.z.evnoren.ui

import android.view.View
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.evnoren.ui.dialog.ProfileMoreDialog
import run.AppRunner

/** A profile's menu: follow and block the user through the IM SDK, and report them in the report centre. */
@RunWith(AppRunner.Host::class)
class ProfileMoreDialogTest {
    @Test
    fun followsBlocksAndOpensTheReportCentre() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val other = AppRunner.Host.server.register("13800138081")
        val host = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRunner.logIn(host.window.decorView, "13800138082")
        fun menu(): View {
            val dialog = ProfileMoreDialog.newInstance(other, "用户8081")
            dialog.show(host.supportFragmentManager, "more")
            AppRunner.settle()
            return dialog.dialog!!.window!!.decorView
        }
        menu().findViewById<View>(R.id.tv_follow_state).performClick()
        AppRunner.settle()
        menu().findViewById<View>(R.id.tv_black_state).performClick()
        AppRunner.settle()
        var blocked = listOf<String>()
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(t: List<V2TIMFriendInfo>) { blocked = t.map { it.userID } }
            override fun onError(code: Int, desc: String?) {}
        })
        AppRunner.settle()
        assertEquals(listOf(other), blocked)
        val root = menu()
        assertEquals(host.getString(R.string.profile_cancel_follow), root.findViewById<android.widget.TextView>(R.id.tv_follow_state).text)
        assertEquals(host.getString(R.string.profile_delete_from_black), root.findViewById<android.widget.TextView>(R.id.tv_black_state).text)

        root.findViewById<View>(R.id.tv_report).performClick()
        AppRunner.settle()
        assertEquals(ReportCenterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
