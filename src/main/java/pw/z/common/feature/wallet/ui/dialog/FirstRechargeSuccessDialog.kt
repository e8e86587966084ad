/*
 * Shows the first-recharge success dialog, optionally with an image. showWithImage builds the
 * fragment, stores the image URL in its arguments and shows it under a fixed tag, and initView
 * reads that URL back to load ivImg. Both buttons only dismiss.
 */
package pw.z.common.feature.wallet.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.databinding.DtCDialogFirstRechargeSuccessBinding

/**
 * 首充成功的弹窗
 */
class FirstRechargeSuccessDialog :
    BaseDialogFragment<DtCDialogFirstRechargeSuccessBinding>() {

    companion object {
        // 图片
        const val IMAGE_URL = "image_url"

        /**
         * 显示带图片的对话框
         */
        fun showWithImage(
            fragmentManager: FragmentManager, imageUrl: String? = null
        ) {
            val dialog = FirstRechargeSuccessDialog()
            // Arguments are set only when a URL is given; with none, initView finds no URL and
            // ivImg keeps what the layout gives it. Passing the URL through arguments lets it
            // survive the fragment being recreated.
            imageUrl?.let {
                val args = Bundle().apply { putString(IMAGE_URL, it) }
                dialog.arguments = args
            }
            dialog.show(fragmentManager, "FirstRechargeSuccessDialog")
        }
    }

    override fun createBinding(inflater: LayoutInflater): DtCDialogFirstRechargeSuccessBinding =
        DtCDialogFirstRechargeSuccessBinding.inflate(inflater)

    override fun initView(binding: DtCDialogFirstRechargeSuccessBinding) {
        with(binding) {
            // 我知道了按钮点击事件 - 防止重复点击
            btnKnow.setThrottledClickListener {
                dismissAllowingStateLoss()
            }
            // 关闭按钮点击事件
            ivClose.setThrottledClickListener {
                dismissAllowingStateLoss()
            }
            // 显示图片
            arguments?.let { it.getString(IMAGE_URL) }?.let { imageUrl ->
                ivImg.let { ImageLoader.showUrl(root.context, imageUrl, it) }
            }
        }
    }
}
