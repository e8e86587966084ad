/*
 * Runs the app's network calls end to end: ApiProvider's service, wrapped by safeApiCall into a
 * NetResult, against the Backend that the runner starts. Each test begins logged out with privacy
 * consent stored. codeLogin requests a telephone code, reads it back from the backend and logs in
 * with it. The tests cover a first code login followed by an authorized detail fetch, a business
 * error for a wrong code, a 401 that fires the logout callback, and a password reset followed by
 * password logins.
 */
package app.network

import android.app.Application
import backend.Backend
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import run.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pw.crash.baselibrary.util.encryptPassword
import pw.crash.baselibrary.util.safeApiCall
import pw.crash.baselibrary.util.setLogOutCallback
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.NetResult
import pw.z.common.feature.wallet.bean.request.ValiCodeRequest
import pw.z.evnoren.bean.request.LoginRequest
import pw.z.evnoren.bean.request.ResetPwdRequest
import pw.z.evnoren.bean.response.LoginResponse
import pw.z.imchat.util.AccountHelper

/** The app's calls, through ApiProvider and safeApiCall, against the local backend stand-in. */
@RunWith(AppRunner.Host::class)
@Config(application = Application::class)
class NetworkJobsTest {
    /** One stand-in per JVM, started by the runner; it points the app at itself through the system properties. */
    private val backend: Backend get() = AppRunner.Host.server

    /**
     * This is a getter, so each use calls ApiProvider.getApiService() again instead of keeping the
     * first service it returned.
     */
    private val api get() = ApiProvider.getApiService()

    @Before
    fun setUp() {
        // What the utility library's manifest provider and App.onCreate do at start.
        Utils.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        // Logged out, which also rebuilds the client on the stand-in's address.
        AccountHelper.clearAccount()
    }

    /**
     * A Failure fails the cast, which fails the test at the step that went wrong.
     */
    private fun <T> ok(result: NetResult<T>): T = (result as NetResult.Success).data

    private suspend fun codeLogin(phone: String): LoginResponse {
        ok(safeApiCall { api.sendTelephoneCode(phone) })
        // The backend is asked for the code it issued to this number, so the login uses the real
        // one.
        return ok(safeApiCall { api.loginWithCode(LoginRequest(phone, code = backend.code(phone))) })
    }

    @Test
    fun codeLoginThenUserDetail() = runBlocking {
        val login = codeLogin("13800000001")
        assertTrue(login.firstLogin)
        // The saved id and token are what let the detail call below pass as this user.
        AccountHelper.saveAccount(login.userId!!, login.token!!)
        val detail = ok(safeApiCall { ApiProvider.getApiService().getUserDetail() })
        assertEquals(login.userId, detail.id)
        assertEquals("13800000001", detail.telephone)
    }

    @Test
    fun wrongCodeGivesTheBusinessError() = runBlocking {
        ok(safeApiCall { api.sendTelephoneCode("13800000002") })
        // Picks a code that is sure to be wrong: if the issued code is 000000 it sends 000001, and
        // otherwise 000000.
        val wrong = if (backend.code("13800000002") == "000000") "000001" else "000000"
        val result = safeApiCall { api.loginWithCode(LoginRequest("13800000002", code = wrong)) }
        val error = (result as NetResult.Failure).exception as ApiException.BusinessError
        assertEquals("验证码错误", error.message)
    }

    @Test
    fun badTokenGives401AndLogsOut() = runBlocking {
        var loggedOut = false
        // The callback is set before the call, so the 401 handling can reach it.
        setLogOutCallback { loggedOut = true }
        // The backend does not know this token, so the authorized call is answered with 401.
        AccountHelper.saveAccount("100001", "no-such-token")
        val result = safeApiCall { ApiProvider.getApiService().getUserDetail() }
        assertTrue(result is NetResult.Failure)
        assertTrue(loggedOut)
    }

    @Test
    fun passwordLoginUsesTheConfiguredKey() = runBlocking {
        val phone = "13800000003"
        // The code login creates the account that the reset below needs; its response is not used.
        codeLogin(phone)
        ok(safeApiCall { api.sendTelephoneCode(phone) })
        // A fresh code is validated to obtain the rid that resetPassword requires.
        val rid = ok(safeApiCall { api.validateTelephoneCode(ValiCodeRequest(phone, backend.code(phone)!!)) }).rid
        // Reset and login both pass the password through encryptPassword, so the backend compares
        // like with like.
        ok(safeApiCall { api.resetPassword(ResetPwdRequest(phone, encryptPassword("secret1"), rid)) })
        // The account already exists, so this login is not a first login.
        assertFalse(ok(safeApiCall { api.loginWithPassword(LoginRequest(phone, encryptPassword("secret1"))) }).firstLogin)
        assertTrue(safeApiCall { api.loginWithPassword(LoginRequest(phone, encryptPassword("secret2"))) } is NetResult.Failure)
    }
}
