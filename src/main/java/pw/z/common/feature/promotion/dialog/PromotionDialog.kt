/*
 * Shows a dialog with a paged banner of promotion items. The companion show() stores the items in
 * the fragment arguments as a parcelable list, and initView later reads them back under the same
 * key and hands them to the banner. Because the items travel through the arguments, they are still
 * there when the fragment is recreated from them. Tapping the close icon or the root view
 * dismisses the dialog.
 */
package pw.z.common.feature.promotion.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SizeUtils
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.common.databinding.DtCDialogPromotionBinding
import pw.z.common.feature.promotion.adapter.PromotionBannerAdapter
import pw.z.common.feature.promotion.bean.BannerItem

/**
 * 推广弹窗
 */
class PromotionDialog : BaseDialogFragment<DtCDialogPromotionBinding>() {

    companion object {
        private const val TAG = "PromotionDialog"
        /**
         * Both show() and initView use this key, so they must keep the same value or the banner
         * opens empty.
         */
        private const val DATA_LIST = "data"

        /**
         * 显示推广弹窗
         * @param fragmentManager fragment管理器
         * @param datas 推广数据列表，可为null
         */
        fun show(fragmentManager: FragmentManager, datas: List<BannerItem>? = null) {
            // Each call builds a new instance, and nothing here checks for a dialog already shown
            // under the same tag.
            PromotionDialog().apply {
                arguments = Bundle().apply {
                    datas?.let {
                        // The list is copied into an ArrayList, so any List implementation is
                        // accepted. A null list leaves the key unset.
                        putParcelableArrayList(DATA_LIST, ArrayList(it))
                    }
                }
            }.show(fragmentManager, "promotion_dialog")
        }
    }

    /**
     * The adapter is created on first access in initView and then kept for the life of this
     * fragment instance.
     */
    private val adapter: PromotionBannerAdapter by lazy { PromotionBannerAdapter() }

    override fun createBinding(inflater: LayoutInflater): DtCDialogPromotionBinding {
        return DtCDialogPromotionBinding.inflate(inflater)
    }

    override fun initView(binding: DtCDialogPromotionBinding) {
        binding.ivClose.setOnClickListener {
            // Allowing state loss stops a tap that arrives after the state is saved from throwing
            // IllegalStateException.
            dismissAllowingStateLoss()
        }
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val banner = binding.banner
        // The adapter is set before create() is called with the data. Each size is given in dp and
        // converted to pixels through SizeUtils, so it scales with screen density.
        banner.setAdapter(adapter)
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorGravity(0)
            .setIndicatorHeight(SizeUtils.dp2px(8f))
            .setIndicatorSliderWidth(SizeUtils.dp2px(8f), SizeUtils.dp2px(15f))
            .setPageStyle(0) // 普通页面样式
            .setPageMargin(SizeUtils.dp2px(12f)) // 页面间距

        // 设置数据
        val data = arguments?.getParcelableArrayList<BannerItem>(DATA_LIST)
        // If show() was called without a list, no key was stored, and the banner is built with an
        // empty list instead of null.
        banner.create(data ?: emptyList())
    }

}
