/*
 * Collects a real name and an ID card number and passes them to clickNowAction only when every
 * check succeeds. The btnNow handler rejects an empty trimmed name, then an empty trimmed ID, then
 * normalizes the ID and requires IdCardUtils both to accept it and to judge it adult. Each failed
 * check shows a toast and returns early, leaving the dialog open. btnNext and ivClose only
 * dismiss, with no callback.
 */
package pw.z.common.feature.auth.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import idcard.IdCardUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.common.AppResources
import pw.z.common.databinding.DtCDialogRechargeRealAuthBinding

class RechargeRealAuthDialog : BaseDialogFragment<DtCDialogRechargeRealAuthBinding>() {
    /**
     * Receives the trimmed name and the normalized ID, and runs after the dialog has been
     * dismissed.
     */
    var clickNowAction: ((realName: String, idCard: String) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DtCDialogRechargeRealAuthBinding =
        DtCDialogRechargeRealAuthBinding.inflate(inflater)

    override fun initView(binding: DtCDialogRechargeRealAuthBinding) {
        binding.btnNext.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnNow.setThrottledClickListener {
            // Because of the trim, a name made only of spaces counts as empty.
            val realName = binding.etRealName.text.trim()
            if (realName.isEmpty()) {
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_name)
                return@setThrottledClickListener
            }

            val idCard = binding.etRealIdCard.text.trim()
            if (idCard.isEmpty()) {
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_id_card)
                return@setThrottledClickListener
            }

            // Normalize a lowercase check character before validating
            val trueId: String = if (idCard.toString().contains("x")) {
                idCard.toString().replace("x", "X")
            } else {
                idCard.toString()
            }
            val containerId = IdCardUtils.validateIdCard(trueId)
            // The ID passes only when validateIdCard returns exactly the string it was given; any
            // other result shows the correct-ID toast.
            if (containerId != trueId) {
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_correct_id_card)
                return@setThrottledClickListener
            }

            val adult = IdCardUtils.isAdult(trueId)
            if (!adult) {
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_adult_id_card)
                return@setThrottledClickListener
            }

            dismissAllowingStateLoss()
            clickNowAction?.invoke(realName.toString(), trueId)
        }
        binding.ivClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, clickNowAction: ((realName: String, idCard: String) -> Unit)? = null) {
            RechargeRealAuthDialog().apply {
                this.clickNowAction = clickNowAction
            }.show(fragmentManager, "RechargeRealAuthDialog")
        }
    }
}
