/*
 * Lets the user edit a nickname of at most ten characters and hands the new name back to the
 * screen that opened it. start opens the screen through a result launcher supplied by the caller,
 * passing the current name. main then runs initView, initData and initListens in that order.
 * NickNameWatcher cuts input past ten characters and keeps the counter and save button in step.
 * Save sends the trimmed text to the view model, whose liveChangeNameResult drives the loading
 * state and the toasts, and on success stores the nickname, sets RESULT_OK and finishes.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMManager
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChangeNickNameBinding
import pw.z.evnoren.vm.person.PersonInfoViewMode
import pw.z.imchat.util.AccountHelper

class ChangeNickNameActivity : BaseActivity<ActivityChangeNickNameBinding>() {
    companion object {

        private const val KEY_NICK_NAME = "key_nick_name"

        const val KEY_NICK_NAME_RESULT = "key_nick_name_result"
        /**
         * With a null launcher nothing is launched, and no error is raised.
         */
        fun start(context: Activity, nickName: String, launcher: ActivityResultLauncher<Intent>?) {
            launcher?.launch(
                Intent(context, ChangeNickNameActivity::class.java).apply {
                    putExtra(KEY_NICK_NAME, nickName)
                }
            )
        }
    }

    class NickNameWatcher(
        private val binding: ActivityChangeNickNameBinding,
        private val activity: ChangeNickNameActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Example: pasting text that reaches 12 characters gives length 12, so the field is reset
         * to its first 10 characters with the cursor at 10. That setText runs the watcher again
         * with length 10, which passes unchanged.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.toString()?.length ?: 0
            if (length > 10) {
                binding.etName.setText(s?.toString()?.substring(0, 10))
                binding.etName.setSelection(10)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // The counter and button use the trimmed text, so "  ab " shows 2/10. Whitespace alone
            // leaves save disabled at half alpha.
            binding.tvCount.text = "${activity.etNickName.length}/10"
            binding.btnSave.isEnabled = activity.etNickName.isNotEmpty()
            binding.btnSave.alpha = if (activity.etNickName.isNotEmpty()) 1f else 0.5f
        }

    }

    /**
     * Read fresh on each access, so the success handler stores whatever the field holds when the
     * reply arrives.
     */
    private val etNickName: String get() = binding.etName.text.toString().trim()
    private val viewMode: PersonInfoViewMode by viewModels()
    private fun initData() {
        viewMode.liveChangeNameResult.observe(this) {
            if (it is NetResult.Loading) {
                showLoading()
            }
            if (it is NetResult.Success) {
                val data = it.data
                hideLoading()
                // Success counts only when the payload's string form is exactly "true"; any other
                // payload shows the failure toast.
                if (data.toString() == "true") {
                    ToastUtils.showShort(R.string.change_success)
                    val nickName = etNickName
                    // Stored under the current IM login user before the result is set and the
                    // screen closes.
                    AccountHelper.saveNickname(
                        nickName,
                        V2TIMManager.getInstance().loginUser
                    )
                    val intent = Intent().apply {
                        putExtra(KEY_NICK_NAME_RESULT, nickName)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils.showShort(R.string.change_faield)
                }
            }

            if (it is NetResult.Failure) {
                val exception = it.exception
                hideLoading()
                // A failure whose exception has no message only hides the loading state, with no
                // toast.
                exception.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        }
    }

    private fun initListens() {
        binding.ivBack.setThrottledClickListener {
            finish()
        }
        binding.btnSave.setThrottledClickListener {
            viewMode.userNickNameModify(etNickName)
        }
    }

    private fun initView() {
        val intExtra = intent.getStringExtra(KEY_NICK_NAME)
        binding.etName.setText(intExtra ?: "")
        binding.etName.setSelection(intExtra?.length ?: 0)
        binding.etName.addTextChangedListener(NickNameWatcher(binding, this))
        // Hides the bottom bar while the soft keyboard is visible and shows it otherwise;
        // runCatching swallows any exception thrown while toggling.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            kotlin.runCatching {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    binding.flBottom.visibility = View.GONE
                } else {
                    binding.flBottom.visibility = View.VISIBLE
                }
            }
        }
        binding.etName.requestFocus()
        // The watcher is added after the initial setText, so it never ran for the passed-in name.
        // The counter is set here from the untrimmed extra, and the save button state stays
        // untouched until the first edit.
        binding.tvCount.text = "${intExtra?.length ?: 0}/10"
    }

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        initListens()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener registered in initView; runCatching keeps a throwing
        // unregister from breaking destroy.
        kotlin.runCatching {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
    }

    override fun initViewBinding(): ActivityChangeNickNameBinding {
        return ActivityChangeNickNameBinding.inflate(layoutInflater)
    }

}
