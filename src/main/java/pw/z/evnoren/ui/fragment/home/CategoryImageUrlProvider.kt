/*
 * Supplies game icon URLs to the order list by looking each category id up in the fragment's tab
 * adapter, which may return null.
 */
package pw.z.evnoren.ui.fragment.home

import pw.z.evnoren.adapter.HomeDispatcherAdapter

class CategoryImageUrlProvider(
    val fragment: HomeDispatcherFragment
) : HomeDispatcherAdapter.GameInfoProvider {
    override fun getGameIconUrl(categoryId: String): String? {
        return fragment.tabAdapter.getCategoryImageUrl(categoryId)
    }
}
