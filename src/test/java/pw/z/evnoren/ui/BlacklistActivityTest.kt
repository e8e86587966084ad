/*
 * Builds a blacklist through the IM friendship manager, opens the blacklist page and removes one
 * entry from it. Two users are registered and blocked by a third who signs in. The page must show
 * both, and one click on the first row's remove button must drop both the row and the IM blacklist
 * entry.
 */
package pw.z.evnoren.ui

import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pw.z.evnoren.R
import run.AppRunner

/** The blacklist page lists the users the signed-in user blocked, and removes one from the IM blacklist. */
@RunWith(AppRunner.Host::class)
class BlacklistActivityTest {
    @Test
    fun listsBlockedUsersAndRemovesOne() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        // register returns the new user's id, so blocked holds the two ids passed to the blacklist
        // call.
        val blocked = listOf("13800138061", "13800138062").map { AppRunner.Host.server.register(it) }
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138063")
        // Passed a null callback, so the result is only seen after settling.
        V2TIMManager.getFriendshipManager().addToBlackList(blocked, null)
        AppRunner.settle()

        val page = Robolectric.buildActivity(BlacklistActivity::class.java).setup().get()
        AppRunner.settle()
        val list = page.findViewById<RecyclerView>(R.id.rv_black_list)
        assertEquals(2, list.adapter!!.itemCount)
        // The first row's remove button; the row count and the IM blacklist must both fall from 2
        // to 1.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_black_remove).performClick()
        AppRunner.settle()
        assertEquals(1, list.adapter!!.itemCount)
        // Starts at -1, so if onError runs or no callback comes, the assertion below fails instead
        // of matching.
        var left = -1
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(t: List<V2TIMFriendInfo>) { left = t.size }
            override fun onError(code: Int, desc: String?) {}
        })
        AppRunner.settle()
        assertEquals(1, left)
    }
}
