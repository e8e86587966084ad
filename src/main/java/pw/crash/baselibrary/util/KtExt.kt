/*
 * Keeps a set of single-slot callback holders that the host app fills through the set* functions
 * and that library code fires through the matching dispatch*, run* and open* functions. Until a
 * slot is set, firing it does nothing. safeApiCall wraps a suspend request, turns its BaseResponse
 * code or thrown exception into a NetResult, and for some codes fires the logout, balance or
 * pay-page slots. It reads isNetworkAvailable, which observeNetworkChange keeps updated. The rest
 * are UI and formatting helpers: dialogs shown on the current top activity, list spans, a
 * permission overlay, password RSA encryption, activity launching and debug-gated logging.
 */
package pw.crash.baselibrary.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresPermission
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.github.promeg.pinyinhelper.Pinyin
import com.lxj.xpopup.XPopup
import com.quick.qt.analytics.QtTrackAgent
import com.umeng.analytics.MobclickAgent
import java.io.IOException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import javax.crypto.Cipher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pw.z.baselibrary.R
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.BaseResponse
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.databinding.ViewPermissionDescriptionBinding
import pw.z.baselibrary.ui.BaseConfirmPop
import pw.z.baselibrary.ui.BaseNoCancelConfirmPop
import retrofit2.HttpException

/**
 * Each of these private slots holds at most one listener. Calling its setter again replaces the
 * previous one, and passing null to the setters that accept null clears it.
 */
private var orderIdCallback: ((String) -> Unit)? = null

private var cancelOrderCallback: ((String) -> Unit)? = null


private var roomCallback: ((String) -> Unit)? = null

private var autoLoginCallback: (() -> Unit)? = null

internal var deviceId = "DT000000"

internal var appChannel = ""

/**
 * safeApiCall reads this flag and observeNetworkChange writes it. It starts as true, so calls made
 * before any network report never show the connection toast.
 */
internal var isNetworkAvailable = true

/**
 * 登录回调
 */
private var loginAction: (() -> Unit)? = null

/**
 * 退出登录回调
 */
private var logoutAction: (() -> Unit)? = null

private var intoPayPageAction: (() -> Unit)? = null

private var bundleCallback: ((Bundle?) -> Unit)? = null

private var refreshAction: (() -> Unit)? = null

/**
 * 退出登录回调
 */
private var logOutCallback: ((String?) -> Unit)? = null

/**
 * 余额不足回调
 */
private var insufficientBalanceAction: (() -> Unit)? = null

/**
 * 开通权限回调
 */
private var permissionAction: (() -> Unit)? = null

private var userInfoCallback: ((String, String) -> Unit)? = null
private var shareCallback: ((String, String) -> Unit)? = null
private var chatCallback: ((Context, String, Boolean) -> Unit)? = null

private var groupCallback: ((String, String) -> Unit)? = null

private var openChatAction: ((Context, String) -> Unit)? = null
private var userCallback: ((String, String) -> Unit)? = null
private var cancelAction: (() -> Unit)? = null
private var roomEnterCallback: ((String, String) -> Unit)? = null
private var agreementCallback: ((String, String) -> Unit)? = null

/**
 * 渲染完回调
 */
private var onReadyAction: (() -> Unit)? = null
private var onResumeAction: (() -> Unit)? = null
private var fragmentCallback: ((FragmentManager, Int, Long, Long) -> Unit)? = null
private var distributeCallback: ((String, Int) -> Unit)? = null
private var contextCallback: ((Context) -> Unit)? = null
private var activityCallback: ((Activity, String?) -> Unit)? = null
/**
 * Because it is keyed by CoroutineExceptionHandler, adding this element to a context installs it
 * as that context's handler. Uncaught failures of coroutines launched in mainScope or ioScope end
 * here and are only logged, and only when isDebugMode() returns true.
 */
private class ExceptionLoggingHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (isDebugMode()) {
            LogUtils.eTag("dt.GlobalCoroutineException", "收到异常：${exception.message}\n堆栈跟踪：${exception.stackTraceToString()}")
        }
    }
}

/**
 * A single handler instance is shared by both scopes, by both safeApiCall contexts and by callers
 * of getExceptionHandler().
 */
private val exceptionHandler: CoroutineExceptionHandler = ExceptionLoggingHandler()
private val mainScope = CoroutineScope(Dispatchers.Main + exceptionHandler)
private val ioScope = CoroutineScope(Dispatchers.IO + exceptionHandler)

/**
 * Multiplies by the screen density and truncates toward zero. For example, 9 dp at density 2.75
 * gives 24.75, which becomes 24 px.
 */
fun cmDpToPx(dp: Int): Int = (dp * Utils.getApp().resources.displayMetrics.density).toInt()

/**
 * The network check only warns and does not stop the request: when isNetworkAvailable is false, a
 * toast is shown on Main and apiCall still runs. Exceptions thrown by apiCall leave withContext
 * and are mapped in the catch below. So a Retrofit HttpException becomes a typed ApiException,
 * while a non-200 code inside a normal body goes through buildError.
 */
suspend fun <T> safeApiCall(
    apiCall: suspend () -> BaseResponse<T>
): NetResult<T> {
    return try {
        if (!isNetworkAvailable) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(R.string.network_connection_exception)
            }
        }
        withContext(Dispatchers.IO + exceptionHandler) {
            val response = apiCall()
            when (response.code) {
                // A 200 with a null data field counts as a failure. Callers only get success when
                // there is a payload to hand over.
                200 -> {
                    response.data?.let { data ->
                        NetResult.success(data)
                    } ?: run {
                        NetResult.failure(ApiException.SuccessDataIsNullError(response.code, response.message))
                    }
                }

                // These branches run inside withContext(Dispatchers.IO), so the logout callback
                // and the balance action are started from an IO thread. The dialog is posted to Main.
                401 -> {
                    logOutWithSource("safeApiCall.response.code == 401")
                    NetResult.failure(ApiException.UnknownError(null))
                }

                1111 -> {
                    runInsufficientBalanceAction()
                    NetResult.failure(ApiException.UnknownError(null))
                }

                14012 -> {
                    // The dialog is launched without waiting, so the failure result returns to the
                    // caller before or while the dialog appears.
                    mainScope.launch { showInsufficientBalanceDialog() }
                    NetResult.failure(ApiException.UnknownError(null))
                }

                else -> {
                    // 根据状态码处理错误
                    val error = buildError(response.code, response.message)
                    // buildError forwards to buildBusinessError. For example, code 404 gives
                    // NotFound(message), and code 1234 gives BusinessError(1234, message).
                    NetResult.failure(error)
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions from the toast step and from apiCall both land here.
        NetResult.failure(e.toApiException())
    }
}

fun dispatchOrderId(orderId: String) {
    orderIdCallback?.invoke(orderId)
}

/**
 * A call that passes only apiCall resolves to the one-parameter overload above, because Kotlin
 * prefers the candidate that needs no default values. This overload is reached only when billType,
 * currentBalance or totalPaymentAmount is passed. A trailing lambda would bind to
 * totalPaymentAmount here, so apiCall has to be passed inside the parentheses.
 */
suspend fun <T> safeApiCall(
    apiCall: suspend () -> BaseResponse<T>,
    billType: Int = 1,
    currentBalance: Long = 0L,
    totalPaymentAmount: Long = 0L
): NetResult<T> {
    return try {

        if (!isNetworkAvailable) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(R.string.network_connection_exception)
            }
        }

        withContext(Dispatchers.IO + exceptionHandler) {
            val response = apiCall()
            when (response.code) {
                200 -> {
                    response.data?.let { data ->
                        NetResult.success(data)
                    } ?: run {
                        NetResult.failure(ApiException.SuccessDataIsNullError(response.code, response.message))
                    }
                }

                401 -> {
                    logOutWithSource("safeApiCall.response.code == 401")
                    NetResult.failure(ApiException.UnknownError(null))
                }

                1111 -> {
                    runInsufficientBalanceAction()
                    NetResult.failure(ApiException.UnknownError(null))
                }

                14012 -> {
                    // Unlike the other overload, this call runs straight on the IO thread. It goes
                    // through showActivityPayPage to dispatchFragment, so fragmentCallback
                    // receives the top FragmentActivity's manager off the main thread.
                    showFragmentPayPage(
                        billType = billType,
                        current = currentBalance,
                        needed = totalPaymentAmount
                    )
                    NetResult.failure(ApiException.UnknownError(null))
                }

                else -> {
                    // 根据状态码处理错误
                    val error = buildError(response.code, response.message)
                    NetResult.failure(error)
                }
            }
        }
    } catch (e: Exception) {
        NetResult.failure(e.toApiException())
    }

}

/**
 * openChat rejects a null or empty id with a toast before it reaches openChatAction.
 * openChatWindow does no such check.
 */
internal fun openChat(context: Context, chatID: String?) {
    if (chatID.isNullOrEmpty()) {
        ToastUtils.showShort("用户id不能为空")
        return
    }
    openChatAction?.invoke(context, chatID)
}

/**
 * A null context skips the block. Exceptions from the block are printed and not rethrown, so the
 * caller always continues.
 */
internal fun runWithContext(context: Context?, block: (Context) -> Unit) {
    if (context == null) return
    try {
        block.invoke(context)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun runOnResume() {
    onResumeAction?.invoke()
}

internal fun setAgreementCallback(callback: ((String, String) -> Unit)?) {
    agreementCallback = callback
}

internal fun dispatchActivity(context: Activity, param: String?) {
    activityCallback?.invoke(context, param)
}

internal fun runLoginAction() {
    loginAction?.invoke()
}

internal fun setInsufficientBalanceAction(action: () -> Unit) {
    insufficientBalanceAction = action
}

internal fun runLogoutAction() {
    logoutAction?.invoke()
}

internal fun runCancelAction() {
    cancelAction?.invoke()
}

internal fun setCancelOrderCallback(action: (String) -> Unit) {
    cancelOrderCallback = action
}

internal fun dispatchUser(userid: String, nickName: String) {
    userCallback?.invoke(userid, nickName)
}

internal fun setChatCallback(action: (Context, String, Boolean) -> Unit) {
    chatCallback = action
}

internal fun dispatchGroup(groupId: String, groupType: String) {
    groupCallback?.invoke(groupId, groupType)
}

internal fun setRefreshAction(refreshAction: (() -> Unit)?) {
    // The parameter has the same name as the top-level property, so the fully qualified name is
    // needed to assign the property and not the parameter itself.
    pw.crash.baselibrary.util.refreshAction = refreshAction
}

internal fun dispatchFragment(
    supportFragmentManager: FragmentManager,
    billType: Int,
    current: Long,
    needed: Long
) {
    fragmentCallback?.invoke(supportFragmentManager, billType, current, needed)
}

internal fun setBundleCallback(bundleCallback: ((Bundle?) -> Unit)?) {
    pw.crash.baselibrary.util.bundleCallback = bundleCallback
}

internal fun dispatchShare(shareTitle: String, shareContent: String) {
    shareCallback?.invoke(shareTitle, shareContent)
}

// 渲染完回调
internal fun setOnReadyAction(action: () -> Unit) {
    onReadyAction = action
}

/**
 * This catches Throwable, which includes Errors, so nothing escapes. A timeout shows a toast,
 * connection and host-lookup failures are silent, and everything else is only printed.
 */
internal fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        if (e is SocketTimeoutException) {
            ToastUtils.showShort(R.string.net_error_timeout)
        } else if (e is ConnectException || e is UnknownHostException) {
            // 网络连接异常不做处理
        } else {
            e.printStackTrace()
        }
    }
}

internal fun setContextCallback(action: (Context) -> Unit) {
    contextCallback = action
}

// 加载图片
internal fun ImageView.loadImage(
    context: Context,
    url: String,
    @DrawableRes placeholderRes: Int = R.drawable.drawable_placeholder,
    ratio: Float = 0.3f
) {
    // The URL, placeholder and ratio are passed unchanged to ImageLoader.showUrlWithThumbnail with
    // this view as the target.
    ImageLoader.showUrlWithThumbnail(context, url, this, placeholderRes, ratio)
}

internal fun setPayPageAction(action: (() -> Unit)?) {
    intoPayPageAction = action
}

internal fun setDistributeCallback(action: (String, Int) -> Unit) {
    distributeCallback = action
}

// 加载图片
internal fun ImageView.loadImageRounded(
    context: Context,
    url: String,
    @DrawableRes placeholderRes: Int = R.drawable.drawable_placeholder,
    ratio: Float = 0.3f) {
    ImageLoader.showUrlCircleThumbnail(context, url, this,placeholderRes,ratio)
}

internal fun setUserInfoCallback(callback: ((String, String) -> Unit)?) {
    userInfoCallback = callback
}

internal fun setAutoLoginCallback(action: () -> Unit) {
    autoLoginCallback = action
}

internal fun setRoomCallback(action: (String) -> Unit) {
    roomCallback = action
}

internal fun setRoomEnterCallback(action: (String, String) -> Unit) {
    roomEnterCallback = action
}

/**
 * BigDecimal normalizes the text, and toPlainString avoids exponent form. "12.500" gives "12.5",
 * and "100" stays "100" even though stripping gives 1E+2. null gives "0". Text BigDecimal cannot
 * parse, such as "abc", is returned as it is.
 */
internal fun String?.trimTrailingZeros(): String {
    return try {
        BigDecimal(this ?: "0").stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        this ?: "0"
    }
}

internal fun setPermissionAction(permissionAction: (() -> Unit)?) {
    pw.crash.baselibrary.util.permissionAction = permissionAction
}

internal fun runPermissionAction() {
    permissionAction?.invoke()
}

/**
 * Milliseconds are cut down to whole seconds, and minutes are not wrapped into hours. 125000 gives
 * "02:05", and 3600000 gives "60:00".
 */
internal fun Long.formatDuration(): String {
    return try {
        // 将毫秒转换为秒
        val totalSeconds = this / 1000
        // 计算分钟和剩余秒
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // 格式化为MM:ss（两位数补零）
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    } catch (e: Exception) {
        ""
    }
}

internal fun setOrderIdCallback(action: (String) -> Unit) {
    orderIdCallback = action
}

internal fun setOpenChatAction(action: (Context, String) -> Unit) {
    openChatAction = action
}

internal fun encryptPassword(password: String): String {
    try {
        // 1. 准备公钥（Base64编码的X.509格式）
        // The system property app.rsaPublicKey supplies another key (the local backend stand-in's for runs here).
        val publicKeyBytes = Base64.decode(System.getProperty("app.rsaPublicKey") ?: "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2q0x6D3okCanx7mmI0PJoNHCBvBa6HQliyHxw1BXjrpOxeIq7R7T7UpM0vTOWW7ywqmuo7dXfqeqbtTMk5nn+eP9URduv0Om5cat+9Jmc1qi146FWO3/eVrTHUZK/WP0aI0ZKWWqB0ifGRg7+CJIIuDykwXb0wxYx1E5h8f8Fkj/oIAqRjEwhwe3/krXkqMBzwdZGsdBpuAo38PDRbGG86QrVu6SX6ZOsXaZagHfMGJ0JiZ7WolxB6P0ijD0x82IOMUBGOxsAAMAEZuVzf0FmUGyCO+9AVo3z/M8DoTd/cLeNQzUNWpjZ2cHvyDehtxMxVSo4e2BwP/xFc4iUAFPvwIDAQAB", Base64.DEFAULT)

        // 2. 创建公钥对象
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        // The key must be an X.509 SubjectPublicKeyInfo encoding of an RSA key. A malformed
        // property value makes generatePublic throw, which ends up as the RuntimeException below.
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)

        // 3. 配置加密器：RSA/ECB/PKCS1Padding，直接加密，不用 AES
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // PKCS#1 v1.5 encryption adds random padding, so the same password gives a different
        // ciphertext each time. Input longer than the key's byte length minus 11 makes doFinal
        // throw.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // 4. 加密密码（直接加密字节数组）
        val encryptedBytes = cipher.doFinal(password.toByteArray(Charsets.UTF_8))

        // 5. 将加密结果转换为Base64字符串
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    } catch (e: Exception) {
        throw RuntimeException("Failed to encrypt password", e)
    }
}


internal fun setOnResumeAction(action: () -> Unit) {
    onResumeAction = action
}

internal fun setActivityCallback(action: (Activity, String?) -> Unit) {
    activityCallback = action
}

/**
 * Null or empty text gives "#". When Pinyin.isChinese(c) holds, the first character of Pinyin.toPinyin(c) is
 * used. Otherwise any letter (Character.isLetter) is uppercased, and digits or symbols give "#".
 */
fun firstLetterPinyin(text: String?): String {
    if (text.isNullOrEmpty()) return "#"

    val c = text[0]
    return if (Pinyin.isChinese(c)) {
        Pinyin.toPinyin(c).substring(0, 1).uppercase()
    } else if (Character.isLetter(c)) {
        Character.toUpperCase(c).toString()
    } else {
        "#"
    }
}

internal fun setLogOutCallback(action: (String?) -> Unit) {
    logOutCallback = action
}

internal fun getExceptionHandler() = exceptionHandler

internal fun setLoginAction(action: () -> Unit) {
    loginAction = action
}

internal fun getMainScope() = mainScope

internal fun setLogoutAction(action: () -> Unit) {
    logoutAction = action
}

internal fun getIoScope() = ioScope

/**
 * Every code outside the five listed becomes BusinessError with its code kept. For 401 the server
 * message is dropped and Unauthorized gets null.
 */
internal fun buildBusinessError(code: Int, message: String?): ApiException {
    logDebugMessage("Okhttp", "handleBusinessError: code = $code, message = $message")
    return when (code) {
        400 -> ApiException.BadRequest(message)
        401 -> ApiException.Unauthorized(null)
        403 -> ApiException.Forbidden(message)
        404 -> ApiException.NotFound(message)
        500 -> ApiException.InternalError(message)
        else -> ApiException.BusinessError(code, message)
    }
}

/**
 * Each item gets a hanging indent: the first line starts at 0 and its wrapped lines start at
 * indent pixels. Each span covers only its own item, so the newline separators stay outside the
 * spans. There is no newline after the last item, and an empty array sets empty text. For ["a",
 * "b"], the text is "1.a\n2.b".
 */
internal fun TextView.setNumberedList(items: Array<String>, indent: Int = cmDpToPx(9)) {
    val fullText = SpannableStringBuilder()

    items.forEachIndexed { index, item ->
        val numberedItem = "${index + 1}.$item"
        val spannable = SpannableString(numberedItem)

        // 创建缩进Span
        val leadingMarginSpan = LeadingMarginSpan.Standard(
            0,       // 首行缩进
            indent   // 后续行缩进
        )

        spannable.setSpan(
            leadingMarginSpan,
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        fullText.append(spannable)

        if (index < items.size - 1) fullText.append("\n")
    }

    text = fullText
}

/**
 * Built the same way as setNumberedList, but with a "·" prefix in place of the number and a
 * smaller default indent.
 */
internal fun TextView.setBulletList(items: Array<String>, indent: Int = cmDpToPx(5)) {
    val fullText = SpannableStringBuilder()
    items.forEachIndexed { index, item ->
        val bulletItem = "·$item"
        val spannable = SpannableString(bulletItem)
        val leadingMarginSpan = LeadingMarginSpan.Standard(0, indent)
        spannable.setSpan(
            leadingMarginSpan,
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullText.append(spannable)
        if (index < items.size - 1) fullText.append("\n")
    }
    text = fullText
}

/**
 * SocketTimeoutException, ConnectException and UnknownHostException are all IOExceptions, so they
 * have to be tested before the IOException branch to keep their own messages. Retrofit's
 * HttpException is not an IOException and is mapped by its HTTP status. For example, 404 gives
 * NotFound with the status message.
 */
private fun Exception.toApiException(): ApiException {
    return when (this) {
        is SocketTimeoutException -> ApiException.UnknownError("网络连接超时")
        is java.net.ConnectException,
        is java.net.UnknownHostException -> {
            // 网络连接异常
            ApiException.UnknownError("网络连接错误")
        }

        is IOException -> ApiException.UnknownError(message) // IO异常（通常网络错误）
        is HttpException -> when (this.code()) { // HTTP错误（非200状态码的ResponseBody）
            400 -> ApiException.BadRequest(this.message())
            401 -> ApiException.Unauthorized(null)
            403 -> ApiException.Forbidden(this.message())
            404 -> ApiException.NotFound(this.message())
            500 -> ApiException.InternalError(this.message())
            else -> ApiException.UnknownError(this.message())
        }

        else -> ApiException.UnknownError("未知错误: $message")
    }
}

internal fun isInternalBuild(): Boolean = false

fun View.setThrottledClickListener(
    listener: View.OnClickListener
) {
    // ClickUtils ignores further clicks on this view for 500 ms after one is handled.
    ClickUtils.applySingleDebouncing(this, 500, listener)
}


internal fun isTestMode(): Boolean = false

internal fun setCancelAction(action: () -> Unit) {
    cancelAction = action
}

internal fun getPayPageAction(): (() -> Unit)? {
    return intoPayPageAction
}

private fun buildError(code: Int, message: String?) = buildBusinessError(code, message)

/**
 * This returns false with no condition, so every isDebugMode() guard in this file skips its
 * logging branch.
 */
fun isDebugMode() = false


internal fun setSharedCallback(action: (String, String) -> Unit) {
    userCallback = action
}

internal fun setGroupCallback(action: (String, String) -> Unit) {
    groupCallback = action
}

/**
 * Flow: this shows the balance dialog, and confirming it calls runPayPageAction, which fires
 * intoPayPageAction.
 */
internal fun showInsufficientBalanceDialog() {
    showPayPermissionDialog()
}

/**
 * The two analytics agents are told about the shutdown first, while the process is still alive.
 * Then AppUtils closes the app's activities, and the process is killed last.
 */
fun exitApp() {
    val application = Utils.getApp()
    MobclickAgent.onKillProcess(application)
    QtTrackAgent.onKillProcess(application)
    AppUtils.exitApp()
    android.os.Process.killProcess(android.os.Process.myPid())
}

fun showFragmentPayPage(billType: Int, current: Long, needed: Long) {
    showActivityPayPage(billType, current, needed)
}

/**
 * No NEW_TASK flag is added because an Activity context can start an activity in its own task.
 */
fun Activity.startActivityFromActivity(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

internal fun setFragmentCallback(action: (FragmentManager, Int, Long, Long) -> Unit) {
    fragmentCallback = action
}

internal fun runInsufficientBalanceAction() {
    insufficientBalanceAction?.invoke()
}

/**
 * An Application is not an Activity, so NEW_TASK is added to let startActivity launch from it.
 */
fun Application.startActivityFromApplication(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * fromSource is only written to the debug log. The callback receives source, which defaults to
 * null, as with the 401 path in safeApiCall.
 */
internal fun logOutWithSource(fromSource: String, source: String? = null) {
    if (isDebugMode()) {
        LogUtils.dTag("KtExt", "callLogOutAction fromSource = $fromSource")
    }
    logOutCallback?.invoke(source)
}

/**
 * NEW_TASK is added whatever the context is, including when it is an Activity, so the launched
 * screen can open in a new task.
 */
fun Context.startActivityFromContext(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

internal fun setShareCallback(callback: ((String, String) -> Unit)?) {
    shareCallback = callback
}

fun showConfirmDialog(title: String,confirmAction: () -> Unit) {
    val ownerActivity = ActivityUtils.getTopActivity()
    // When ActivityUtils.getTopActivity() returns null, no dialog is shown and confirmAction never runs.
    if (ownerActivity != null){
        // The popup is tied to whatever activity is on top at the moment of the call.
        val confirmPopupView = XPopup.Builder(ownerActivity)
            .asCustom(BaseConfirmPop(ownerActivity, title, { confirmAction() }))
        confirmPopupView.show()
    }
}

internal fun openAgreement(title: String, agreementUrl: String) {
    agreementCallback?.invoke(title, agreementUrl)
}

internal fun dispatchCancelOrder(orderId: String) {
    cancelOrderCallback?.invoke(orderId)
}

/**
 * With no onConfirm, confirming only dismisses the dialog. As in showConfirmDialog, nothing is
 * shown when there is no top activity.
 */
fun showNoCancelConfirmDialog(title: String, content: String, onConfirm: (() -> Unit)? = null) {
    val ownerActivity = ActivityUtils.getTopActivity()
    if (ownerActivity != null){
        val confirmPopupView = XPopup.Builder(ownerActivity)
            .asCustom(BaseNoCancelConfirmPop(ownerActivity,title,content) {
                onConfirm?.invoke()
            })
        confirmPopupView.show()
    }
}

internal fun openChatWindow(
    context: Context,
    chatID: String,
    checkLongClick: Boolean = false
) {
    // The id is passed on without any emptiness check, unlike openChat.
    chatCallback?.invoke(context, chatID, checkLongClick)
}

fun logDebug(tag: String, message: String) {
    if (isDebugMode()) LogUtils.dTag(tag, message)
}

/**
 * Being inline with a lambda, the message text is only built when isDebugMode() returns true.
 */
private inline fun logDebugLazy(tag: String, message: () -> String) {
    if (isDebugMode()) LogUtils.dTag(tag, message())
}

internal fun runRefreshAction() {
    refreshAction?.invoke()
}

internal fun logDebugMessage(tag: String, message: String) {
    if (isDebugMode()) LogUtils.eTag(tag, message)
}


internal fun showPayPermissionDialog() {
    val ownerActivity = ActivityUtils.getTopActivity()
    if (ownerActivity != null){
        val confirmPopupView = XPopup.Builder(ownerActivity)
            .asCustom(BaseConfirmPop(ownerActivity, StringUtils.getString(R.string.insufficient_balance), {
                runPayPageAction()
            }))
        confirmPopupView.show()
    }
}

internal fun dispatchBundle(bundle: Bundle? = null) {
    bundleCallback?.invoke(bundle)
}

fun logDebugWithThrowable(tag: String, message: String, throwable: Throwable) {
    if (isDebugMode()) LogUtils.eTag(tag, "$message\n${throwable.stackTraceToString()}")
}

private inline fun logDebugThrowableLazy(tag: String, throwable: Throwable, message: () -> String) {
    if (isDebugMode()) LogUtils.eTag(tag, "${message()}\n${throwable.stackTraceToString()}")
}

private inline fun logDebugMessageLazy(tag: String, message: () -> String) {
    if (isDebugMode()) LogUtils.eTag(tag, message())
}

/**
 * This always returns a remover. It is a no-op when ActivityUtils.getTopActivity() is null or inflating and attaching
 * fails. The overlay is added straight onto the decor view, so it sits above the content until the
 * returned function is called.
 */
fun showPermissionDescription(title: String, content: String): () -> Unit {
    val ownerActivity = ActivityUtils.getTopActivity()
    if (ownerActivity != null) {
        val weakActivity = ownerActivity
        try {
            // The overlay is inflated and added with MATCH_PARENT width and WRAP_CONTENT height
            // straight onto the decor view. If inflation or attaching throws, control falls
            // through to the empty remover at the end.
            val binding = ViewPermissionDescriptionBinding.inflate(LayoutInflater.from(weakActivity))
            val view = binding.root
            (weakActivity.window.decorView as? ViewGroup)?.addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            binding.titleTv.text = title
            binding.contentTv.text = content
            // 返回移除说明视图的操作
            return {
                try {
                    // The parent check makes repeated calls to the remover harmless: after the
                    // first removal, parent is null and nothing happens.
                    if (view.parent != null) {
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
                } catch (_: Throwable) {
                }
            }
        } catch (_: Throwable) {
        }
    }

    return {
    }
}


internal fun runOnReadyAction() {
    onReadyAction?.invoke()
}

internal fun dispatchContext(context: Context) {
    contextCallback?.invoke(context)
}

/**
 * The slot is fired before the debug log line. Logging reads the same slot again through
 * getPayPageAction().
 */
internal fun runPayPageAction() {
    intoPayPageAction?.invoke()
    if (isDebugMode()) {
        LogUtils.dTag(
            "KtExt",
            "cmIntoPayPage intoPayPageAction = ${getPayPageAction()}"
        )
    }
}

fun logInfo(tag: String, message: String) {
    if (isDebugMode()) LogUtils.iTag(tag, message)
}

private inline fun logInfoLazy(tag: String, message: () -> String) {
    if (isDebugMode()) LogUtils.iTag(tag, message())
}

internal fun showActivityPayPage(billType: Int, current: Long, needed: Long) {
    // The pay page is only dispatched when the top activity is a FragmentActivity. Any other
    // activity, or having no activity, makes this a silent no-op.
    val activity = ActivityUtils.getTopActivity() ?: return
    if (activity is FragmentActivity) {
        dispatchFragment(activity.supportFragmentManager, billType, current, needed)
    }
}

internal fun dispatchDistribute(distributeOrderId: String, orderType: Int) {
    distributeCallback?.invoke(distributeOrderId, orderType)
}

fun logVerbose(tag: String, message: String) {
    if (isDebugMode()) LogUtils.wTag(tag, message)
}

internal fun dispatchUserId(userId: String, nickName: String) {
    userInfoCallback?.invoke(userId, nickName)
}

private inline fun logVerboseLazy(tag: String, message: () -> String) {
    if (isDebugMode()) LogUtils.wTag(tag, message())
}

internal fun dispatchRoom(roomId: String) {
    roomCallback?.invoke(roomId)
}

@RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
fun observeNetworkChange(changeAvailableAction: () -> Unit) {
    // Each call registers another listener, and nothing here unregisters it. onConnected counts a
    // network as available only when its NetworkType enum entry is at or before NETWORK_3G. For
    // later entries it clears isNetworkAvailable and skips changeAvailableAction. A null
    // networkType leaves the flag unchanged.
    NetworkUtils.registerNetworkStatusChangedListener(object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            // 网络已连接
            networkType?.let {
                isNetworkAvailable = it.ordinal <= NetworkUtils.NetworkType.NETWORK_3G.ordinal
                if (isNetworkAvailable) {
                    changeAvailableAction()
                }
            }
        }

        // After this, safeApiCall shows the connection toast on each call but still sends the
        // request.
        override fun onDisconnected() {
            // 网络已断开
            isNetworkAvailable = false
        }
    })
}

/**
 * Forwards both ids in the same order to roomEnterCallback, which setRoomEnterCallback fills.
 */
internal fun dispatchChannelRoom(channelId: String,roomId:String) {
    roomEnterCallback?.invoke(channelId,roomId)
}
