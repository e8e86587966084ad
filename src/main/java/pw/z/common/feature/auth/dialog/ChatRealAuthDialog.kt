/*
 * A dialog that collects a real name and an ID card number, checks them locally, and then sends
 * them through UserAuthViewModel. The caller uses show to set realName and identityNumber before
 * the dialog appears, so initView can read them. When either value is non-blank, its field shows a
 * masked copy and is locked, and the submit handler sends the stored unmasked value instead of the
 * field text. Two LiveData streams drive the loading view, and a successful real-auth result
 * closes the dialog. The close button and the next button both dismiss the dialog and finish the
 * top activity.
 */
package pw.z.common.feature.auth.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import idcard.IdCardUtils
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.common.AppResources
import pw.z.common.databinding.DtCDialogRechargeRealAuthBinding
import pw.z.common.feature.auth.vm.UserAuthViewModel
import pw.z.common.feature.wallet.bean.request.GetUserAuthParamsRequest

class ChatRealAuthDialog : BaseDialogFragment<DtCDialogRechargeRealAuthBinding>() {

    /**
     * Scoped to this dialog fragment, so both observed streams belong to this dialog instance.
     */
    private val userAuthViewModel: UserAuthViewModel by viewModels()

    var realName: String? = null
    var identityNumber: String? = null
    var clickNowAction: ((String, String) -> Unit)? = null

    companion object {
        /**
         * Sets the fields on a new instance and then shows it, so initView sees the values passed
         * in.
         */
        fun show(
            fragmentManager: FragmentManager,
            realName: String?,
            identityNumber: String?,
            clickNowAction: ((String, String) -> Unit)? = null,
        ) {
            val dialog = ChatRealAuthDialog()
            dialog.clickNowAction = clickNowAction
            dialog.realName = realName
            dialog.identityNumber = identityNumber
            dialog.show(fragmentManager, "RechargeRealAuthDialog")
        }
    }

    private fun initObserver() {
        // Loading shows the spinner and Success hides it, but the dialog stays open. Failure hides
        // the spinner and shows a toast only when the exception has a message.
        userAuthViewModel.liveGetUserAuthParams.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> binding.loadingView.setVisibility(View.VISIBLE)
                is NetResult.Success -> binding.loadingView.setVisibility(View.GONE)
                is NetResult.Failure -> {
                    binding.loadingView.setVisibility(View.GONE)
                    it.exception.message?.let { msg ->
                        ToastUtils.showShort(msg)
                    }
                }

                else -> {}
            }
        })
        // Only this stream closes the dialog. A Failure just hides the spinner and leaves the
        // inputs in place for another try.
        userAuthViewModel.liveRealResult.observe(this, NetResultObserver {
            when (it) {
                is NetResult.Loading -> binding.loadingView.setVisibility(View.VISIBLE)
                is NetResult.Success -> {
                    binding.loadingView.setVisibility(View.GONE)
                    dismissAllowingStateLoss()
                    ToastUtils.showShort("实名认证成功")
                }

                is NetResult.Failure -> {
                    binding.loadingView.setVisibility(View.GONE)
                }
            }
        })

    }


    /**
     * 身份证号码保留前6位和后3位，中间用*隐藏；不足9位时原样返回
     */
    fun getMaskedIdCard(idCard: String?): String {
        if (idCard.isNullOrBlank()) {
            return ""
        }
        // Lengths 1 to 8 come back unmasked. Length 9 gives repeat(0), so a 9-character number is
        // also returned unchanged.
        if (idCard.length in 1..8) {
            return idCard
        }

        // Example: an 18-character number keeps 6 leading and 3 trailing characters with 9
        // asterisks in between, so the length stays 18.
        return idCard.take(6) + "*".repeat(idCard.length - 9) + idCard.takeLast(3)
    }

    /**
     * 真实姓名隐藏中间的字符
     */
    fun getMaskedName(name: String?): String {
        if (name.isNullOrBlank()) {
            return ""
        }

        // Examples: "ab" becomes "a*", and "abcd" becomes "a**d". Length is counted in UTF-16
        // chars.
        return when (name.length) {
            1 -> name  // 只有一个字符，不需要隐藏
            2 -> "${name[0]}*"  // 两个字符，隐藏第二个
            else -> "${name.first()}${"*".repeat(name.length - 2)}${name.last()}"  // 多个字符，隐藏中间部分
        }
    }

    override fun createBinding(inflater: LayoutInflater): DtCDialogRechargeRealAuthBinding {
        return DtCDialogRechargeRealAuthBinding.inflate(inflater)
    }

    override fun initView(binding: DtCDialogRechargeRealAuthBinding) {

        // This is true for any non-null identityNumber, even a blank one that leaves the field
        // editable.
        binding.isSecondRealAuth = identityNumber != null

        //初始化按钮
        binding.btnNext.setThrottledClickListener {
            dismissAllowingStateLoss()
            // Dismisses the dialog, then finishes the activity returned by getTopActivity(), if any.
            com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.finish()
        }

        //判断是否存在真实姓名和身份证号码
        if (!realName.isNullOrBlank()) {
            binding.etRealName.setText(getMaskedName(realName))
            binding.etRealName.isEnabled = false
        }
        if (!identityNumber.isNullOrBlank()) {
            binding.etRealIdCard.setText(getMaskedIdCard(identityNumber))
            binding.etRealIdCard.isEnabled = false
        }

        binding.btnNow.setThrottledClickListener {
            // The stored value is used because the locked field holds only the masked text.
            val realName = if (!this.realName.isNullOrBlank()) {
                this.realName.orEmpty()
            } else {
                binding.etRealName.text.toString().trim()
            }
            if (realName.isEmpty()) {
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_name)
                return@setThrottledClickListener
            }

            //校验身份证
            val idCard = if (!this.identityNumber.isNullOrBlank()) {
                this.identityNumber.orEmpty()
            } else {
                binding.etRealIdCard.text.toString().trim()
            }
            if (idCard.isEmpty()) {
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_id_card)
                return@setThrottledClickListener
            }
            //判断大小写是否正确
            var idCardNumber = idCard
            // A lowercase x check character is changed to X, so validation, the age check and the
            // request all use the same form.
            if (idCardNumber.contains("x")) {
                idCardNumber = idCardNumber.replace("x", "X")
            }
            //是否符合格式
            val isIdCardValid = IdCardUtils.validateIdCard(idCardNumber)
            // The number passes only when validateIdCard returns it unchanged.
            if (isIdCardValid != idCardNumber) {
                //不符合格式
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_correct_id_card)
                return@setThrottledClickListener
            }

            //是否成年
            val isAdult = IdCardUtils.isAdult(idCardNumber)
            if (!isAdult) {
                //未成年
                ToastUtils.showShort(AppResources.StringIds.dt_c_please_input_adult_id_card)
                return@setThrottledClickListener
            }

            //提交认证
            userAuthViewModel.getUserAuthParams(GetUserAuthParamsRequest(realName, idCardNumber))

        }

        //关闭弹窗并结束当前页面
        binding.ivClose.setThrottledClickListener {
            // This does the same as the next button: dismiss, then finish the top activity if
            // there is one.
            dismissAllowingStateLoss()
            com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.finish()
        }

        // Observers are registered with the fragment as lifecycle owner, once per initView call.
        initObserver()

    }

}
