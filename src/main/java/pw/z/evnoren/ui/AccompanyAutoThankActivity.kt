/*
 * Shows the three automatic thank-you messages of the practice centre, one per star band, and lets
 * each one be edited in a separate editor screen. main first wires up the views and then the data.
 * initData observes the list and modify LiveData of AccompanyAutoThankViewModel, then asks it to
 * load the list, and update writes that list into the three text fields. Tapping a band opens
 * EditContentActivity through an activity-result launcher. An OK result goes through
 * handleModifyResult to modifyAutoThank, and a successful change patches the matching item in the
 * cached list instead of reloading it.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.bean.AutoThankModify
import pw.z.evnoren.bean.response.AutoThankItem
import pw.z.evnoren.databinding.ActivityAccompanyAutoThinkBinding
import pw.z.evnoren.vm.accompanycenter.AccompanyAutoThankViewModel

/**
 * @Description 陪练中心 - 自动致谢
 */
class AccompanyAutoThankActivity : BaseActivity<ActivityAccompanyAutoThinkBinding>() {

    /**
     * Scoped to this activity by viewModels(), so the cached list it holds is the one the modify
     * handler patches.
     */
    private val viewModel: AccompanyAutoThankViewModel by viewModels()

    companion object {
        private const val TAG = "AccompanyAutoThankActivity"

        /** 4-5星 */
        private const val START_4_5 = "3"

        /** 3星 */
        private const val START_3 = "2"

        /** 1-2星 */
        private const val START_1_2 = "1"


        /**
         * 打开自动致谢页面
         */
        fun start(context: Context?) {
            // A null context makes this a silent no-op.
            context ?: return
            context.startActivityFromContext(AccompanyAutoThankActivity::class.java)
        }

    }

    override fun initViewBinding(): ActivityAccompanyAutoThinkBinding =
        ActivityAccompanyAutoThinkBinding.inflate(layoutInflater)

    /**
     * initView runs first so the result launchers and click listeners exist before initData starts
     * loading.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        // Drives the loading dialog and fills the fields; a failure only toasts its message, if it
        // has one, and leaves the fields as they were.
        viewModel.liveGetAutoThankList.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    update(it.data)
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { errorMsg -> ToastUtils.showShort(errorMsg) }
                }
            }
        }

        viewModel.liveModifyAutoThank.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    val data = it.data
                    // Comparing the string form accepts a Boolean true as well as the text "true";
                    // any other value counts as a failed change.
                    if (data.result.toString() == "true") {
                        ToastUtils.showShort(R.string.change_success)
                        (viewModel.liveGetAutoThankList.value as? NetResult.Success)?.let {list->
                            viewModel.notifyAutoThankListChange(
                                list.data.map {old->
                                    if (old.type == data.type) {
                                        // Only the item whose type matches the edited band takes
                                        // the new content; for example, a change of type "2" to
                                        // "Thanks" alters only the 3-star item. The patch runs
                                        // only while the list LiveData holds a Success, so after a
                                        // failed or pending load nothing is refreshed.
                                        old.content = data.content
                                    }
                                    // Every item is returned, edited or not, so the list keeps its
                                    // length and order, and update rewrites all three fields from
                                    // it.
                                    old
                                }
                            )
                        }
                    } else {
                        ToastUtils.showShort(R.string.change_faield)
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { errorMsg -> ToastUtils.showShort(errorMsg) }
                }
            }
        })

        // Requested after both observers are attached, so its Loading and result states reach the
        // screen.
        viewModel.getAutoThankList()
    }

    /**
     * The launchers are registered here, during main, because registerForActivityResult must be
     * called before the activity is started; registering inside a click listener would throw.
     */
    private fun initView() {
        binding.apply {
            titleBar.setOnBackClickAction {
                finish()
            }

            /** 4-5星部分修改内容 */
            val goStart45 =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    handleModifyResult(it, START_4_5)
                }
            // Opens the editor prefilled with the field's current text and a maxCount of 50; its
            // result comes back through goStart45 and is saved as type "3".
            clStart45.setThrottledClickListener {
                EditContentActivity.start(
                    this@AccompanyAutoThankActivity,
                    title = getString(R.string.star_4_5),
                    content = etStart45.text.toString(),
                    hint = getString(R.string.auto_think_input_hint),
                    maxCount = 50,
                    editData = goStart45
                )
            }

            /** 3星部分修改内容 */
            val goStart3 =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    handleModifyResult(it, START_3)
                }
            // Same flow as the 4-5 star band, saved as type "2".
            clStart3.setThrottledClickListener {
                EditContentActivity.start(
                    this@AccompanyAutoThankActivity,
                    title = getString(R.string.star_3),
                    content = etStart3.text.toString(),
                    hint = getString(R.string.auto_think_input_hint),
                    maxCount = 50,
                    editData = goStart3
                )
            }

            /** 1-2星部分修改内容 */
            val goStart12 =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    handleModifyResult(it, START_1_2)
                }
            // Same flow again, saved as type "1".
            clStart12.setThrottledClickListener {
                EditContentActivity.start(
                    this@AccompanyAutoThankActivity,
                    title = getString(R.string.star_1_2),
                    content = etStart12.text.toString(),
                    hint = getString(R.string.auto_think_input_hint),
                    maxCount = 50,
                    editData = goStart12
                )
            }
        }
    }

    /**
     * 处理修改完自动致谢内容的结果
     */
    private fun handleModifyResult(result: ActivityResult, type: String) {
        // A cancelled editor, or an OK result without the result_edit_content extra, sends
        // nothing; an empty string is still sent as new content.
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getStringExtra("result_edit_content")?.let {
            viewModel.modifyAutoThank(AutoThankModify(type = type, content = it))
        }
    }

    /**
     * For each band the first item with its type wins if the list repeats a type. A band missing
     * from the list keeps its old text, and null content clears the field.
     */
    private fun update(list: List<AutoThankItem>) {
        binding.apply {
            list.firstOrNull { it.type == START_4_5 }
                ?.apply { etStart45.setText(content ?: "") }
            list.firstOrNull { it.type == START_3 }
                ?.apply { etStart3.setText(content ?: "") }
            list.firstOrNull { it.type == START_1_2 }
                ?.apply { etStart12.setText(content ?: "") }
        }
    }
}
