/*
 * Shows one category's name as a title, anchored at the bottom of the screen, and lists that
 * category's dict entries in a selection adapter. newInstance packs the category and the
 * single-selection flag into the arguments bundle, and lazy properties read them back on first
 * use. The caller never receives the chosen values. It only gets a no-argument callback each time
 * the adapter reports a change.
 */
package pw.z.evnoren.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.evnoren.R
import pw.z.evnoren.adapter.SettleInTagSelectAdapter
import pw.z.evnoren.bean.response.CategoryFilterItem
import pw.z.evnoren.databinding.DialogSettleinTagSelectBinding

class SettleInTagSelectDialog : BaseDialogFragment<DialogSettleinTagSelectBinding>() {

    /**
     * Read once, on first access; it is null when the "CategoryInfo" argument is absent, in which
     * case the title shows empty and no data reaches the adapter.
     */
    private val mCategoryFilterInfo by lazy { arguments?.getParcelable<CategoryFilterItem>("CategoryInfo") }
    private val isSingle by lazy { arguments?.getBoolean("isSingle") ?: false }
    /**
     * Creating this lazily means isSingle is read from arguments during the adapter's
     * construction, not before the dialog has its bundle.
     */
    private val adapter by lazy { SettleInTagSelectAdapter(isSingle) }

    private var onSelectListener: (() -> Unit)? = null

    companion object {
        fun newInstance(info: CategoryFilterItem, isSingle: Boolean) = SettleInTagSelectDialog().apply {
            arguments = bundleOf(
                "CategoryInfo" to info,
                "isSingle" to isSingle
            )
        }
    }

    override fun getDialogStyle(): Int = R.style.DimDialogFragment

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setOnSelectListener(selectChangeAction: () -> Unit) {
        this.onSelectListener = selectChangeAction
    }

    override fun createBinding(inflater: LayoutInflater) = DialogSettleinTagSelectBinding.inflate(inflater)

    override fun initView(binding: DialogSettleinTagSelectBinding) {
        binding.tagTitle.text = mCategoryFilterInfo?.showName ?: ""
        // The lambda reads onSelectListener each time it fires, so a listener set through
        // setOnSelectListener after initView is still invoked.
        adapter.setOnSelectListener {
            onSelectListener?.invoke()
        }
        binding.tagRecycler.adapter = adapter
        // Skipped when either the category or its dict is null, so the adapter gets no data from
        // this dialog.
        mCategoryFilterInfo?.dict?.run {
            adapter.setData(this)
        }

    }

}
