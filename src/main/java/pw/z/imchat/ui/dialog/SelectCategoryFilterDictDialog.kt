/*
 * Shows a bottom dialog that lists DictItem entries, marks the one whose id matches a given
 * selected id, and reports a tapped entry to a caller-supplied handler before closing. newInstance
 * stores the title, list and selected id in the fragment arguments. Lazy properties read these
 * back when initView first touches them, and initView then fills in the title, list spacing,
 * selection and data. The click handler lives only in an instance field, so it has to be set
 * through setOnSelectDictItemClick on the instance that is shown.
 */
package pw.z.imchat.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ConvertUtils
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.imchat.Resources2
import pw.z.imchat.adapter.SelectCategoryFilterDictAdapter
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.bean.response.GameCategoryFilterItem.DictItem
import pw.z.imchat.databinding.DialogSelectCategoryFilterDictBinding
import app.config.ResourceIds

class SelectCategoryFilterDictDialog : BaseBottomDialogFragment<DialogSelectCategoryFilterDictBinding>() {
	
	companion object {
		private const val ARGS_LIST = "args_list"
		private const val ARGS_SELECTED_TAG_ID = "args_selected_tag_id"
		private const val ARGS_TITLE = "args_title"
		private const val TAG = "SelectCategoryFilterDictDialog"
		
		fun newInstance(
			title: String,
			levelTagList: List<DictItem>,
			selectedTagId: String?,
		) = SelectCategoryFilterDictDialog().apply {
			arguments = Bundle().apply {
				putString(ARGS_TITLE, title)
				// The list is copied into an ArrayList because putParcelableArrayList accepts only
				// that type.
				putParcelableArrayList(ARGS_LIST, ArrayList(levelTagList))
				putString(ARGS_SELECTED_TAG_ID, selectedTagId)
			}
		}
		
		// The filter item is not used; the dialog is returned without arguments.
		fun fromCategoryFilterItem(gameCategoryFilterItem: GameCategoryFilterItem): SelectCategoryFilterDictDialog {
			return SelectCategoryFilterDictDialog()
		}
	}
	
	private val selectCategoryFilterDictAdapter by lazy {
		SelectCategoryFilterDictAdapter().apply {
			// The handler is called first and the dialog is dismissed afterwards. If no handler
			// was set, a tap only closes the dialog.
			setOnItemClick { i, item ->
				onSelectDictItemClick?.invoke(item)
				dismissAllowingStateLoss()
			}
		}
	}
	/**
	 * The picked item is passed to the handler.
	 */
	private var onSelectDictItemClick: ((DictItem) -> Unit)? = null

	fun setOnSelectDictItemClick(action: (DictItem) -> Unit) {
		onSelectDictItemClick = action
	}
	
	private val title by lazy {
		arguments?.getString(ARGS_TITLE)
	}
	
	private val levelTagList by lazy {
		arguments?.getParcelableArrayList<DictItem>(ARGS_LIST)
	}
	
	private val selectedTagId by lazy {
		arguments?.getString(ARGS_SELECTED_TAG_ID)
	}
	
	override fun eatBackPressed(): Boolean {
		return false
	}
	
	override fun getDialogStyle(): Int {
		return ResourceIds.Style.DimDialogFragment
	}
	
	override fun getGravity(): Int {
		return Gravity.BOTTOM
	}
	
	override fun getWindowHeight(): Int {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}
	
	override fun createBinding(inflater: LayoutInflater): DialogSelectCategoryFilterDictBinding {
		return DialogSelectCategoryFilterDictBinding.inflate(inflater)
	}
	
	override fun initView(binding: DialogSelectCategoryFilterDictBinding) {
		binding.run {
			setRootClickDismiss(parentDialog)
			// A missing title argument becomes an empty string, so the format string still
			// receives its argument.
			tvTitle.text = Utils.getApp().getString(Resources2.String.please_select_x, title ?: "")
			rvDict.setHasFixedSize(true)
			rvDict.adapter = selectCategoryFilterDictAdapter
			rvDict.addItemDecoration(object : RecyclerView.ItemDecoration() {
				private val space = ConvertUtils.dp2px(10f)
				override fun getItemOffsets(
					outRect: Rect,
					view: View,
					parent: RecyclerView,
					state: RecyclerView.State,
				) {
					super.getItemOffsets(outRect, view, parent, state)
					// Each item gets the full gap below it and half the gap on each side, so two
					// neighbours end up one full gap apart. At density 3, 10dp is 30px, which
					// gives 30 below and 15 on each side.
					outRect.bottom = space
					outRect.left = space / 2
					outRect.right = space / 2
				}
			})
			// A missing selected id is passed on as null, and a missing list argument becomes an
			// empty list.
			selectCategoryFilterDictAdapter.setSelectedTagId(selectedTagId)
			selectCategoryFilterDictAdapter.setData(levelTagList ?: emptyList())
		}
	}
}
