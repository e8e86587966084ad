/*
 * Builds the URLs of the app's H5 pages and protocol documents from two roots held in a companion
 * object. The H5 root is picked once from the build mode at class load and can be replaced at
 * runtime by setBaseUrlFromColor. Every page getter reads the root at call time, so URLs built
 * after a replacement point at the new root. The protocol root is fixed by debug mode at load,
 * while downloadUrl checks debug mode on each call. isAppPage compares a URL against the current
 * H5 root to tell the app's own pages apart.
 */
package app.web

import android.net.Uri
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.isInternalBuild
import pw.crash.baselibrary.util.isTestMode

class H5Urls {
    companion object {
        private val TAG = "H5Util"

        // ==================== H5 基础地址 ====================
        private var baseUrl: String = when {
            isTestMode() -> "https://apph5dev.service.example/h5"
            isInternalBuild() -> "https://apph5test.service.example/h5"
            else -> "https://apph5.service.example/1107_v1"
        }
        // ==================== 协议页地址 ====================
        private val protocolUrl: String = if (isDebugMode()) {
            "https://apitest.service.example/app/protocol"
        } else {
            "https://api.service.example/app/protocol"
        }

        // ==================== H5 页面 URL ====================
        fun withdrawAgreementUrl(): String{
            // Protocol pages are static HTML under protocolUrl, so they follow debug mode rather
            // than the H5 root.
            return "$protocolUrl/tixianxieyi.html"
        }
        /**
         * The value replaces the root verbatim with no check. It must be an absolute URL without a
         * trailing slash, since the getters append paths that begin with a slash.
         */
        fun setBaseUrlFromColor(colorH5Home: String) {
            baseUrl = colorH5Home
        }
        fun walletUrl(): String {
            return "$baseUrl/pagesOrder/wallet/index"
        }
        fun userLevelAgreementUrl(): String {
            return "$protocolUrl/yonghuchengzhangdengjixieyi.html"
        }
        /**
         * 订单详情H5地址
         * @param id 订单id
         */
        fun orderDetailUrl(id:String): String {
            // 环境检查，结果不影响返回地址
            if (!isTestMode()) {
                isDebugMode()
            }
            // This differs from orderDetailAltUrl only in type=2 versus type=1.
            return "$baseUrl/pagesOrder/detail?id=${id}&type=2"
        }

        /**
         * 订单评价H5地址
         * @param id 订单id
         */
        fun orderCommentUrl(id: String): String {
            return "$baseUrl/pagesOrder/comment?id=${id}"
        }

        /**
         * 订单列表H5地址
         * @param status 订单状态，null 为全部
         */
        fun orderListUrl(status: Int? = null): String {
            // For status 3 this gives the list path with type=2&status=3, and null omits the
            // status parameter entirely.
            return if (status != null) {
                "$baseUrl/pagesOrder/list?type=2&status=$status"
            } else {
                "$baseUrl/pagesOrder/list?type=2"
            }
        }

        /**
         * 账号注销协议
         */
        fun accountCancelAgreementUrl(): String {
            return "$protocolUrl/zhanghaozhuxiaoxieyi.html"
        }

        /**
         * 支付页H5路径
         * @param id 支付id
         */
        fun payPageUrl(id: String): String {
            // Unlike the other page getters, this returns only a path with no root, so the caller
            // must join it to a host.
            return "/pages/appPay/index?id=${id}"
        }
        fun orderDetailAltUrl(id: String): String {
            // 环境检查，结果不影响返回地址
            if (!isTestMode()) {
                isDebugMode()
            }
            return "$baseUrl/pagesOrder/detail?id=${id}&type=1"
        }

        /**
         * 全部订单H5地址
         */
        fun allOrdersUrl(): String {
            return "$baseUrl/pagesOrder/list"
        }

        /**
         * 儿童隐私政策
         */
        fun childrenPrivacyPolicyUrl(): String {
            return "$protocolUrl/ertongyinsizhengce.html"
        }
        /**
         * True for a page on the H5 base address's scheme and host, the app's own pages.
         */
        fun isAppPage(url: String?): Boolean {
            // A null URL returns false before parsing. Authority includes any port and user info,
            // so the same host on another port returns false, as does an https page against an
            // http root. The root's path is ignored, so any path on that host counts.
            val page = Uri.parse(url ?: return false)
            val home = Uri.parse(baseUrl)
            return page.scheme == home.scheme && page.authority == home.authority
        }

        /**
         * H5 基础地址
         */
        fun homeUrl(): String {
            // This reflects the current root, including a value set by setBaseUrlFromColor.
            return "$baseUrl"
        }
        /**
         * 优惠券列表H5地址
         */
        fun couponUrl(): String {
            return "$baseUrl/pagesOrder/coupon"
        }

        /**
         * 指派记录H5地址
         */
        fun assignRecordUrl(): String {
            return "$baseUrl/pagesOrder/assign/record"
        }

        /**
         * 赔付标准
         */
        fun accompanyStandardUrl(): String {
            return "$protocolUrl/peifubiaozhun.html"
        }

        /**
         * 隐私政策
         */
        fun privacyPolicyUrl(): String {
            return "$protocolUrl/yinsizhengce.html"
        }
        /**
         * 排行榜页面H5地址
         */
        fun rankUrl(): String {
            return "$baseUrl/pagesHome/rank/index"
        }

        /**
         * VIP等级H5地址
         */
        fun vipLevelUrl(): String {
            return "$baseUrl/pagesUser/vip/level"
        }

        /**
         * 陪玩等级权益H5地址
         */
        fun accompanyLevelRightsUrl(): String {
            return "$baseUrl/pagesUser/accompany/level"
        }
        /**
         * 充值服务协议H5地址
         */
        fun rechargeServiceAgreementUrl(): String {
            return "$protocolUrl/chongzhifuwuxieyi.html"
        }

        /**
         * 平台商城服务协议H5地址
         */
        fun platformAgreementUrl(): String {
            return "$protocolUrl/pingtaishangchengfuwuxieyi.html"
        }

        /**
         * 共享清单H5地址
         */
        fun shareListUrl(): String {
            return "$protocolUrl/gongxiangqingdan.html"
        }

        /**
         * 用户协议H5地址
         */
        fun userAgreementUrl(): String {
            return "$protocolUrl/yonghuxieyi.html"
        }

        /**
         * 选择优惠券H5地址
         * @param accompanyUserId 用户Id
         * @param categoryId 订单分类ID
         * @param totalAmount 订单金额
         */
        fun couponSelectUrl(accompanyUserId: String, categoryId: String, totalAmount: String): String {
            // The three values are inserted unencoded, so any that contain &, = or # would split
            // or end the query.
            return "$baseUrl/pagesOrder/coupon?type=select&accompanyUserId=$accompanyUserId&categoryId=$categoryId&totalAmount=$totalAmount"
        }

        /**
         * app下载地址
         */
        fun downloadUrl(): String {
            // This is evaluated on every call, unlike protocolUrl, which is fixed when the class
            // loads.
            return if (isDebugMode()) {
                "https://downloadtest.service.example/download"
            } else {
                "https://download.service.example/download"
            }
        }

        // ---------- 积分商城 H5 URL ----------

        /**
         * 积分商城首页
         */
        fun shopIndexUrl(): String {
            return "$baseUrl/pagesShop/index"
        }

        /**
         * 积分商城礼物页面
         */
        fun giftUrl(userId: String, avatar: String, nickName: String): String {
            // avatar and nickName are encoded; userId goes in unencoded under the same &, = and # restriction.
            return "$baseUrl/pagesShop/gift?userId=$userId&avatar=${Uri.encode(avatar)}&nickName=${Uri.encode(nickName)}"
        }

        /**
         * 积分商城我的积分页
         */
        fun shopMineUrl(): String {
            return "$baseUrl/pagesShop/mine"
        }

        /**
         * 积分商城兑换记录页
         */
        fun shopRecordUrl(): String {
            return "$baseUrl/pagesShop/record"
        }
    }
}
