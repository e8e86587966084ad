/*
 * Completion callback with the same body as the stop callback: invoking it re-sets the current
 * audio row's item through setItemPayload.
 */
package pw.z.evnoren.adapter

class AudioResetCallback(private val adapter: ProfileAccompanyGameListAdapter) : () -> Unit {
    fun refreshCurrentItem() {
        adapter.getItemOrNull(adapter.currentPlayAudioPos)?.let {
            adapter.setItemPayload(adapter.currentPlayAudioPos, it)
        }
    }

    override fun invoke() {
        refreshCurrentItem()
    }
}
