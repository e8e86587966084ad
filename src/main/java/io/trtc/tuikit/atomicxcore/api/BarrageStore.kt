/*
 * Declares the abstract barrage API for one live room, obtained via create using a live ID;
 * callers read barrageState and send text or custom messages with nullable inputs and optional
 * completion handlers.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.AppScopes

abstract class BarrageStore {

    companion object {
        @JvmStatic
        fun create(liveId: String): BarrageStore = AppScopes.instance.getStore<BarrageStore>(liveId)
    }

    abstract val barrageState: BarrageState

    abstract fun sendTextMessage(
        text: String?,
        extensionInfo: Map<String, String>?,
        completion: CompletionHandler?
    )

    abstract fun sendCustomMessage(businessID: String?, data: String?, completion: CompletionHandler?)

    abstract fun appendLocalTip(barrage: Barrage)
}
