/*
 * Lets a host send pull-to-refresh and load-more to the page it currently shows.
 */
package refresh

/**
 * A page under a shared refresh layout: the host hands it the pull-to-refresh and load-more.
 */
interface RefreshProvider {
    fun onRefresh()
    fun onLoadMore()
}
