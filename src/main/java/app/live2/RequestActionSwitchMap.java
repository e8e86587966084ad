/*
 * Maps the ordinals of TUIRoomDefine.RequestAction to case numbers: REQUEST_TO_TAKE_SEAT to 1,
 * REQUEST_REMOTE_USER_ONSEAT to 2, and every other action to 0. A constant missing at run time is
 * skipped through the caught NoSuchFieldError.
 */
package app.live2;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public abstract class RequestActionSwitchMap {
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RequestAction;

    static {
        int[] iArr = new int[TUIRoomDefine.RequestAction.values().length];
        try {
            iArr[TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ONSEAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RequestAction = iArr;
    }
}
