/*
 * Bottom sheet for picking one option in each of two filter groups from an embedded JSON config,
 * returning the picks as a map keyed by group title. setCurrentFilter supplies the preselected
 * codes, and initData parses the config, marks matching items, builds one radio button per group
 * and seeds the map and adapter. Adapter selection changes replace the map, which confirm or reset
 * passes to the callback before closing. onStart sizes the sheet.
 */
package pw.z.evnoren.ui.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import pw.z.baselibrary.ui.BaseBottomSheetDialogFragment
import pw.z.evnoren.R
import pw.z.evnoren.adapter.HomeRecommendFilterAdapter
import pw.z.evnoren.bean.HomeFilterData
import pw.z.evnoren.bean.HomeFilterResultData
import pw.z.evnoren.databinding.DialogHomeRecommendFilterBinding

class HomeRecommendFilterDialog : BaseBottomSheetDialogFragment<DialogHomeRecommendFilterBinding>() {

    // 筛选确认回调：Map<title, HomeFilterResultData>
    private var confirmClickListener: ((Map<String, HomeFilterResultData>) -> Unit)? = null
    /**
     * Holds the latest selection. It is null until initData runs, which is why both buttons fall
     * back to an empty map.
     */
    private var map: Map<String, HomeFilterResultData>? = null

    // 筛选项配置数据
    private val json =
        "[{\"title\":\"性别\",\"typeCode\":\"sex\",\"isMultiple\":false,\"items\":[{\"value\":\"不限\",\"code\":\"\"},{\"value\":\"男\",\"code\":\"m\"},{\"value\":\"女\",\"code\":\"w\"}]},{\"title\":\"搭子水平\",\"typeCode\":\"accompanyStandard\",\"isMultiple\":false,\"items\":[{\"value\":\"不限\",\"code\":\"\"},{\"value\":\"娱乐\",\"code\":\"fun\"},{\"value\":\"技术\",\"code\":\"technology\"},{\"value\":\"大神\",\"code\":\"god\"}]}]"
    private val KeySex = "sex"
    private val KeyAccompanyStandard = "accompanyStandard"

    private val adapter = HomeRecommendFilterAdapter()

    // 当前需要预选的筛选，默认为空
    private var filter_sex: String = ""
    /**
     * Codes to preselect. Only initData reads them, so setCurrentFilter must run before the view
     * is created to take effect, and resetFilters clears them.
     */
    private var filter_accompanyStandard: String = ""

    /**
     * 根据 json 初始化筛选项数据并生成 RadioButton
     */
    private fun initData() {
        val typeToken = object : TypeToken<List<HomeFilterData>>() {}.type
        val list: List<HomeFilterData> =
            GsonUtils.fromJson<List<HomeFilterData>>(json, typeToken)

        // Cleared first because resetFilters calls initData again; without this, each reset would
        // append a second set of group buttons.
        binding.filterRadioGroup.removeAllViews()

        val tempMap = mutableMapOf<String, HomeFilterResultData>()
        list.forEachIndexed { index, data ->
            data.items.forEach { item ->
                when {
                    TextUtils.equals(data.typeCode, KeySex) -> {
                        // An item is selected when its code equals the stored filter. For example,
                        // filter_sex "m" puts HomeFilterResultData("sex", [that item]) under the
                        // group's title, and a code matching no item leaves the group out of the
                        // map.
                        val selected = TextUtils.equals(item.code, filter_sex)
                        item.isSelect = selected
                        if (selected) {
                            tempMap[data.title] = HomeFilterResultData(data.typeCode, mutableListOf(item))
                        }
                    }

                    TextUtils.equals(data.typeCode, KeyAccompanyStandard) -> {
                        val selected = TextUtils.equals(item.code, filter_accompanyStandard)
                        item.isSelect = selected
                        if (selected) {
                            tempMap[data.title] = HomeFilterResultData(data.typeCode, mutableListOf(item))
                        }
                    }
                }
            }

            // One radio button per group, tagged with its title. Tapping it scrolls the list to
            // position index, and the first group's button starts checked.
            val rb = RadioButton(context).apply {
                text = data.title
                buttonDrawable = null
                setBackgroundResource(R.drawable.home_recommend_radio_selector)
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.home_recommend_radio_text_selector
                    )
                )
                id = View.generateViewId()
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dp2px(40f)
                )
                textSize = 12f
                gravity = (Gravity.CENTER)
                tag = data.title
                setOnClickListener {
                    // 点击后滚动到对应项
                    binding.filterRv.scrollToPosition(index)
                }
                isChecked = index == 0
            }
            binding.filterRadioGroup.addView(rb)
        }
        // The map and the adapter get the same tempMap, so the sheet starts with the preselected
        // picks even if the user changes nothing.
        map = tempMap
        adapter.setData(list, tempMap)
    }

    /**
     * 重置为默认状态（不限）
     */
    private fun resetFilters() {
        filter_sex = ""
        filter_accompanyStandard = ""
        // initData 会重新生成 map 并更新 adapter
        initData()
    }

    /**
     * 动态设置 BottomSheet 高度
     */
    private fun setFixedHeight() {
        runCatching {
            val screenHeight = ScreenUtils.getScreenHeight()
            // Height is 70% of screen height, truncated, so a 2400 px screen gives 1680 px.
            // runCatching swallows any failure and leaves the default height.
            val height = (screenHeight * 0.7).toInt()
            (dialog as? BottomSheetDialog)
                ?.findViewById<View>(pw.z.evnoren.R.id.design_bottom_sheet)
                ?.apply {
                    layoutParams?.height = height
                    requestLayout()
                }
        }
    }

    override fun onStart() {
        super.onStart()
        setFixedHeight()
    }

    /**
     * 设置确认按钮点击回调
     */
    fun setConfirmClickListener(value: (Map<String, HomeFilterResultData>) -> Unit) {
        confirmClickListener = value
    }

    /**
     * 设置当前已选的筛选项
     */
    fun setCurrentFilter(filterSex: String, filterAccompanyStandard: String) {
        filter_sex = filterSex
        filter_accompanyStandard = filterAccompanyStandard
    }

    override fun createBinding(inflater: LayoutInflater): DialogHomeRecommendFilterBinding {
        return DialogHomeRecommendFilterBinding.inflate(inflater)
    }

    override fun initView(binding: DialogHomeRecommendFilterBinding) {
        initView()
        initData()
    }

    private fun initView() {
        binding.filterConfirm.setOnClickListener {
            confirmClickListener?.invoke(map ?: mutableMapOf())
            dismiss()
        }
        binding.filterReset.setOnClickListener {
            // Reset restores the defaults, then immediately reports the rebuilt default map to the
            // caller and closes instead of waiting for confirm.
            resetFilters()
            confirmClickListener?.invoke(map ?: mutableMapOf())
            dismissAllowingStateLoss()
        }

        // Each change in the adapter replaces the whole map with the one it sends, and confirm
        // later passes that map on.
        adapter.selectChangeListener = {
            // 记录最新选择（虽然不立即应用，但为确定时提供数据）
            map = it
        }
        binding.filterRv.adapter = adapter
    }
}
