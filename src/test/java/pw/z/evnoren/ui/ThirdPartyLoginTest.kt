/*
 * Checks the third-party sign-in on the login page. The WeChat button, pressed after the service
 * checkbox is ticked, starts the WeChat entry page with the login request type. A response without
 * tokens is then handed to startBindPhone, which adds the bind-phone fragment by tag. Asking that
 * fragment for a code makes the test server hold one for the typed phone, while no account is
 * signed in yet.
 */
package pw.z.evnoren.ui

import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R

import pw.z.evnoren.bean.response.LoginResponse
import pw.z.evnoren.bean.response.LoginType
import pw.z.evnoren.wxapi.WXEntryActivity
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** WeChat sign-in hands over to the WeChat entry page; a third-party sign-in that comes back without a token
 * (no phone bound yet) opens the bind-phone page, which sends a code to the phone typed. */
@RunWith(AppRunner.Host::class)
class ThirdPartyLoginTest {
    @Test
    fun wechatOpensItsEntryAndATokenlessSignInAsksForAPhone() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRunner.settle()
        val root = login.window.decorView
        // The service checkbox is ticked before the WeChat button is pressed.
        root.findViewById<View>(R.id.service_checkbox).performClick()
        root.findViewById<View>(R.id.login_type_wx).performClick()
        AppRunner.settle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, started.component!!.className)
        // The entry page reads its request type from the WX_REQ_TYPE_KEY int extra, and the extra
        // must carry TYPE_LOGIN.
        assertEquals(WXEntryActivity.TYPE_LOGIN, started.getIntExtra(WXEntryActivity.WX_REQ_TYPE_KEY, 0))

        // The response's first two fields are null and it carries a union id, an open id and the
        // WeChat login type; this is the tokenless case that opens the bind-phone page.
        login.startBindPhone(LoginResponse(null, null, "union-1", "open-1", "", loginType = LoginType.WECHAT))
        AppRunner.settle()
        val bind = login.supportFragmentManager.findFragmentByTag("BindPhoneFragment")!!.requireView()
        assertEquals(login.getString(R.string.binding_phone_title), bind.findViewById<TextView>(R.id.hi_tip).text.toString())
        bind.findViewById<TextView>(R.id.input_ed_phone).text = "13800138091"
        bind.findViewById<View>(R.id.et_get_code_tv).performClick()
        AppRunner.settle()
        // The server holds a code for the typed phone, yet nobody is signed in, because binding is
        // not finished.
        assertNotNull(AppRunner.Host.server.code("13800138091"))
        assertFalse(AccountHelper.isLoggedIn)
    }
}
