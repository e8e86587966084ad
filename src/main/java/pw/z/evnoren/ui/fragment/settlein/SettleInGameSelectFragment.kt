/*
 * Lets the user pick a game category and moves on to the next settle-in page once the user is
 * real-name verified. Tabs are rebuilt from a category list cached in MMKV as JSON and grouped by
 * category type; checking a tab filters the adapter and updates the subtitle. Tapping an item
 * records its id and, if the host marks the user verified, asks SettleInViewModel for accompany
 * types; a successful result is handed with that id to the host activity. Unverified users get a
 * real-name dialog, and a successful auth save sets the host's flag and retries with the adapter's
 * selected item. Every cast of activity assumes the host is SettleInActivity.
 */
package pw.z.evnoren.ui.fragment.settlein

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.cancel
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.NetResultObserver
import pw.z.common.feature.auth.dialog.RechargeRealAuthDialog
import pw.z.common.feature.auth.vm.UserAuthViewModel
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest
import pw.z.evnoren.R
import pw.z.evnoren.adapter.SettleInGameSelectAdapter
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.databinding.FragmentSettelinGameSelectBinding
import pw.z.evnoren.ui.SettleInActivity
import pw.z.evnoren.vm.SettleInViewModel

class SettleInGameSelectFragment : BaseFragment<FragmentSettelinGameSelectBinding>() {
    private val viewModel: SettleInViewModel by viewModels()
    private val userAuthViewModel: UserAuthViewModel by viewModels()
    private val adapter = SettleInGameSelectAdapter()
    /**
     * Id of the last tapped item; the settlementStatus observer reads it, so it must be set before
     * queryAccompanyType runs.
     */
    private var currentCategoryId: String? = null

    override fun initViewBinding(): FragmentSettelinGameSelectBinding =
        FragmentSettelinGameSelectBinding.inflate(layoutInflater)

    override fun main(view: View, savedInstanceState: Bundle?) {
        // initView must run before initTab, so the checked-change listener already exists when
        // initTab adds the pre-checked first button, which fires it and applies the initial filter
        // and subtitle.
        initView()
        initData()
        initTab()
    }

    private fun initView() = binding.run {
        titleBar.setOnBackClickAction { activity?.finish() }
        adapter.setItemClickAction { item ->
            currentCategoryId = item.id
            toNextPage(item.id)
        }

        gameSelectRv.adapter = adapter

        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            runCatching {
                val checkRadioButton = group.findViewById<RadioButton>(checkedId)
                if (checkRadioButton != null) {
                    val tag = checkRadioButton.tag as String
                    adapter.showCurrentCategory(tag)
                    subTitle.text = checkRadioButton.text
                }
            }
        }
    }

    private fun showRealNameDialog() = activity?.let { _activity ->
        RechargeRealAuthDialog.show(_activity.supportFragmentManager) { name, idNumber ->
            userAuthViewModel.getUserAuthParams(GetUserAuthParamsRequest(name, idNumber))
        }
    }

    private fun initData() {
        viewModel.settlementStatus.observe(this) {
            if (it is NetResult.Loading) {
                showLoading()
            }
            if (it is NetResult.Success) {
                // hideLoading is only reached when data is non-null.
                it.data?.also { data ->
                    currentCategoryId?.also { categoryId ->
                        (activity as SettleInActivity).showSelectSettleInTypePage(categoryId, data)
                    }
                    viewModel.consumptionQueryAccompanyResponse()
                    hideLoading()
                }
            }
            if (it is NetResult.Failure) {
                it.exception
                hideLoading()
            }
        }

        userAuthViewModel.liveGetUserAuthParams.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> hideLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.apply {
                        ToastUtils.showShort(this)
                    }
                }
            }
        })

        userAuthViewModel.liveSaveUserAuth.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    // Comparing toString() to "true" accepts either a Boolean true or the string
                    // "true" as success.
                    if (result.data.toString() == "true") {
                        (activity as SettleInActivity).isRealName = true
                        // Resumes the flow interrupted by the real-name dialog, using the
                        // adapter's current selection rather than currentCategoryId.
                        adapter.findSelectedItem()?.also { project ->
                            toNextPage(project.id)
                        }
                    } else {
                        ToastUtils.showShort(R.string.save_auth_result_failed)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.apply {
                        ToastUtils.showShort(this)
                    }
                }
            }
        })
    }

    private fun initTab() {
        val mmkv = MMKV.defaultMMKV()
        // A missing key yields "[]", and a null parse result becomes an empty list, so the tab bar
        // then holds only the all-types button.
        val previousData = mmkv.getString("key_all_categories", "[]")
        val list: List<CategoryItem> =
            GsonUtils.fromJson<List<CategoryItem>>(previousData, CategoryListTypeToken().type) ?: emptyList()
        // groupBy keeps keys in first-seen order, e.g. types mobile, pc, mobile give tabs in the
        // order all, mobile, pc.
        val groupResult = list.groupBy { it.categoryType }

        binding.radioGroup.also { radioGroup ->
            radioGroup.removeAllViews()
            radioGroup.clearCheck()

            addRadioGroup(
                getString(R.string.settelin_game_type_all),
                "",
                true
            )

            for (key in groupResult.keys) {
                addRadioGroup(getTypeName(key), key)
            }
        }
    }

    private fun toNextPage(itemId: String) {
        // Casts the host to SettleInActivity; any other host throws ClassCastException.
        if ((activity as SettleInActivity).isRealName) {
            viewModel.queryAccompanyType(itemId)
        } else {
            showRealNameDialog()
        }
    }

    /**
     * Unknown category types are shown as their raw value.
     */
    private fun getTypeName(name: String): String = when (name) {
        "pc" -> getString(R.string.settelin_game_type_pc)
        "mobile" -> getString(R.string.settelin_game_type_mobile)
        else -> name
    }

    private fun addRadioGroup(name: String, tag: String, checked: Boolean = false) {
        val radioButton =
            RadioButton(context, null, 0, R.style.CustomRadioButton).apply {
                // A generated id lets the radioGroup listener find this button by checkedId.
                id = View.generateViewId()
                this.tag = tag
                text = name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                gravity = android.view.Gravity.CENTER
                // 28dp tall with 4.5dp above and below, converted to pixels for the current
                // density.
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ConvertUtils.dp2px(28f)
                    ).apply {
                        setMargins(0, ConvertUtils.dp2px(4.5f), 0, ConvertUtils.dp2px(4.5f))
                    }
                isChecked = checked
            }
        binding.radioGroup.addView(radioButton)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutines still running in the fragment's lifecycle scope after the base
        // teardown.
        lifecycleScope.cancel()
    }
}
