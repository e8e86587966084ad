/*
 * Lets the user edit a short introduction and hands the new text back to the caller as an activity
 * result. start passes the old text as an extra. Save sends the trimmed text to
 * PersonInfoViewMode. The observer on liveChangeIntroduceResult toggles loading; on a success
 * whose data prints as "true" it returns the trimmed text under KEY_INTRODUCE_RESULT and finishes.
 * IntroduceTextWatcher keeps the counter and save button in step with the field.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils

import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityChangeIntroduceBinding
import pw.z.evnoren.vm.person.PersonInfoViewMode

class ChangeIntroduceActivity : BaseActivity<ActivityChangeIntroduceBinding>() {

    companion object {
        private const val KEY_INTRODUCE = "key_introduce"
        const val KEY_INTRODUCE_RESULT = "key_introduce_result"

        /**
         * When launcher is null nothing opens, so no result ever comes back.
         */
        fun start(context: Activity,introduce: String, launcher: ActivityResultLauncher<Intent>?) {
            if (launcher != null) {
                val intent = Intent(context, ChangeIntroduceActivity::class.java)
                intent.putExtra(KEY_INTRODUCE, introduce)
                launcher.launch(intent)
            }
        }
    }

    private val viewMode: PersonInfoViewMode by viewModels()

    /**
     * Trimmed text feeds the request, the returned result and the watcher's counter, so edge
     * spaces are never saved.
     */
    fun getEtIntroduce(): String {
        return binding.etIntroduce.text.trim().toString()
    }

    private fun initData() {
        viewMode.liveChangeIntroduceResult.observe(this) {
            if (it is NetResult.Loading) {
                showLoading()
            }
            if (it is NetResult.Success) {
                val result = it.data
                hideLoading()
                // Success alone is not enough: data must print as "true" (e.g. Boolean true);
                // anything else shows the failure toast and stays open.
                if (result.toString() == "true") {
                    ToastUtils.showShort(R.string.change_success)
                    val introduce = getEtIntroduce()
                    val data = Intent()
                    data.putExtra(KEY_INTRODUCE_RESULT, introduce)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (it is NetResult.Failure) {
                val error = it.exception
                hideLoading()
                // A failure without a message just hides loading, with no toast.
                error.message?.let { message -> ToastUtils.showShort(message) }
            }
        }
    }

    private fun initListens() {
        binding.ivBack.setThrottledClickListener {
            finish()
        }
        binding.btnSave.setThrottledClickListener {
            viewMode.userIntroduceModify(getEtIntroduce())
        }
    }

    private fun initView() {
        val length = intent.getStringExtra(KEY_INTRODUCE)
        binding.etIntroduce.setText(length ?: "")
        // Puts the cursor after the prefilled text, or at 0 when the extra is missing.
        binding.etIntroduce.setSelection(length?.length ?: 0)
        binding.etIntroduce.addTextChangedListener(IntroduceTextWatcher(binding, this))
        // Hide the bottom bar while the soft keyboard is shown
        KeyboardUtils.registerSoftInputChangedListener(this) {
            try {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    binding.flBottom.visibility = View.GONE
                } else {
                    binding.flBottom.visibility = View.VISIBLE
                }
            } catch (_: Throwable) {
            }
        }
        binding.etIntroduce.requestFocus()
        // The watcher was attached after setText, so it did not run for the prefilled text; this
        // sets the counter from the untrimmed length instead.
        binding.tvCount.text = "${length?.length ?: "0"}/60"
    }

    /**
     * Order matters: the field is filled before the watcher attaches.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        initListens()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        } catch (_: Throwable) {
        }
    }

    override fun initViewBinding(): ActivityChangeIntroduceBinding =
        ActivityChangeIntroduceBinding.inflate(layoutInflater)
}
