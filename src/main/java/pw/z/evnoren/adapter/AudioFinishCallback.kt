/*
 * Stop callback for the audio player: when invoked, it hands the item at the adapter's current
 * audio position back to setItemPayload, if one is found.
 */
package pw.z.evnoren.adapter

class AudioFinishCallback(private val adapter: ProfileAccompanyGameListAdapter) : () -> Unit {
    fun refreshCurrentItem() {
        adapter.getItemOrNull(adapter.currentPlayAudioPos)?.let {
            adapter.setItemPayload(adapter.currentPlayAudioPos, it)
        }
    }

    override fun invoke() {
        refreshCurrentItem()
    }

}
