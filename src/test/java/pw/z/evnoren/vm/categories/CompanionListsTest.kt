/*
 * Registers companions on the backend held by AppRunner.Host and files a settle-in application for
 * each, then logs in another user and reads view model results directly. HomeRecommendViewModel is
 * checked on its first page and its loaded page, CategoriesViewModel by game and field, and the
 * categories page on a refresh that fails once the session token is removed. ids turns a Success
 * into user ids and throws on anything else. Each list is filtered to the users this test made, so
 * other companions in the data do not change the checked order.
 */
package pw.z.evnoren.vm.categories

import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.App
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.UserRecord
import pw.z.evnoren.ui.CategoriesActivity
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.vm.home.HomeRecommendViewModel
import pw.z.imchat.ui.QuickOrderTest
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** Companions who settled in show on the home page's recommendations and, by game and its fields, on the categories page. */
@RunWith(AppRunner.Host::class)
class CompanionListsTest {
    @Test
    fun settledCompanionsAreRecommendedAndFilteredByGameAndField() {
        // The pair keeps list order, so king is registered first and star is the newer one, which
        // the home list puts first.
        val (king, star) = listOf("king" to "13800138110", "star" to "13800138111").map { (rank, phone) ->
            AppRunner.Host.server.register(phone).also {
                QuickOrderTest.call(it, "accompany/settledApply", """{"categoryId":"1","paymentType":"technology","infoMap":{"rank":"$rank","position":"mid"},
                    "picture":["p.png"],"audio":"a.mp3","introduced":"技术稳定，带你轻松上分"}""")
            }
        }
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138112")

        val home = HomeRecommendViewModel()
        // The third argument takes the value the applications give as paymentType; empty here, so
        // both payment types qualify.
        home.refreshData("1", "", "")
        AppRunner.settle()
        assertEquals(listOf(star, king), ids(home.page_data.value).filter { it == king || it == star }) // newest first

        val categories = CategoriesViewModel()
        // Only rank king is asked for, with gender empty, so star drops out; category "2" then
        // holds neither companion.
        categories.refreshRecommendList("1", mapOf("gender" to "", "rank" to "king"))
        AppRunner.settle()
        assertEquals(listOf(king), ids(categories.page_data.value).filter { it == king || it == star })
        categories.refreshRecommendList("2", emptyMap())
        AppRunner.settle()
        assertEquals(emptyList<String>(), ids(categories.page_data.value).filter { it == king || it == star })
    }

    @Test
    fun loadMoreKeepsTheStandardFilterOfTheLastRefresh() {
        fun settleIn(phone: String, type: String) = AppRunner.Host.server.register(phone).also {
            QuickOrderTest.call(it, "accompany/settledApply", """{"categoryId":"1","paymentType":"$type","infoMap":{"rank":"king","position":"mid"},
                "picture":["p.png"],"audio":"a.mp3","introduced":"技术稳定，带你轻松上分"}""")
        }
        val technology = settleIn("13900138100", "technology")
        // %02d pads the index to two digits, giving eleven distinct numbers, all registered after
        // the technology companion.
        val funs = (1..11).map { settleIn("139001381%02d".format(it), "fun") } // newer: ten fill page 1, the eleventh and (unfiltered) the technology one come on page 2
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138113")

        val home = HomeRecommendViewModel()
        home.refreshData("1", "", "fun")
        AppRunner.settle()
        // takeLast(10).reversed() gives the ten newest fun companions, newest first, which is page
        // 1 under the fun filter.
        assertEquals(funs.takeLast(10).reversed(), ids(home.page_data.value).filter { it in funs || it == technology })
        home.loadMoreData()
        AppRunner.settle()
        // newRecommendData holds only the loaded page; with the fun filter kept, the technology
        // companion stays out and only the oldest fun one is left.
        assertEquals(listOf(funs.first()), ids(home.newRecommendData.value).filter { it in funs || it == technology })
    }

    @Test
    fun aFailedRefreshOfTheCategoriesPageEndsThePull() {
        AppRunner.signInToMain("13800138114")
        App.initSdk(true) // as the start does once the terms are agreed: the pages' refresh header among it
        AppRunner.settle()
        val page = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        AppRunner.settle()
        AppRunner.Host.server.tokens.remove(AccountHelper.getToken()) // the session expires: the backend answers 登录已失效
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoRefresh runs the layout's refresh as a pull would, against a session the backend no
        // longer accepts.
        refresh.autoRefresh()
        AppRunner.settle()
        assertTrue(ViewModelProvider(page)[CategoriesViewModel::class.java].page_data.value is NetResult.Failure)
        // The pull must end in None rather than stay refreshing after the Failure.
        assertEquals(RefreshState.None, refresh.state)
    }

    /**
     * The cast throws unless the result is Success, so a failed or missing load fails the test
     * here.
     */
    private fun ids(result: NetResult<List<UserRecord>>?) = (result as NetResult.Success).data.map { it.userId }
}
