// Stand-in for the room engine's implementation class (the real engine is native and not available):
// callers reach the same shared engine through it.
package com.tencent.cloud.tuikit.engine.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

public final class TUIRoomEngineImpl {
    private TUIRoomEngineImpl() {}

    public static TUIRoomEngine sharedInstance() { return TUIRoomEngine.sharedInstance(); }

    public static TUIRoomDefine.UserInfo getSelfInfo() { return TUIRoomEngine.getSelfInfo(); }
}
