/*
 * Turns a custom IM message into an order chat item that has two roles, boss and company.
 * onProcessMessage reads an optional link from the custom element's data JSON and the order fields
 * from its extension JSON. It then compares the logged-in user's id with each role's user id to
 * set isBoss and isCompany. The whole parse runs inside runCatching, so malformed input leaves any
 * fields not yet set at their defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.messageBody.OrderMessageBody
import pw.crash.baselibrary.util.isInternalBuild
import pw.crash.baselibrary.util.isTestMode

class OrderMessageBean : TUIMessageBean() {
    /**
     * 上面的消息body数据
     */
    var messageType = ""

    var messageTitle: String? = ""

    var linkUrl: String? = null

    var messageContent = ""

    var bossUserId: String? = null
    var companyUserId: String? = null
    var gameName: String? = null
    var gameLogo: String? = null

    var bossOpenUrl: String? = null
    var companyOpenUrl: String? = null

    var bossContent: String? = null
    var companyContent: String? = null

    var isBoss: Boolean = false
    var isCompany: Boolean = false

    var isSender: Boolean = false

    private val TAG = "dt.OrderMessageBean"

    override fun onGetDisplayString(): String? {
        return StringUtils.getString(R.string.dt_message_summary_order_v1)
    }


    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        v2TIMMessage ?: return
        runCatching {
            isSender = v2TIMMessage.isSelf
            var data = v2TIMMessage.customElem.data
            var jsonString = String(data)
            // The data bytes are parsed as a loose map because only the linkedUrl key is read from
            // them. A non-string value under that key makes the cast throw, which stops the rest
            // of the parse.
            val map = GsonUtils.fromJson(jsonString, HashMap::class.java) as HashMap<*, *>
            if (map.containsKey("linkedUrl")) {
                linkUrl = map["linkedUrl"] as String
                if (!isInternalBuild() && isTestMode()) {
                    // the checks are evaluated, nothing else is done here
                }
            }

            data = v2TIMMessage.customElem.extension
            jsonString = String(data)
            val bean = GsonUtils.fromJson(jsonString, OrderMessageBody::class.java)
            messageType = bean.type
            messageTitle = bean.title
            messageContent = bean.content

            bossUserId = bean.bossUserId
            companyUserId = bean.companyUserId
            gameName = bean.gameName
            gameLogo = bean.gameLog
            bossOpenUrl = bean.bossOpenUrl
            companyOpenUrl = bean.companyOpenUrl
            bossContent = bean.bossContent
            companyContent = bean.companyContent

            // With no logged-in user, the fixed fallback id is compared instead. A role flag is
            // then true only if that role's id equals the fallback.
            val bossId = V2TIMManager.getInstance().loginUser ?: "888"
            isBoss = TextUtils.equals(bossId, bossUserId)
            val comId = V2TIMManager.getInstance().loginUser ?: "888"
            isCompany = TextUtils.equals(comId, companyUserId)
        }
    }

}
