package com.tencent.cloud.tuikit.engine.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The voice and live rooms' four jobs, through the room engine as the app calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class RoomEngineTest {
    private TUIRoomEngine owner, guest;
    private final Recorder ownerSees = new Recorder(), guestSees = new Recorder();
    private final List<String> results = new ArrayList<>();

    /** What a user's observer and callbacks heard, in order. */
    private class Recorder extends TUIRoomObserver implements TUIRoomDefine.RequestCallback, TUIRoomDefine.ActionCallback {
        List<TUIRoomDefine.SeatInfo> seated;
        TUIRoomDefine.Request request;
        TUIRoomDefine.RoomTextMessage text;
        String kickedFrom;
        @Override public void onSeatListChanged(List<TUIRoomDefine.SeatInfo> all, List<TUIRoomDefine.SeatInfo> in, List<TUIRoomDefine.SeatInfo> out) { seated = in; }
        @Override public void onRequestReceived(TUIRoomDefine.Request r) { request = r; }
        @Override public void onReceiveTextMessage(TUIRoomDefine.RoomTextMessage m) { text = m; }
        @Override public void onKickedOutOfRoom(String roomId, TUIRoomDefine.KickedOutOfRoomReason reason, String message) { kickedFrom = roomId + ":" + reason; }
        @Override public void onAccepted(String requestId, String userId) { results.add("accepted by " + userId); }
        @Override public void onRejected(String requestId, String userId, String message) { results.add("rejected"); }
        @Override public void onCancelled(String requestId, String userId) { results.add("cancelled"); }
        @Override public void onTimeout(String requestId, String userId) { results.add("timeout"); }
        @Override public void onError(String requestId, String userId, Error error, String message) { results.add(error.name()); }
        @Override public void onSuccess() { results.add("ok"); }
        @Override public void onError(Error error, String message) { results.add(error.name()); }
    }

    @Before
    public void enterRoom() {
        TUIRoomEngine.login(RuntimeEnvironment.getApplication(), 1, "owner", "sig", ownerSees);
        owner = TUIRoomEngine.sharedInstance();
        guest = TUIRoomEngine.createInstance("guest");
        owner.addObserver(ownerSees);
        guest.addObserver(guestSees);
    }

    @After
    public void endRoom() {
        owner.destroyRoom(null);
        TUIRoomEngine.destroyInstance(guest);
        TUIRoomEngine.logout(null);
    }

    private void bothEnter(TUIRoomDefine.SeatMode mode) {
        TUIRoomDefine.RoomInfo info = new TUIRoomDefine.RoomInfo();
        info.roomId = "room-" + mode;
        info.seatMode = mode;
        owner.createRoom(info, null);
        owner.enterRoom(info.roomId, TUIRoomDefine.RoomType.LIVE, null);
        guest.enterRoom(info.roomId, TUIRoomDefine.RoomType.LIVE, null);
    }

    @Test
    public void seatTakenByOneIsSeenByTheOther() {
        bothEnter(TUIRoomDefine.SeatMode.FREE_TO_TAKE);
        guest.takeSeat(1, 10, guestSees);
        assertEquals("guest", ownerSees.seated.get(0).userId);
        assertEquals(1, ownerSees.seated.get(0).index);
        guest.takeSeat(2, 10, guestSees);
        owner.lockSeatByAdmin(3, lockSeat(), null);
        owner.takeSeat(3, 10, ownerSees);
        assertEquals(List.of("ok", "accepted by guest", "ALREADY_IN_SEAT", "SEAT_LOCKED"), results);
    }

    @Test
    public void takeSeatRequestAcceptedByOwner() {
        bothEnter(TUIRoomDefine.SeatMode.APPLY_TO_TAKE);
        TUIRoomDefine.Request mine = guest.takeSeat(2, 30, guestSees);
        assertNull(ownerSees.seated);
        assertEquals("guest", ownerSees.request.userId);
        assertEquals(mine.requestId, ownerSees.request.requestId);
        owner.responseRemoteRequest(ownerSees.request.requestId, true, ownerSees);
        assertEquals(List.of("ok", "accepted by owner", "ok"), results);
        assertEquals(2, guestSees.seated.get(0).index);
        assertEquals("guest", guestSees.seated.get(0).userId);
    }

    @Test
    public void unansweredRequestTimesOut() {
        bothEnter(TUIRoomDefine.SeatMode.APPLY_TO_TAKE);
        guest.takeSeat(2, 30, guestSees);
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        owner.responseRemoteRequest(ownerSees.request.requestId, true, ownerSees);
        assertEquals(List.of("ok", "timeout", "REQUEST_ID_INVALID"), results);
    }

    @Test
    public void textMessageReachesTheOtherUser() {
        bothEnter(TUIRoomDefine.SeatMode.FREE_TO_TAKE);
        TUIRoomDefine.RoomTextMessage message = new TUIRoomDefine.RoomTextMessage();
        message.textContent = "hello";
        owner.sendTextMessage(message, null);
        assertEquals("hello", guestSees.text.textContent);
        assertEquals("owner", guestSees.text.sender.userId);
        assertNull(ownerSees.text);
        owner.disableSendingMessageByAdmin("guest", true, null);
        guest.sendTextMessage(new TUIRoomDefine.RoomTextMessage(), new TUIRoomDefine.SendTextMessageCallback() {
            @Override public void onSuccess(TUIRoomDefine.RoomTextMessage m) { results.add("sent"); }
            @Override public void onError(Error error, String m) { results.add(error.name()); }
        });
        assertEquals(List.of("ok", "SEND_MESSAGE_DISABLED"), results);
    }

    @Test
    public void kickedUserIsToldAndLeaves() {
        bothEnter(TUIRoomDefine.SeatMode.FREE_TO_TAKE);
        guest.kickRemoteUserOutOfRoom("owner", guestSees);
        owner.kickRemoteUserOutOfRoom("guest", ownerSees);
        assertEquals("room-FREE_TO_TAKE:BY_ADMIN", guestSees.kickedFrom);
        assertNull(guest.getCurrentRoomId());
        assertEquals(List.of("ok", "PERMISSION_DENIED", "ok"), results);
        assertNotNull(owner.getCurrentRoomId());
        assertTrue(TUIRoomEngine.getRoomMembers("room-FREE_TO_TAKE").contains(owner));
        assertEquals(1, TUIRoomEngine.getRoomMembers("room-FREE_TO_TAKE").size());
    }

    private static TUIRoomDefine.SeatLockParams lockSeat() {
        TUIRoomDefine.SeatLockParams p = new TUIRoomDefine.SeatLockParams();
        p.lockSeat = true;
        return p;
    }
}
