// Stand-in for the room engine's older API surface (the real engine is native and not available);
// written for this project from its callers.
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.liteav.beauty.TXBeautyManager;

public abstract class DeprecatedRoomEngineAPI {
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    public TXBeautyManager getBeautyManager() { return beautyManager; }
}
