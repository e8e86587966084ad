/*
 * Feeds safeApiCall one made-up BaseResponse per test and checks the NetResult and side effect
 * that each response code produces. Side effects are seen through the logout callback, the balance
 * action, and the decor view of a Robolectric activity. failure() unpacks every failed result, and
 * its casts fail the test when the result is not a Failure holding an ApiException.
 */
package pw.crash.baselibrary.util

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.app.Activity
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.BaseResponse
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseConfirmPop

/** safeApiCall maps each response code to its result and side effect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeApiCallTest {

    /**
     * runBlocking means the call and any side effect it triggers synchronously have finished when
     * it returns. message defaults to "msg", so the 401 case shows that this message is dropped
     * rather than carried into the error.
     */
    private fun call(code: Int, data: String?, message: String? = "msg") =
        runBlocking { safeApiCall { BaseResponse("r1", code, message, data) } }

    private fun failure(result: NetResult<*>) = (result as NetResult.Failure).exception as ApiException

    @Test
    fun successCarriesDataAndNullDataFails() {
        assertEquals(NetResult.Success("ok"), call(200, "ok"))
        val empty = failure(call(200, null))
        assertTrue(empty is ApiException.SuccessDataIsNullError)
        assertEquals(200, empty.code)
    }

    @Test
    fun code401LogsOut() {
        var logouts = 0
        // The callback only counts its calls, so the assertion proves that one 401 logs out
        // exactly once.
        setLogOutCallback { logouts++ }
        val error = failure(call(401, null))
        assertEquals(1, logouts)
        assertTrue(error is ApiException.UnknownError)
        assertNull(error.message)
    }

    @Test
    fun code1111RunsTheBalanceAction() {
        var runs = 0
        setInsufficientBalanceAction { runs++ }
        assertTrue(failure(call(1111, null)) is ApiException.UnknownError)
        assertEquals(1, runs)
    }

    @Test
    fun code14012AsksToRechargeOnTheTopActivity() {
        // Utils is given the application before the activity is built, so that activity is on hand
        // as the top one when the 14012 response arrives.
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(failure(call(14012, null)) is ApiException.UnknownError)
        // Idling runs whatever the 14012 handling posted to the main looper before the decor
        // view's children are searched for the popup.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is BaseConfirmPop })
    }

    @Test
    fun otherCodesAreBusinessErrors() {
        val error = failure(call(5001, null, "sold out"))
        assertTrue(error is ApiException.BusinessError)
        assertEquals(5001, error.code)
        assertEquals("sold out", error.message)
        // 404 maps to its own NotFound type, not to BusinessError, even with the default message.
        assertTrue(failure(call(404, null)) is ApiException.NotFound)
    }
}
