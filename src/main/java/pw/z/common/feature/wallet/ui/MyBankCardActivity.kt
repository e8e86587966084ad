/*
 * Shows the user's bank card details, taken either from a BankDetailResponse passed in the
 * launching Intent or, when none is passed, loaded through BankCardVM. The view model's
 * bankCardDetailLiveData emits loading, success and failure states, which drive the progress
 * indicator, the bound info and an error toast. The activity registers on the default EventBus in
 * main and unregisters in onDestroy. While registered, a refresh-card-info event makes the view
 * model load the details again.
 */
package pw.z.common.feature.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.databinding.ActivityMyBankCardBinding
import pw.z.common.feature.wallet.bean.response.BankDetailResponse
import pw.z.common.feature.wallet.vm.BankCardVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述:我的银行卡
 */
class MyBankCardActivity : BaseActivity<ActivityMyBankCardBinding>() {
    private val bankCardVM: BankCardVM by viewModels()

    companion object {

        const val TAG = "MyBankCardActivity"

        // EXTRA 常量
        const val EXTRA_BANK_DETAIL_RESPONSE = "bankDetailResponse"

        // Puts the response extra even when it is null. A missing or null extra makes main fall
        // back to loading the details.
        fun start(context: Context, response: BankDetailResponse? = null) {
            val intent = Intent(context,MyBankCardActivity::class.java)
            intent.putExtra(EXTRA_BANK_DETAIL_RESPONSE, response)
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun initEventBus() {
        EventBus.getDefault().register(this)
    }

    private fun initObservers() {
        // Success and failure both hide the loading indicator that the Loading state showed.
        bankCardVM.bankCardDetailLiveData.observe(this) { result ->
            when(result) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    val data = result.data
                    hideLoading()
                    binding.info = data
                }

                is NetResult.Failure -> {
                    val e = result.exception
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    override fun main(bundle: Bundle?) {
        binding.vm = bankCardVM
        //标题点击
        binding.titleBar
            .setOnBackClickAction {
                finish()
            }
        binding.tvChange.setThrottledClickListener {
            ModifyBankCardActivity.start(this)
        }
        // A passed-in response wins and no request is made; the view model loads the details only
        // when the extra is absent.
        intent.getParcelableExtra<BankDetailResponse>(EXTRA_BANK_DETAIL_RESPONSE)?.let {
            binding.info = it
        } ?: bankCardVM.bankCardDetail()
        // Observers are attached after the possible load call; the lifecycle-bound observer still
        // receives the latest value once the activity is active.
        initObservers()
        initEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in main, so a destroyed activity receives
        // no further bus events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery keeps the reload call on the UI thread; event types other than
     * refresh-card-info are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when(event.type) {
            BusEventType.EVENT_REFRESH_CARD_INFO -> {
                bankCardVM.bankCardDetail()
            }

            else -> {}
        }
    }

    override fun initViewBinding(): ActivityMyBankCardBinding {
        return ActivityMyBankCardBinding.inflate(layoutInflater)
    }
}
