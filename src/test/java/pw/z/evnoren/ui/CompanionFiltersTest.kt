/*
 * Checks that picking filter options on two screens narrows the companion lists their view models
 * publish. Each test first creates companions through server calls and records their ids in mine.
 * It then signs a viewer in, reads the view model's page_data, clicks through the filter UI and
 * reads page_data again. Every UI step is followed by AppRunner.settle so replies land before the
 * next read. listed keeps only the ids this test made, in the order the list returns them, so
 * users from elsewhere on the server never change the expected lists.
 */
package pw.z.evnoren.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.App
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.UserRecord
import pw.z.evnoren.ui.fragment.home.HomeDtFragment
import pw.z.evnoren.vm.categories.CategoriesViewModel
import pw.z.evnoren.vm.home.HomeRecommendViewModel
import run.AppRunner

/** The filters a user picks from: home's sex and tier sheet and the categories page's field popup narrow the companions listed. */
@RunWith(AppRunner.Host::class)
class CompanionFiltersTest {
    /**
     * Ids of every companion this test created; listed filters the server's list down to these.
     */
    private val mine = mutableListOf<String>()

    /** A companion of 王者荣耀 (game 1), of this sex, tier and 段位; their user id. */
    private fun companion(sex: String, tier: String, rank: String) = AppRunner.newUser().also {
        // The sex is set before the application, which sends the tier as paymentType and the rank
        // in infoMap, the values the filters select on.
        AppRunner.call(it, "user/sexModify", """{"value":"$sex"}""")
        AppRunner.call(it, "accompany/settledApply", """{"categoryId":"1","paymentType":"$tier","infoMap":{"rank":"$rank","position":"mid"},
            "picture":["p.png"],"audio":"a.mp3","introduced":"技术稳定，带你轻松上分"}""")
        // Added only after both calls return, so an id is recorded just for a companion whose
        // application was sent.
        mine += it
    }

    /**
     * The cast fails the test on a failed or null load instead of yielding an empty list. Order is
     * kept, and the expected lists run in reverse order of creation.
     */
    private fun listed(result: NetResult<List<UserRecord>>?) = (result as NetResult.Success).data.map { it.userId }.filter { it in mine }

    /**
     * The holder must already be laid out; the !! fails the test when position n is not bound.
     */
    private fun item(list: RecyclerView, n: Int): View = list.findViewHolderForAdapterPosition(n)!!.itemView

    /**
     * Depth-first through each fragment's child manager, returning the first HomeDtFragment found,
     * or null when there is none.
     */
    private fun homeDt(fm: FragmentManager): HomeDtFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? HomeDtFragment ?: homeDt(it.childFragmentManager) }

    @Test
    fun homeSheetNarrowsRecommendationsBySexAndTier() {
        // All three share game and rank. The two women differ in tier, and the man shares the
        // first woman's tier, so each filter alone would still keep two of them.
        val (woman, womanFun, man) = listOf(companion("w", "god", "king"), companion("w", "fun", "king"), companion("m", "god", "king"))
        val main = AppRunner.signInToMain("13800138601").get()
        // Scoped to the fragment, so this is the instance its filter sheet updates.
        val home = ViewModelProvider(homeDt(main.supportFragmentManager)!!)[HomeRecommendViewModel::class.java]
        assertEquals(listOf(man, womanFun, woman), listed(home.page_data.value))

        main.findViewById<View>(R.id.category_filter_title).performClick()
        AppRunner.settle()
        val sheet = ShadowDialog.getLatestDialog()
        val groups = sheet.findViewById<RecyclerView>(R.id.filter_rv)
        // Each pair is (group row, option row) in the sheet's nested lists; the trailing labels
        // name the picks.
        for ((group, option) in listOf(0 to 2, 1 to 3)) { // 性别: 女, 搭子水平: 大神
            // The group row holds its own RecyclerView with the same id filter_rv, so the second
            // lookup searches inside that row.
            item(item(groups, group).findViewById(R.id.filter_rv), option).findViewById<View>(R.id.filter_title).performClick()
        }
        // Confirm applies both picks together; only the woman with the god tier matches both.
        sheet.findViewById<View>(R.id.filter_confirm).performClick()
        AppRunner.settle()
        assertEquals(listOf(woman), listed(home.page_data.value))
    }

    @Test
    fun categoriesFieldPopupNarrowsTheGamesCompanions() {
        val king = companion("w", "technology", "king")
        val star = companion("w", "technology", "star")
        AppRunner.signInToMain("13800138602")
        // Run before CategoriesActivity is built, so the page finds what it needs when it is set
        // up.
        App.initSdk(true) // as the start does once the terms are agreed: the pages' refresh header among it
        AppRunner.settle()
        val page = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        AppRunner.settle()
        val categories = ViewModelProvider(page)[CategoriesViewModel::class.java]
        // Both share the technology tier and differ only in rank, so only the rank field can split
        // them.
        assertEquals(listOf(star, king), listed(categories.page_data.value))

        // Opening the second field row fills item_selection_rv with that field's options.
        item(page.findViewById(R.id.condition_filtering_rv), 1).performClick() // 段位 (after 性别)
        AppRunner.settle()
        // Selecting the fourth option reloads page_data, leaving only the companion whose rank is
        // king.
        item(page.findViewById(R.id.item_selection_rv), 3).performClick() // 王者 (after 不限)
        AppRunner.settle()
        assertEquals(listOf(king), listed(categories.page_data.value))
    }
}
