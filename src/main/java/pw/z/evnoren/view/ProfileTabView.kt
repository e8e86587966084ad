/*
 * Renders a three-tab header and keeps one tab styled as selected. Each tab click, like any
 * external call, goes through setTabSelected, which picks the matching style method, notifies
 * onTabSwitchListener and then records currentTag. Every style method rewrites all three tabs, so
 * the result never depends on which tab was styled before. setTabsVisible shows or hides the two
 * outer tabs without touching the selection.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ViewProfileTabBinding

/**
 * 自定义用户Profile Tab标签组件
 * 用于三个Tab：陪你（ACCOMPANY）、资料（INFORMATION）、评价（EVALUATION）。
 */
class ProfileTabView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Tag values accepted by setTabSelected and passed to onTabSwitchListener; any other string is
     * ignored.
     */
    companion object {
        const val TAB_ACCOMPANY = "accompany"
        const val TAB_INFORMATION = "information"
        const val TAB_EVALUATION = "evaluation"
    }

    /**
     * Inflated on first access, which happens in init, and attached to this view as its child.
     */
    private val binding: ViewProfileTabBinding by lazy { ViewProfileTabBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Empty until the first recognized tag is selected, and left unchanged when setTabSelected
     * gets an unknown tag.
     */
    var currentTag: String = ""
        private set

    /**
     * Invoked before currentTag is updated, so reading currentTag inside it yields the previous
     * tag; it fires again even when the same tab is reselected.
     */
    var onTabSwitchListener: ((String) -> Unit)? = null

    init {
        binding.tvTabAccompany.setThrottledClickListener {
            setTabSelected(TAB_ACCOMPANY)
        }
        binding.tvTabInformation.setThrottledClickListener {
            setTabSelected(TAB_INFORMATION)
        }
        binding.tvTabEvaluation.setThrottledClickListener {
            setTabSelected(TAB_EVALUATION)
        }
    }

    /**
     * 根据标签标识符更新选中状态
     */
    fun setTabSelected(tag: String) {
        // An unknown tag returns early, with no restyle, no callback and no change to currentTag.
        when (tag) {
            TAB_ACCOMPANY -> {
                // Styling errors are captured in the returned Result, which is not checked here,
                // so the listener and the currentTag update still run.
                applyAccompanyTabStyle()
                onTabSwitchListener?.invoke(TAB_ACCOMPANY)
            }
            TAB_INFORMATION -> {
                applyInformationTabStyle()
                onTabSwitchListener?.invoke(TAB_INFORMATION)
            }
            TAB_EVALUATION -> {
                applyEvaluationTabStyle()
                onTabSwitchListener?.invoke(TAB_EVALUATION)
            }
            else -> return
        }
        currentTag = tag
    }

    /** 选中“陪你”Tab */
    fun applyAccompanyTabStyle(): Result<ViewProfileTabBinding> = runCatching {
        binding.apply {
            // Selected style is color_85_010101, 15sp, fake bold and a visible indicator; the
            // other two tabs get color_A2A2A2, 13sp and no bold.
            tvTabAccompany.setTextColor(ContextCompat.getColor(context, R.color.color_85_010101))
            // Assigning textSize as a property uses sp units, so 15f means 15sp.
            tvTabAccompany.textSize = 15f
            vIndicatorAccompany.isVisible = true
            tvTabAccompany.paint.isFakeBoldText = true

            tvTabInformation.setTextColor(ContextCompat.getColor(context, R.color.color_A2A2A2))
            tvTabInformation.textSize = 13f
            // isInvisible hides the indicator but keeps its space, so tab positions do not shift
            // between selections.
            vIndicatorInformation.isInvisible = true
            tvTabInformation.paint.isFakeBoldText = false

            tvTabEvaluation.setTextColor(ContextCompat.getColor(context, R.color.color_A2A2A2))
            tvTabEvaluation.textSize = 13f
            vIndicatorEvaluation.isInvisible = true
            tvTabEvaluation.paint.isFakeBoldText = false
        }
    }

    /** 选中“资料”Tab */
    fun applyInformationTabStyle(): Result<ViewProfileTabBinding> = runCatching {
        binding.apply {
            tvTabAccompany.setTextColor(ContextCompat.getColor(context, R.color.color_A2A2A2))
            tvTabAccompany.textSize = 13f
            vIndicatorAccompany.isInvisible = true
            tvTabAccompany.paint.isFakeBoldText = false

            tvTabInformation.setTextColor(ContextCompat.getColor(context, R.color.color_85_010101))
            tvTabInformation.textSize = 15f
            vIndicatorInformation.isVisible = true
            tvTabInformation.paint.isFakeBoldText = true

            tvTabEvaluation.setTextColor(ContextCompat.getColor(context, R.color.color_A2A2A2))
            tvTabEvaluation.textSize = 13f
            vIndicatorEvaluation.isInvisible = true
            tvTabEvaluation.paint.isFakeBoldText = false
        }
    }

    /** 选中“评价”Tab */
    fun applyEvaluationTabStyle(): Result<ViewProfileTabBinding> = runCatching {
        binding.apply {
            tvTabAccompany.setTextColor(ContextCompat.getColor(context, R.color.color_A2A2A2))
            tvTabAccompany.textSize = 13f
            vIndicatorAccompany.isInvisible = true
            tvTabAccompany.paint.isFakeBoldText = false

            tvTabInformation.setTextColor(ContextCompat.getColor(context, R.color.color_A2A2A2))
            tvTabInformation.textSize = 13f
            vIndicatorInformation.isInvisible = true
            tvTabInformation.paint.isFakeBoldText = false

            tvTabEvaluation.setTextColor(ContextCompat.getColor(context, R.color.color_85_010101))
            tvTabEvaluation.textSize = 15f
            vIndicatorEvaluation.isVisible = true
            tvTabEvaluation.paint.isFakeBoldText = true
        }
    }

    /**
     * 设置标签可见性
     * - showOtherTabs为true时：显示所有三个Tab
     * - 否则只显示"资料"
     */
    fun setTabsVisible(showOtherTabs: Boolean): Result<Unit> = runCatching {
        // isVisible = false makes a tab GONE so the rest reflow; a hidden tab can still be the
        // selected one.
        binding.tvTabAccompany.isVisible = showOtherTabs
        binding.tvTabInformation.isVisible = true  // 资料Tab始终可见
        binding.tvTabEvaluation.isVisible = showOtherTabs
    }
}
