/*
 * Signs one user in, has a second registered user follow them over the IM SDK, and then checks the
 * counts on the Me tab. It then follows back from the fans page and reads the follows page's
 * adapter. The IM session switches to the fan and then back, so everything after the follow runs
 * as the signed-in user again.
 */
package pw.z.evnoren.ui.fragment.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.evnoren.ui.FansAndFollowActivity
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** A user who follows me shows among my fans on the Me tab and its fans page, where I follow back; the follows page then lists them. */
@RunWith(AppRunner.Host::class)
class FansAndFollowFragmentTest {
    @Test
    fun aFanShowsWithItsCountAndIsFollowedBack() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, "13800138107")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        AppRunner.settle()
        val me = AccountHelper.getUserId()
        // register gives the new user's id, which is also the id the follows page is expected to
        // list at the end.
        val fan = AppRunner.Host.server.register("13800138108")
        V2TIMManager.getInstance().login(fan, "sig", null)
        V2TIMManager.getFriendshipManager().followUser(listOf(me), null)
        // Logging back in as the app's user restores their IM session before any screen loads the
        // counts.
        V2TIMManager.getInstance().login(me, "sig", null)

        main.findViewById<View>(R.id.tab_me).performClick()
        AppRunner.settle()
        // Before following back, the Me tab should show one fan and no follows.
        assertEquals("1", main.findViewById<TextView>(R.id.fans_tv).text.toString())
        assertEquals("0", main.findViewById<TextView>(R.id.follow_tv).text.toString())

        main.findViewById<View>(R.id.fans_ll).performClick()
        val fans = Robolectric.buildActivity(FansAndFollowActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        AppRunner.settle()
        // Each page fragment gives the follow button of its list's first row. Only the page on
        // screen has a shown button, and single() demands exactly one.
        val row = fans.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view) }
            .mapNotNull { it.getChildAt(0)?.findViewById<TextView>(R.id.follow_state_btn) }.single { it.isShown }
        assertEquals("关注", row.text.toString())
        row.performClick()
        AppRunner.settle()
        // The same view is read again after the click, so the row's text must change in place.
        assertEquals("互相关注", row.text.toString())
        // isFollow picks the follows page out of the fragments, and its adapter data is read
        // directly rather than its views.
        val follows = fans.supportFragmentManager.fragments.filterIsInstance<FansAndFollowFragment>().single { it.isFollow }
        assertEquals(listOf(fan), follows.adapter.getAllData().map { it.userId }) // the follows page lists the one followed back
    }
}
