/*
 * Singleton objects mark the data-free states and data classes carry page results; the class is
 * abstract rather than sealed, so a when over it needs an else branch.
 */
package loadstate

/**
 * 列表加载状态
 */
abstract class LoadState {
    object Idle : LoadState()

    /** 初始状态 */
    object Initial : LoadState()

    /** 首次加载 */
    object Loading : LoadState()

    /** 下拉刷新 */
    object Refreshing : LoadState()

    /** 加载更多 */
    object LoadingMore : LoadState()

    /** 一页加载完成：isRefresh 为首页（刷新），hasMore 为是否还有下一页 */
    data class Loaded(val isRefresh: Boolean = true, val hasMore: Boolean) : LoadState()

    /**
     * isRefresh defaults to true, so a failure counts as a first-page failure unless the caller
     * says otherwise.
     */
    data class Error(val exception: Exception, val isRefresh: Boolean = true) : LoadState()

    object NoMoreData : LoadState()
}
