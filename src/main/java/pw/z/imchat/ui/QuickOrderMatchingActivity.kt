/*
 * Runs the quick-order matching screen for one order passed in as a parcel. On start it asks the
 * view model for the users who have grabbed the order. It shows a waiting fragment if that list is
 * empty or the request fails, and a selection fragment if the list is not empty. After setup it
 * listens on EventBus: grab and grab-cancel events refresh or swap in the selection fragment,
 * while cancel and paid events for the same order id close the screen. It registers in main only
 * once the order is present, and unregisters in onDestroy.
 */
package pw.z.imchat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.imchat.bean.response.OrderDistributeCreateForQuickResponse
import pw.z.imchat.databinding.ActivityQuickOrderMatchingBinding
import pw.z.imchat.ui.fragment.QuickMatchingFragment
import pw.z.imchat.ui.fragment.QuickSelectFragment
import pw.z.imchat.vm.QuickMatchingActivityViewModel

class QuickOrderMatchingActivity : BaseActivity<ActivityQuickOrderMatchingBinding>() {
    companion object {
        private const val TAG = "DispatchOrderQuickMatchingActivity"
        private const val TAG_MATCHING = "matching"
        private const val TAG_SELECT = "select"
        private const val ARGS_ORDER = "args_order"

        fun start(context: Context, order: OrderDistributeCreateForQuickResponse) {
            val bundle = Bundle()
            // The order travels as a Parcelable under ARGS_ORDER and is read back by mOrder.
            bundle.putParcelable(ARGS_ORDER, order)
            context.startActivityFromContext(QuickOrderMatchingActivity::class.java, bundle)
        }
    }

    private val viewModel by viewModels<QuickMatchingActivityViewModel>()
    /**
     * This is lazy and yields null when the activity was started without the extra.
     */
    private val mOrder: OrderDistributeCreateForQuickResponse? by lazy {
        intent.getParcelableExtra(ARGS_ORDER)
    }

    override fun initViewBinding(): ActivityQuickOrderMatchingBinding {
        return ActivityQuickOrderMatchingBinding.inflate(layoutInflater)
    }

    override fun getTopView(): View? {
        return binding.topView
    }

    override fun main(savedInstanceState: Bundle?) {
        // Without an order the screen closes before the observer, the request or the EventBus
        // registration are set up.
        if (mOrder == null) {
            finish()
            return
        }
        initView()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        val order = this.mOrder ?: return
        // The observer is tied to this activity's lifecycle, and every emission picks the fragment
        // again.
        viewModel.liveOrderDistributeGetSnatchingOrderUserList.observe(this) {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    // For example, a result of zero users shows the matching fragment, while one
                    // or more users shows the select fragment.
                    if (it.data.isEmpty()) {
                        // 显示匹配中
                        showQuickMatchingFragment(order)
                    } else {
                        // 显示列表
                        showQuickSelectFragment(order)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    // 显示匹配中
                    showQuickMatchingFragment(order)
                }
            }
        }
        // The request is sent after the observer is attached, so Loading and the result both reach
        // it.
        viewModel.orderDistributeGetSnatchingOrderUserList(order.id)
    }

    /**
     * Replace removes whatever fragment the container holds. commitAllowingStateLoss lets the
     * commit go through even after state is saved. runCatching turns a thrown error into a failed
     * Result, whose commit id callers here ignore.
     */
    private fun showFragment(fragment: Fragment, tag: String): Result<Int> {
        return runCatching {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    fun showQuickMatchingFragment(order: OrderDistributeCreateForQuickResponse?) {
        showFragment(QuickMatchingFragment.newInstance(order), TAG_MATCHING)
    }

    private fun showQuickSelectFragment(order: OrderDistributeCreateForQuickResponse?) {
        showFragment(QuickSelectFragment.newInstance(order), TAG_SELECT)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A fragment found by tag but no longer added counts as absent.
     */
    private fun findFragmentAddedByTag(tag: String?): Fragment? {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        return if (fragment == null || !fragment.isAdded) {
            null
        } else fragment
    }

    /**
     * MAIN delivery means the fragment transactions below run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            // If the select fragment is already shown, only its list is reloaded; otherwise it
            // replaces the matching fragment.
            BusEventType.EVENT_DISTRIBUTE_QUICK_GRAB -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onEvent EVENT_DISTRIBUTE_QUICK_GRAB")
                }
                kotlin.runCatching {
                    val fragment = findFragmentAddedByTag(TAG_SELECT)
                    if (fragment is QuickSelectFragment && fragment.isAdded) {
                        fragment.refreshUserList()
                    } else {
                        showQuickSelectFragment(mOrder)
                    }
                }
            }
            // A cancelled grab is handled the same way and reloads the list; it does not switch
            // back to the matching fragment.
            BusEventType.EVENT_DISTRIBUTE_QUICK_GRAB_CANCEL -> {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onEvent EVENT_DISTRIBUTE_QUICK_GRAB_CANCEL")
                }
                kotlin.runCatching {
                    val fragment = findFragmentAddedByTag(TAG_SELECT)
                    if (fragment is QuickSelectFragment && fragment.isAdded) {
                        fragment.refreshUserList()
                    } else {
                        showQuickSelectFragment(mOrder)
                    }
                }
            }
            BusEventType.EVENT_CANCEL_ORDER -> {
                // Event data that is null or not a String ends handling without doing anything.
                val cancelOrderId = event.data as? String ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onEvent EVENT_CANCEL_ORDER cancelOrderId = $cancelOrderId")
                }
                kotlin.runCatching {
                    // 已取消订单退出
                    if (mOrder != null && mOrder?.id == cancelOrderId) {
                        finish()
                    }
                }
            }
            BusEventType.EVENT_ORDER_PAYED -> {
                // 订单已支付通知
                val orderId = event.data as? String ?: return
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "onEvent EVENT_ORDER_PAYED payedOrderId = $orderId")
                }
                kotlin.runCatching {
                    // 已支付订单退出
                    if (mOrder != null && mOrder?.id == orderId) {
                        finish()
                    }
                }
            }
            else -> {}
        }
    }
}
