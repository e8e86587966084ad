/*
 * Holds app-wide helpers: returning to the main screen, formatting counts in Chinese units,
 * opening chats, gating screens behind login, routing after login, and announcing a newly created
 * group. openChat and openConversation both send the special customer service ID to a separate
 * CustomerService screen. Any other ID starts a TUIKit one-to-one or group activity with chatId
 * and chatType extras. Every launcher adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity.
 */
package pw.evnoren.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.crash.baselibrary.util.startActivityFromApplication
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.ui.UserDefaultActivity
import pw.imchat.TimNoticeHelper
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.AreaListManager
import pw.z.imchat.util.DictAllListManager
import support.CustomerService

/**
 * All open activities are finished first, then MainActivity is started from the application
 * context, so it opens without earlier screens behind it.
 */
fun goToMain() {
    ActivityUtils.finishAllActivities()
    Utils.getApp().startActivityFromApplication(MainActivity::class.java)
}

/**
 * 格式化数字为中文规则（万/亿）
 */
fun formatCount(count: Long): String {
    // Values below 10,000 print unchanged, and so do negative numbers. Up to 100,000,000 the value
    // is divided by 10,000 and shown with one decimal, and a trailing .0 is dropped, e.g. 15000
    // gives "1.5万" and 20000 gives "2万".
    return when {
        count < 10000 -> {
            count.toString()
        }
        count < 100000000 -> {
            val formatted = "%.1f".format(count / 10000.0)
            if (formatted.endsWith(".0")) {
                "${formatted.removeSuffix(".0")}万"
            } else {
                "${formatted}万"
            }
        }
        // The same rule applies in units of 亿 below one trillion, e.g. 123,456,789 gives 1.23…
        // which formats as "1.2亿".
        count < 1000000000000 -> {
            val formatted = "%.1f".format(count / 100000000.0)
            if (formatted.endsWith(".0")) {
                "${formatted.removeSuffix(".0")}亿"
            } else {
                "${formatted}亿"
            }
        }
        // Exactly one trillion shows as "1万亿", and anything larger shows as "1万亿+".
        count == 1000000000000L -> {
            "1万亿"
        }
        else -> {
            "1万亿+"
        }
    }
}

/**
 * 点击私聊页面
 */
fun openChat(context: Context, chatID: String, isGroup: Boolean = false) {
    // TimNoticeHelper is called before the customer service check, so it runs for every chat
    // opened this way.
    TimNoticeHelper.intoChat(chatID, isGroup)
    // The customer service ID bypasses TUIKit and opens the CustomerService chat instead.
    if (TextUtils.equals("@customer_service_account", chatID)) {
        openCustomerService(context)
        return
    }
    val intent: Intent
    if (isGroup) {
        intent = Intent(context, TUIGroupChatActivity::class.java)
    } else {
        intent = Intent(context, TUIC2CChatActivity::class.java)
    }
    intent.putExtra("chatId", chatID)
    // chatType is 2 for groups and 1 for one-to-one chats.
    intent.putExtra(
        "chatType",
        if (isGroup) 2 else 1
    )
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/**
 * 点击私聊页面
 */
fun V2TIMConversation.openConversation(context: Context) {
    // Unlike openChat, the ID and group flag come from the conversation itself, and
    // TimNoticeHelper is not called.
    val isGroup = type == V2TIMConversation.V2TIM_GROUP
    val chatID = if (isGroup) groupID else userID
    if (TextUtils.equals("@customer_service_account", chatID)) {
        openCustomerService(context)
        return
    }
    val intent: Intent
    if (isGroup) {
        intent = Intent(context, TUIGroupChatActivity::class.java)
    } else {
        intent = Intent(context, TUIC2CChatActivity::class.java)
    }
    intent.putExtra("chatId", chatID)
    intent.putExtra(
        "chatType",
        if (isGroup) 2 else 1
    )
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/**
 * 打开客服聊天
 */
private fun openCustomerService(context: Context) {
    // Any Throwable from building or starting the intent is swallowed, so a failure leaves the
    // user on the current screen.
    try {
        val intent = CustomerService.getInstance().buildChatIntent(context)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Throwable) {
    }
}

/**
 * 如果已登录跳转到启动页面，否则跳转登录页面
 */
fun Context.startActivityIfLoggedIn(cls: Class<*>, bundle: Bundle? = null) {
    // When the user is logged out, the requested class and bundle are dropped and LoginActivity
    // opens instead.
    if (!AccountHelper.isLoggedIn) {
        //用户未登录
        startActivityFromContext(LoginActivity::class.java)
        return
    }

    startActivityFromContext(cls, bundle)
}

/**
 * 登陆注册成功 关闭登陆界面 跳转首界面
 */
fun loginSuccessToMainActivity(activity: Activity?, userDefault: Boolean) {
    // A null activity turns the whole call into a no-op, including the dictionary and area
    // refresh.
    if (activity != null) {
        if (userDefault) {
            // The userDefault path returns early, so it skips both MainActivity and the delayed
            // data refresh.
            UserDefaultActivity.launch(activity)
            activity.finish()
            return
        }
        val data = Bundle()
        data.putBoolean("is_from_login", true)
        activity.startActivityFromActivity(MainActivity::class.java, data)
        activity.finish()
        // Dictionary and area lists are refreshed in that order on an IO coroutine two seconds
        // later. The scope is not tied to the activity that was just finished.
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000)
            DictAllListManager.instance.fetchDictAllList2()
            AreaListManager.instance.fetchAreaList()
        }
    }
}

fun sendGroupCreateMessage(groupId: String, groupType: String) {
    val custom = MessageCustom()
    custom.version = TUIContactConstants.version
    // A group_create custom message is built, serialised to JSON, and sent to groupId at default
    // priority.
    custom.businessID = "group_create"

    custom.opUser = TUILogin.getLoginUser()
    custom.content = TUIContactService.getAppContext()
        .getString(com.tencent.qcloud.tuikit.tuicontact.R.string.create_group)
    // cmd is 1 only for the "Community" group type and 0 for any other type.
    custom.cmd = if (TextUtils.equals(groupType, "Community")) 1 else 0
    val data = GsonUtils.toJson(custom)
    val message =
        V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray(Charsets.UTF_8))
    V2TIMManager.getMessageManager()
        .sendMessage(
            message,
            null,
            groupId,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                // All three callbacks are empty, so send results, errors and progress are ignored.
                override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                }

                override fun onError(code: Int, desc: String) {
                }

                override fun onProgress(progress: Int) {
                }
            })
}
