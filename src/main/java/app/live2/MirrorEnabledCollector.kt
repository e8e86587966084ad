/*
 * Writes each collected mirror flag into the media state's isMirrorEnabled LiveData, which must be
 * mutable; a non-Boolean value makes the cast throw.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

// 将收集到的镜像开关状态同步到 mediaState.isMirrorEnabled。
class MirrorEnabledCollector(
    private val store: CoreStateProvider
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val flag = value as Boolean
        (store.coreState.mediaState.isMirrorEnabled as MutableLiveData<Boolean>).value = flag
    }
}
