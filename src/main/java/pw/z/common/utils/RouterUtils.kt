/*
 * Builds Route values from banner data and carries them out. createBannerRoute turns a banner's
 * link type into an in-app, external or empty Route, and navigate branches on the route's type.
 * In-app routes are looked up again as InAppDestination and passed to the one NavigationCallback
 * stored in this object, so setCallback must run before navigate or those routes do nothing.
 * External routes need a logged-in UserSession; otherwise dispatchContext receives the context.
 * When the user is logged in, WebActivity opens with the route's URL and title.
 */
package pw.z.common.utils

import android.content.Context
import app.web.UserSession
import pw.crash.baselibrary.util.dispatchContext
import pw.crash.baselibrary.util.logDebug
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.common.web.WebActivity

object RouterUtils {
    private const val TAG = "RouterUtils"
    
    // 手机APP内页面枚举
    enum class InAppDestination(val route: String) {
        /**
         * Routes match by exact, case-sensitive string equality. Only CATEGORY_PAGE, SPECIAL_PAGE
         * and NOTIFICATION_PAGE reach the callback; the other destinations fall into the no-op
         * branch of handleInAppNavigation.
         */
        NOTIFICATION_CENTER("notification_center"),
        COMMUNITY_PAGE("community_page"),
        RECHARGE_PAGE("recharge_page"),
        MALL_PAGE("mall_page"),
        CATEGORY_PAGE("categoryPage"),
        SPECIAL_PAGE("special"),
        NOTIFICATION_PAGE("notify");
        
        companion object {
            fun findByRoute(route: String): InAppDestination? {
                // Returns null for any string that matches no entry. For example, "Special" gives
                // null because it differs in case from "special".
                return entries.find { it.route == route }
            }
        }
    }
    
    // 跳转类型
    enum class NavigationType {
        NONE,       // 不跳转
        IN_APP,     // APP内页面跳转
        ACTIVITY,   // Activity跳转
        EXTERNAL    // 外部链接跳转
    }
    
    // 跳转数据类
    data class Route(
        val type: NavigationType,
        val destination: String? = null,
        val parameters: Map<String, String> = emptyMap()
    )
    
    // 跳转回调接口
    interface NavigationCallback {
        fun openCategory(context: Context, route: String)
        fun openSpecialPage(context: Context)
        fun openNotificationPage(context: Context)
    }
    
    // 回调实例
    private var callback: NavigationCallback? = null
    
    // 设置跳转回调
    fun setCallback(callback: NavigationCallback) {
        // There is a single callback slot, so each call replaces the previous callback and the
        // last one set wins.
        this.callback = callback
    }
    
    // 创建空的跳转数据
    fun createEmptyRoute(): Route {
        return Route(NavigationType.NONE)
    }
    
    // 从BannerItem创建跳转数据
    fun createBannerRoute(bannerItem: BannerItem): Route {
        logDebug("RouterUtils", "createBannerRoute: $bannerItem")
        // A linkType other than "innerLink" or "outerLink" produces a NONE route, which navigate
        // ignores.
        return when (bannerItem.linkType) {
            "innerLink" -> {
                // APP内页面跳转
                when (val foundDestination = InAppDestination.findByRoute(bannerItem.targetPosition)) {
                    // Only the category route carries jumpArguments, and handleInAppNavigation
                    // reads it back under the same key.
                    InAppDestination.CATEGORY_PAGE -> 
                        createInAppRoute(foundDestination, mapOf("jumpArguments" to bannerItem.jumpArguments))
                    // A known target other than these keeps its own destination; "mall_page", for
                    // example, gives MALL_PAGE, which is not handled later. Only an unmatched
                    // string such as "xyz" falls back to NOTIFICATION_PAGE.
                    InAppDestination.SPECIAL_PAGE,
                    InAppDestination.NOTIFICATION_PAGE -> createInAppRoute(foundDestination)
                    else -> createInAppRoute(foundDestination ?: InAppDestination.NOTIFICATION_PAGE)
                }
            }
            "outerLink" -> {
                // 外部链接跳转
                if (bannerItem.externalUrl != null) {
                    // The title is stored under "title", and handleExternalNavigation reads it
                    // back with an empty-string default.
                    val parameters = mapOf("title" to bannerItem.title)
                    createExternalRoute(bannerItem.externalUrl!!, parameters)
                } else {
                    createEmptyRoute()
                }
            }
            else -> createEmptyRoute()
        }
    }

    
    // 创建APP内页面跳转数据
    fun createInAppRoute(destination: InAppDestination, parameters: Map<String, String> = emptyMap()): Route {
        // The route string is stored instead of the enum value, so handleInAppNavigation has to
        // resolve it again with findByRoute.
        return Route(NavigationType.IN_APP, destination.route ,parameters)
    }
    
    // 创建外部链接跳转数据
    fun createExternalRoute(url: String, parameters: Map<String, String> = emptyMap()): Route {
        return Route(NavigationType.EXTERNAL, url, parameters)
    }
    
    // 创建Activity跳转数据
    fun createActivityRoute(activityClassName: String, parameters: Map<String, String> = emptyMap()): Route {
        return Route(NavigationType.ACTIVITY, activityClassName, parameters)
    }
    
    // 处理跳转
    fun navigate(context: Context, route: Route) {
        when (route.type) {
            NavigationType.IN_APP -> handleInAppNavigation(context, route)
            NavigationType.EXTERNAL -> {
                // The login check applies only to external routes. A logged-out user gets
                // dispatchContext and no web page.
                if (!UserSession.isLoggedIn) {
                    dispatchContext(context)
                    return
                }
                handleExternalNavigation(context, route)
            }
            NavigationType.ACTIVITY -> handleActivityNavigation(context, route)
            NavigationType.NONE -> { /* 不跳转 */ }
        }
    }
    
    // 处理APP内页面跳转
    private fun handleInAppNavigation(context: Context, route: Route) {
        // A route without a destination does nothing.
        val destinationRoute = route.destination ?: return
        val foundDestination = InAppDestination.findByRoute(destinationRoute)
        logDebug(TAG, "handleInAppNavigation inAppDestination: $foundDestination")
        when (foundDestination) {
            InAppDestination.CATEGORY_PAGE -> {
                // If jumpArguments is missing, the callback receives an empty string.
                val routePath = route.parameters["jumpArguments"] ?: ""
                callback?.openCategory(context, routePath)
            }
            InAppDestination.SPECIAL_PAGE -> callback?.openSpecialPage(context)
            InAppDestination.NOTIFICATION_PAGE -> callback?.openNotificationPage(context)
            else -> { /* 暂不处理 */
            }
        }
    }
    
    // 处理外部链接跳转
    private fun handleExternalNavigation(context: Context, route: Route) {
        // Exceptions thrown while starting WebActivity are caught and printed, so they do not
        // leave navigate.
        try {
            val url = route.destination ?: return
            logDebug(TAG, "handleExternalNavigation: $url")

            // 从参数中获取标题，默认为空字符串
            val title = route.parameters["title"] ?: ""
            WebActivity.start(context, title, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    
    // 处理Activity跳转
    private fun handleActivityNavigation(context: Context, route: Route) {
        val activityClassName = route.destination ?: return

    }
}
