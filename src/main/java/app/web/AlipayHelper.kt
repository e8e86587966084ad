/*
 * Opens links with a preference for Alipay. openUrl rewrites web links into an Alipay scheme URI
 * and launches it, falling back to openInAlipay, which targets the Alipay package directly and
 * then a generic chooser. The last fallback shows a toast and reports false when nothing can open
 * the link.
 */
package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object AlipayHelper {

    fun isAlipayInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws for an unknown package, so the catch is what yields false when
            // Alipay is absent.
            context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0) != null
        } catch (e: Exception) {
            false
        }
    }

    /** 尝试转换为支付宝地址直接打开，失败则交给 openInAlipay 处理 */
    fun openUrl(context: Context, url: String) {
        try {
            val alipayUrl = toAlipayUrl(url)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl))
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any launch failure, such as no activity for the rewritten URI, retries with the
            // original URL rather than the rewritten one.
            openInAlipay(context, url)
        }
    }

    /** 非 http 开头的链接直接使用，否则转换为支付宝扫码跳转地址 */
    private fun toAlipayUrl(url: String): String {
        // The prefix test also matches https, and any other scheme is passed through unchanged.
        if (!url.startsWith("http")) return url
        return "alipays://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(url)}"
    }

    /** 尝试在支付宝中打开，失败则走浏览器 */
    fun openInAlipay(context: Context, url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage("com.eg.android.AlipayGphone")
            }
            // Checking resolveActivity first sends the URL to the chooser instead of throwing when
            // the package is missing.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                openWithChooser(context, url)
            }
        } catch (e: Exception) {
            openWithChooser(context, url)
        }
    }

    /** 弹出选择器/默认浏览器打开 */
    private fun openWithChooser(context: Context, url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val chooser = Intent.createChooser(intent, "选择浏览器")
            context.startActivity(chooser)
            true
        } catch (e: Exception) {
            Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show()
            false
        }
    }
}
