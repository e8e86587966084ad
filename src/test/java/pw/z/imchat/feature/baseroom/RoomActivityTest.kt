package pw.z.imchat.feature.baseroom

import android.Manifest
import android.view.View
import com.petterp.floatingx.FloatingX
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pw.imchat.Resources2
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.imchat.util.RoomManager
import run.AppRunner
import java.net.HttpURLConnection
import java.net.URL

/** A voice room from the start: entering, folding into the floating mini-room and back, and its mic applications. */
@RunWith(AppRunner.Host::class)
class RoomActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>

    /** Signs the app's user in (the main screen on top) and gives their user id. */
    private fun signIn(phone: String): String {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRunner.settle()
        AppRunner.logIn(login.window.decorView, phone)
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        AppRunner.settle()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return AppRunner.Host.server.register(phone)
    }

    /** Another user, on another device: a room engine of their own and a token for the backend. */
    private fun other(phone: String): Pair<String, TUIRoomEngine> {
        val id = AppRunner.Host.server.register(phone)
        AppRunner.Host.server.tokens["token-$id"] = id
        return id to TUIRoomEngine.createInstance(id)
    }

    private fun call(userId: String, path: String, json: String): String {
        val c = URL(AppRunner.Host.server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", "token-$userId")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    private fun createRoom(owner: TUIRoomEngine, roomId: String) =
        owner.createRoom(TUIRoomDefine.RoomInfo().apply { this.roomId = roomId; name = "Room $roomId" }, null)

    /** Joins the room as a room list does; the room screen the app opens, started. */
    private fun enter(roomId: String): ActivityController<RoomActivity> {
        RoomManager.joinRoom(roomId)
        AppRunner.settle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RoomActivity::class.java.name, intent.component!!.className)
        main.pause()
        val room = Robolectric.buildActivity(RoomActivity::class.java, intent).setup()
        main.stop()
        AppRunner.settle()
        return room
    }

    /** A finished screen is destroyed and the main screen comes back, as Android does. */
    private fun close(screen: ActivityController<RoomActivity>) {
        assertTrue(screen.get().isFinishing)
        screen.pause()
        main.restart().start().resume()
        screen.stop().destroy()
        AppRunner.settle()
    }

    @Test
    fun entersFoldsIntoTheMiniRoomComesBackAndLeaves() {
        val me = signIn("13800138301")
        val (_, owner) = other("13800138302")
        createRoom(owner, "r301")
        val screen = enter("r301")
        val room = screen.get()
        assertEquals("Room r301", room.binding.roomName.text.toString())
        assertTrue(TUIRoomEngine.getRoomMembers("r301").any { it.localUser.userId == me })

        room.binding.roomExitIv.performClick()
        AppRunner.settle()
        clickInPopup(room, Resources2.Id.top_action_foldup)
        close(screen)
        assertTrue(FloatingX.control("fold_up_room_info")!!.isShow())
        assertTrue(TUIRoomEngine.getRoomMembers("r301").any { it.localUser.userId == me })

        RoomManager.joinRoom("r301") // the same room: the mini-room opens it again
        AppRunner.settle()
        val again = shadowOf(app).nextStartedActivity
        assertTrue(again.getBooleanExtra("is_re_enter", false))
        main.pause()
        val backScreen = Robolectric.buildActivity(RoomActivity::class.java, again).setup()
        main.stop()
        val back = backScreen.get()
        AppRunner.settle()
        assertFalse(FloatingX.control("fold_up_room_info")?.isShow() == true)

        back.binding.roomExitIv.performClick()
        AppRunner.settle()
        clickInPopup(back, Resources2.Id.top_action_close)
        close(backScreen)
        assertFalse(TUIRoomEngine.getRoomMembers("r301").any { it.localUser.userId == me })
    }

    private fun clickInPopup(activity: RoomActivity, id: Int) {
        activity.window.decorView.findViewById<View>(id).performClick()
        AppRunner.settle()
    }
}
