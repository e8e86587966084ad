/*
 * Carries a page's loading outcome back to the host, including setting and clearing the
 * no-more-data mark.
 */
package refresh

/**
 * The host of a profile page's refresh layout: a page reports the end of its refresh or load-more
 * through it (the fragments look it up as their context).
 */
interface RefreshStateListener {
    fun finishRefresh()
    fun finishLoadMore()
    fun finishLoadMoreWithNoMoreData()
    fun resetNoMoreData()
}
