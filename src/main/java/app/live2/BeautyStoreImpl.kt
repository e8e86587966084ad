/*
 * Keeps three beauty levels (smooth, whiteness, ruddy) as state flows exposed through one
 * BaseBeautyState and pushes each change to the room engine's TXBeautyManager. Each setter writes
 * its flow first and then the engine, and reset zeroes all three flows and all three engine levels
 * together. A lazily created shared instance is exposed to Java as a static getter.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.DeprecatedRoomEngineAPI
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.liteav.beauty.TXBeautyManager
import io.trtc.tuikit.atomicxcore.api.BaseBeautyState
import io.trtc.tuikit.atomicxcore.api.BaseBeautyStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BeautyStoreImpl : BaseBeautyStore() {
    /**
     * Taken once at construction from the shared room engine, so every store instance drives the
     * same engine beauty manager.
     */
    private val beautyManager: TXBeautyManager = run {
        val tuiRoomEngine: DeprecatedRoomEngineAPI = TUIRoomEngine.sharedInstance()
        tuiRoomEngine.beautyManager
    }

    private val smoothLevel = MutableStateFlow(0f)
    private val whitenessLevel = MutableStateFlow(0f)
    private val ruddyLevel = MutableStateFlow(0f)

    /**
     * Built from the same three flows the setters update.
     */
    private val beautyState = BaseBeautyState(smoothLevel, whitenessLevel, ruddyLevel)

    override fun setSmoothLevel(level: Float) {
        smoothLevel.update { level }
        // Style 0 is set before every smoothing level, so a style set elsewhere is overridden on
        // each call.
        beautyManager.setBeautyStyle(0)
        beautyManager.setBeautyLevel(level)
    }

    override fun setWhitenessLevel(level: Float) {
        whitenessLevel.update { level }
        beautyManager.setWhitenessLevel(level)
    }

    override fun setRuddyLevel(level: Float) {
        ruddyLevel.update { level }
        beautyManager.setRuddyLevel(level)
    }

    override val baseBeautyState: BaseBeautyState get() = beautyState

    /**
     * The engine levels are zeroed, and smoothLevel, whitenessLevel and ruddyLevel are zeroed
     * with them.
     */
    override fun reset() {
        smoothLevel.update { 0f }
        whitenessLevel.update { 0f }
        ruddyLevel.update { 0f }
        beautyManager.setBeautyLevel(0f)
        beautyManager.setWhitenessLevel(0f)
        beautyManager.setRuddyLevel(0f)
    }

    companion object {
        @JvmStatic
        val shared: BeautyStoreImpl by lazy { BeautyStoreImpl() }
    }
}
