package io.trtc.tuikit.atomicxcore.api

import app.live2.AppScopes

/**
 * Battle Store
 *
 * Manages Battle (PK) functionality in live streaming, including request handling,
 * user coordination, and score tracking.
 *
 * ## Features
 *
 * - **Battle Request**: Request PK with other anchors
 * - **Response Management**: Accept or reject PK requests
 * - **Participant Coordination**: Manage all anchors in PK
 * - **Score Tracking**: Score updates and tracking
 *
 * ## Usage Flow
 *
 * ```
 * 1. Request battle → 2. Response (Accept/Reject) → 3. Battle starts → 4. Exit battle
 * ```
 */
public abstract class BattleStore {
    /**
     * Results of the calls below are read from these flows, not returned directly.
     */
    public abstract val battleState: BattleState

    /**
     * Add Battle event listener
     *
     * @param listener Listener
     * @see BattleListener
     */
    public abstract fun addBattleListener(listener: BattleListener?)

    /**
     * Remove Battle event listener
     *
     * @param listener Listener
     * @see BattleListener
     */
    public abstract fun removeBattleListener(listener: BattleListener?)

    /**
     * request Battle
     *
     * @param config [BattleConfig] Battle configuration
     * @param userIds List of Battle user IDs
     * @param timeout Request timeout period
     * @param callback Request callback
     * @see BattleRequestCallback
     */
    public abstract fun requestBattle(
        config: BattleConfig,
        userIds: List<String>,
        timeout: Int,
        callback: BattleRequestCallback?
    )

    /**
     * Cancel Battle
     *
     * @param battleId Battle ID
     * @param userIds List of user IDs to cancel invitation for
     * @param handler completion callback
     */
    public abstract fun cancelBattleRequest(
        battleId: String?,
        userIds: List<String>,
        handler: CompletionHandler?
    )

    /**
     * Accept Battle
     *
     * @param battleId Battle ID
     * @param handler completion callback
     */
    public abstract fun acceptBattle(battleId: String?, handler: CompletionHandler?)

    /**
     * Reject Battle
     *
     * @param battleId Battle ID
     * @param handler completion callback
     */
    public abstract fun rejectBattle(battleId: String?, handler: CompletionHandler?)

    /**
     * Exit from Battle
     *
     * @param battleId Battle ID
     * @param handler completion callback
     */
    public abstract fun exitBattle(battleId: String?, handler: CompletionHandler?)

    /**
     * Use create() for instances, so every caller for one live stream works on the same store.
     */
    public companion object {
        /**
         * Create BattleStore instance
         *
         * Returns the BattleStore for the specified live stream, creating it on first use.
         *
         * ## Usage Example
         *
         * ```
         * val store = BattleStore.create(liveStreamId)
         * ```
         *
         * @param liveId Live stream ID
         * @return BattleStore instance
         *
         * @see BattleStore
         */
        @JvmStatic
        public fun create(liveId: String): BattleStore {
            // The store is looked up by liveId in the shared StoreFactory, so repeated calls with
            // the same liveId return one store and share its listeners and state. The type
            // argument picks which store kind is fetched.
            return AppScopes.instance.getStore<BattleStore>(liveId)
        }
    }
}
