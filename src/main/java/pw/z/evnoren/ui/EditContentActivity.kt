/*
 * Shows a full-screen editor for one block of text, fills it from the launching intent, and
 * returns the edited text to the caller. The companion start packs the title, content, hint and
 * max count into extras, and the lazy fields read them back once the activity has its intent.
 * applyMaxContent is the one place that enforces the length cap. It runs on the initial content,
 * on every text change and on every read of inputText, so the saved text never exceeds maxCount.
 * Save returns the trimmed, capped text with RESULT_OK, while back only finishes.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.LogUtils
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.databinding.ActivityEditContentBinding

/**
 * Description：用于编辑长文本输入的页面
 */
class EditContentActivity : BaseActivity<ActivityEditContentBinding>() {
    companion object {
        private const val TAG = "EditContentActivity"

        const val RESULT_EDIT_CONTENT = "result_edit_content"
        const val ARGS_TITLE = "args_title"
        const val ARGS_CONTENT = "args_content"
        const val ARGS_HINT = "args_hint"
        const val ARGS_MAX_COUNT = "args_max_count"

        /**
         * 启动入口，仅在 launcher 不为空时启动
         */
        fun start(
            context: Activity,
            title: String?,
            content: String?,
            hint: String?,
            maxCount: Int,
            editData: ActivityResultLauncher<Intent>?
        ) {
            // Nothing is launched when the launcher is null, and the caller gets the result
            // through that launcher's callback under the RESULT_EDIT_CONTENT key.
            editData?.run {
                Intent(context, EditContentActivity::class.java).apply {
                    putExtra(ARGS_TITLE, title)
                    putExtra(ARGS_CONTENT, content)
                    putExtra(ARGS_HINT, hint)
                    putExtra(ARGS_MAX_COUNT, maxCount)
                }.let {
                    editData.launch(it)
                }
            }
        }
    }

    private val titleText: String by lazy {
        intent.getStringExtra(ARGS_TITLE) ?: ""
    }
    private val contentText: String by lazy {
        intent.getStringExtra(ARGS_CONTENT) ?: ""
    }
    private val hintText: String by lazy {
        intent.getStringExtra(ARGS_HINT) ?: ""
    }
    /**
     * Defaults to 0 when the extra is missing, and in that case applyMaxContent cuts any non-empty
     * text down to an empty string.
     */
    private val maxCount: Int by lazy {
        intent.getIntExtra(ARGS_MAX_COUNT, 0)
    }
    /**
     * Recomputed on every read, with leading and trailing whitespace dropped before the cap, so a
     * field holding only spaces counts as length 0.
     */
    private val inputText: String
        get() {
            val originalContent = binding.etContent.text.trim().toString()
            return applyMaxContent(originalContent)
        }

    private fun applyMaxContent(originalContent: String): String {
        // 限制字数
        var finalContent = originalContent
        // Example: with maxCount 10 and 12 characters, the text becomes its first 10 characters,
        // is written back into the field, and the cursor is placed at 10; shorter text leaves the
        // field untouched.
        if (finalContent.length > maxCount) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "originalContent 字数超出限制")
            }
            finalContent = finalContent.substring(0, maxCount)
            binding.etContent.setText(finalContent)
            binding.etContent.setSelection(maxCount)  // 光标移动至限制最大位置
        }
        return finalContent
    }

    // init view
    private fun initView() = with(binding) {
        tvTitle.text = titleText  // 标题
        tvCountAll.text = maxCount.toString()  // 最大字数限制

        // 初始化
        val contentAdapted = applyMaxContent(contentText)
        etContent.setText(contentAdapted)  // 显示的内容
        etContent.hint = hintText  // 提示
        etContent.setSelection(contentAdapted.length)  // 定位光标至末端

        // 监听字数变动
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                applyMaxContent(s?.toString()?.trim().toString())
            }

            override fun afterTextChanged(s: Editable?) {
                inputText.length.let {
                    tvCountInput.text = it.toString()
                    // Save stays disabled and faded to 0.2 alpha until the trimmed text is
                    // non-empty.
                    btnSave.isEnabled = it > 0
                    btnSave.alpha = if (it > 0) 1f else 0.2f
                }
            }
        })

        // 自动获取焦点
        etContent.requestFocus()
        // Set by hand because setText ran before the watcher was added, so afterTextChanged did
        // not fire for the initial content.
        tvCountInput.text = contentAdapted.length.toString()

        // topbar
        ivBack.setThrottledClickListener {
            finish()
        }
        btnSave.setThrottledClickListener {
            // 返回结果
            Intent().apply {
                putExtra(RESULT_EDIT_CONTENT, inputText)
            }.let {
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }
    }

    override fun main(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initViewBinding(): ActivityEditContentBinding {
        return ActivityEditContentBinding.inflate(layoutInflater)
    }

}
