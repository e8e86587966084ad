/*
 * Opens another user's profile page with that user's id in the argument_user_id extra and checks
 * the user's info, gift wall and posts. The page's more menu (ProfileMoreDialog) then follows the
 * user, blocks them and opens the report centre, and each menu step is read on a newly shown
 * dialog. The block is checked against the IM SDK's blacklist. A second test opens the profile
 * page as a visitor and then acts as the visited user to read the visitor count. A third test
 * signs a companion in through the settle-in view model and checks the skills tab and the empty
 * reviews tab.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pw.z.evnoren.R
import pw.z.evnoren.bean.request.SettledApplyRequest
import pw.z.evnoren.ui.dialog.ProfileMoreDialog
import pw.z.evnoren.vm.SettleInViewModel
import run.AppRunner

/** Another user's profile page shows their info, gift wall and posts; its menu follows and blocks the user through
 * the IM SDK and opens the report centre; the page counts as a visit, and one's own offers no follow. A companion's
 * profile shows the skills and reviews tabs. */
@RunWith(AppRunner.Host::class)
class ProfileMoreDialogTest {
    @Test
    fun profileShowsTheUserAndItsMenuFollowsBlocksAndReports() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val other = AppRunner.Host.server.register("13800138081")
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138082")
        // ProfileActivity takes the user to show from the argument_user_id extra; the id here is
        // the one register returned.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("argument_user_id", other)
        val host = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        AppRunner.settle()
        val page = host.window.decorView
        // A freshly registered user shows a default nickname that ends in the phone's last four
        // digits, 8081 here, and the default signature string.
        assertEquals("用户8081", page.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals(host.getString(R.string.user_def_signature), page.findViewById<TextView>(R.id.tv_introduced).text.toString())
        assertTrue(page.findViewById<View>(R.id.tv_gift_wall).isShown)
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rv_post).adapter!!.itemCount) // the "no posts" row

        page.findViewById<View>(R.id.iv_more).performClick()
        AppRunner.settle()
        // Each call searches the fragment list for the last ProfileMoreDialog, so after a new show
        // it returns the new instance's window and not an earlier one.
        fun menu(): View = (host.supportFragmentManager.fragments.last { it is ProfileMoreDialog } as DialogFragment)
            .dialog!!.window!!.decorView
        menu().findViewById<View>(R.id.tv_follow_state).performClick()
        AppRunner.settle()
        // A new menu is shown directly through newInstance with the same id and nickname, so the
        // block button is pressed on a fresh dialog after the follow.
        ProfileMoreDialog.newInstance(other, "用户8081").show(host.supportFragmentManager, "more")
        AppRunner.settle()
        menu().findViewById<View>(R.id.tv_black_state).performClick()
        AppRunner.settle()
        var blocked = listOf<String>()
        // getBlackList answers through its callback, and settle runs before the ids are compared;
        // the only blocked id must be the visited user.
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(t: List<V2TIMFriendInfo>) { blocked = t.map { it.userID } }
            override fun onError(code: Int, desc: String?) {}
        })
        AppRunner.settle()
        assertEquals(listOf(other), blocked)
        // A third menu reads both states back: the follow label now offers to cancel the follow,
        // and the block label offers removal from the blacklist.
        ProfileMoreDialog.newInstance(other, "用户8081").show(host.supportFragmentManager, "more")
        AppRunner.settle()
        val root = menu()
        assertEquals(host.getString(R.string.profile_cancel_follow), root.findViewById<TextView>(R.id.tv_follow_state).text)
        assertEquals(host.getString(R.string.profile_delete_from_black), root.findViewById<TextView>(R.id.tv_black_state).text)

        root.findViewById<View>(R.id.tv_report).performClick()
        AppRunner.settle()
        // The report entry's start is read from the application's record of started activities,
        // not from the host's.
        assertEquals(ReportCenterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun ownProfileOffersNoFollowAndAVisitCountsOnTheVisitedMeTab() {
        // visited serves as the profile's user id and, later, as the account actAs switches to.
        val visited = AppRunner.newUser()
        val main = AppRunner.signInToMain("13800138084").get()
        // Builds a new profile page for the given id on every call and returns its follow button.
        fun followButton(userId: String): TextView {
            val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("argument_user_id", userId)
            val page = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
            AppRunner.settle()
            return page.findViewById(R.id.tv_follow_state)
        }
        // One's own profile, found through the id the server maps the signed-in phone to, hides
        // the follow button; another user's profile offers to add the follow.
        assertFalse(followButton(AppRunner.Host.server.phones["13800138084"]!!).isShown)
        assertEquals(main.getString(R.string.profile_add_follow), followButton(visited).text.toString())
        // After actAs(visited), the me tab of the main screen that is still open shows 1 visitor:
        // the single opening of visited's profile just above.
        AppRunner.actAs(visited)
        main.findViewById<View>(R.id.tab_me).performClick()
        AppRunner.settle()
        assertEquals("1", main.findViewById<TextView>(R.id.visitor_tv).text.toString())
    }

    @Test
    fun aCompanionsProfileOpensOnTheSkillsTab() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138083")
        // The settle-in application is submitted through the view model directly, not through its
        // page; the profile below expects this to give the account a skills tab.
        SettleInViewModel().settledApply(SettledApplyRequest("1", listOf("cos/a.png"), "cos/v.m4a", "", "", "王者段位，擅长打野中单，带你上分", 8,
                mapOf("rank" to "king", "position" to "jungle"), "technology"), false)
        AppRunner.settle()
        val companion = AppRunner.Host.server.phones["13800138083"]
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("argument_user_id", companion)
        val host = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val page = host.window.decorView
        AppRunner.settle()
        assertTrue(page.findViewById<View>(R.id.tv_tab_accompany).isShown)
        // The skills list has one row, from the single application above.
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)

        // The reviews tab: a page of none (nothing in the app writes a review), shown as the empty text, no error toast.
        val toasts = ShadowToast.shownToastCount()
        page.findViewById<View>(R.id.tv_tab_evaluation).performClick()
        AppRunner.settle()
        // The reviews fragment is found by its evaluation tag in the activity's fragment manager
        // once the tab click has settled.
        val empty = host.supportFragmentManager.findFragmentByTag("evaluation")!!.requireView().findViewById<View>(R.id.layout_empty)
        assertTrue(empty.isShown)
        assertEquals("TA还没有收到评价", empty.findViewById<TextView>(R.id.empty_tv).text.toString())
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}
