/*
 * Shows a title and an HTML string passed through Intent extras, with the HTML rendered as styled
 * text in a TextView. start puts both strings into a Bundle under private keys. The activity reads
 * them lazily, turning a missing extra into an empty string, and converts the text with
 * Html.fromHtml.
 */
package pw.z.imchat.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.imchat.databinding.ActivityHtmlTextBinding

class HtmlTextActivity : BaseActivity<ActivityHtmlTextBinding>() {

    companion object {
        private const val ARGS_HTML_TITLE = "args_html_title"
        private const val ARGS_HTML_TEXT = "args_html_text"

        /**
         * A null context makes this a no-op; null title or text are still stored and later read
         * back as empty strings.
         */
        fun start(context: Context?, title: String?, text: String?) {
            context?.also {
                val bundle = Bundle()
                bundle.putString(ARGS_HTML_TITLE, title)
                bundle.putString(ARGS_HTML_TEXT, text)
                it.startActivityFromContext(HtmlTextActivity::class.java, bundle)
            }
        }
    }

    private val htmlTitle: String by lazy {
        intent.getStringExtra(ARGS_HTML_TITLE) ?: ""
    }
    private val htmlText: String by lazy {
        intent.getStringExtra(ARGS_HTML_TEXT) ?: ""
    }

    override fun main(savedInstanceState: Bundle?) {
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        binding.titleBar.setTitle(htmlTitle)
        //设置显示格式
        binding.tvContent.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
    }

    override fun initViewBinding() = ActivityHtmlTextBinding.inflate(layoutInflater)
}
