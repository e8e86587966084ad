package pw.z.evnoren.ui.fragment.settlein

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.bean.response.SettlementStatusBean
import pw.z.evnoren.databinding.FragmentSelectSettleinTypeBinding
import pw.z.evnoren.ui.SettleInActivity
import pw.z.evnoren.ui.SettleInReviewStateActivity
import pw.z.evnoren.vm.SettleInViewModel

/**
 * Fragment to select settlement in type
 * Handles the selection between different settlement types (娱乐,技艺,大神)
 */
class SelectSettleInTypeFragment : BaseFragment<FragmentSelectSettleinTypeBinding>() {
    private lateinit var categoryId: String
    /** 娱乐*/
    private var ylReviewStatus = -1
    /** 技艺*/
    private var jsReviewStatus = -1
    /** 大神*/
    private var dsReviewStatus = -1

    /** 娱乐伴游申请ID*/
    private var ylAccompanyApplyId = ""
    /** 技艺伴游申请ID*/
    private var jsAccompanyApplyId = ""
    /** 大神伴游申请ID*/
    private var dsAccompanyApplyId = ""

    /** 娱乐伴游类型*/
    private var ylAccompanyType = ""
    /** 技艺伴游类型*/
    private var jsAccompanyType = ""
    /** 大神伴游类型*/
    private var dsAccompanyType = ""
    /**
     * This stays null until a row is clicked. goEditPage does nothing while it is null or empty.
     */
    private var currentPaymentType: String? = null
    private var settlementStatus: List<SettlementStatusBean>? = null

    private  val viewModel by viewModels<SettleInViewModel>()
    companion object {
        // These values must equal the accompanyType strings in the status list, because
        // setupSettlementStatus matches on them exactly.
        const val PLAYMENT_TYPE_YL = "fun"
        const val PLAYMENT_TYPE_JS = "technology"
        const val PLAYMENT_TYPE_DS = "god"

        /**
         * Creates a new instance of SelectSettleInTypeFragment
         *
         * @param categoryId The category ID
         * @param applyList List of settlement status
         * @return A new instance of SelectSettleInTypeFragment
         */
        fun newInstance(categoryId: String, applyList: List<SettlementStatusBean>): SelectSettleInTypeFragment {
            val fragment = SelectSettleInTypeFragment()
            val args = bundleOf(
                "categoryId" to categoryId,
                "applyList" to applyList
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(): FragmentSelectSettleinTypeBinding {
        return FragmentSelectSettleinTypeBinding.inflate(layoutInflater)
    }

    override fun main(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initObservers()
    }

    /**
     * Initialize view observers for LiveData
     */
    private fun initObservers() {
        // Observe settlement status
        viewModel.settlementStatus.observe(viewLifecycleOwner) { result ->
            if (result is NetResult.Success) {
                // A null payload counts as an empty list. Results that are not Success are
                // ignored, so the current labels stay as they are.
                val list = result.data ?: emptyList()
                setupSettlementStatus(list)
            }
        }
    }

    /**
     * Register click listeners for all buttons
     */
    private fun initView() {
        binding.titleBar.setOnBackClickAction {
            (activity as SettleInActivity).pageBack()
        }
        // Set up click listeners for all three settlement types
        binding.settleinTypeYlLl.setThrottledClickListener {
            // This is set before the status check so goEditPage sees the type of the row that was
            // just clicked.
            currentPaymentType = PLAYMENT_TYPE_YL
            // Statuses 0, 1 and 2 open the review-state page instead of the edit page. Any other
            // value, including the initial -1 when no application exists for this type, falls
            // through to goEditPage.
            if (ylReviewStatus == 0 || ylReviewStatus == 1 || ylReviewStatus == 2){
                activity?.let {
                    SettleInReviewStateActivity.launch(it,(it as SettleInActivity).isRealName , ylReviewStatus,categoryId,ylAccompanyApplyId,ylAccompanyType)
                }
                return@setThrottledClickListener

            }
            goEditPage()

        }

        binding.settleinTypeJsLl.setThrottledClickListener {
            currentPaymentType = PLAYMENT_TYPE_JS
            if (jsReviewStatus == 0 || jsReviewStatus == 1 || jsReviewStatus == 2){
                activity?.let {
                    SettleInReviewStateActivity.launch(it,(activity as SettleInActivity).isRealName, jsReviewStatus,categoryId,jsAccompanyApplyId,jsAccompanyType)
                }
                return@setThrottledClickListener

            }
            goEditPage()

        }

        binding.settleinTypeDsLl.setThrottledClickListener {
            currentPaymentType = PLAYMENT_TYPE_DS
            if (dsReviewStatus == 0 || dsReviewStatus == 1 || dsReviewStatus == 2){
                activity?.let {
                    SettleInReviewStateActivity.launch(it, (activity as SettleInActivity).isRealName,dsReviewStatus,categoryId,dsAccompanyApplyId,dsAccompanyType)
                }
                return@setThrottledClickListener

            }
            goEditPage()

        }

        // Initialize review status labels based on existing applications
        initApplyStatus()

    }

    /**
     * Initialize apply status labels based on the review status of each settlement type
     */
    private fun initApplyStatus() {
        // Default: hide all review status labels
        binding.ylReviewStatusShz.visibility = View.GONE
        binding.ylReviewStatusYrz.visibility = View.GONE
        binding.ylReviewStatusWtg.visibility = View.GONE
        binding.jsReviewStatusShz.visibility = View.GONE
        binding.jsReviewStatusYrz.visibility = View.GONE
        binding.jsReviewStatusWtg.visibility = View.GONE
        binding.dsReviewStatusShz.visibility = View.GONE
        binding.dsReviewStatusYrz.visibility = View.GONE
        binding.dsReviewStatusWtg.visibility = View.GONE

    // 娱乐
when (ylReviewStatus) {
    -1 -> binding.ylReviewStatusCl.visibility = View.GONE
    // A status outside -1..2 matches no branch. Its labels stay hidden from the reset above, and
    // the container keeps whatever visibility it had before.
    0 -> {// 审核中
        binding.ylReviewStatusCl.visibility = View.VISIBLE
        binding.ylReviewStatusShz.visibility = View.VISIBLE

    }
    1 -> { // 已认证
        binding.ylReviewStatusCl.visibility = View.VISIBLE
        binding.ylReviewStatusYrz.visibility = View.VISIBLE

    }
    2 -> { // 未通过
        binding.ylReviewStatusCl.visibility = View.VISIBLE
        binding.ylReviewStatusWtg.visibility = View.VISIBLE

    }
}

    // 技艺
    when (jsReviewStatus) {
        -1 -> binding.jsReviewStatusCl.visibility = View.GONE
        0 -> {// 审核中
            binding.jsReviewStatusCl.visibility = View.VISIBLE
            binding.jsReviewStatusShz.visibility = View.VISIBLE

        }
        1 -> {
            // 已认证
            binding.jsReviewStatusCl.visibility = View.VISIBLE
            binding.jsReviewStatusYrz.visibility = View.VISIBLE

        }
        2 -> { // 未通过
            binding.jsReviewStatusCl.visibility = View.VISIBLE
            binding.jsReviewStatusWtg.visibility = View.VISIBLE

        }
    }

    // 大神
    when (dsReviewStatus) {
        -1 -> binding.dsReviewStatusCl.visibility = View.GONE
        0 -> {// 审核中
            binding.dsReviewStatusCl.visibility = View.VISIBLE
            binding.dsReviewStatusShz.visibility = View.VISIBLE
        }
        1 -> {// 已认证
            binding.dsReviewStatusCl.visibility = View.VISIBLE
            binding.dsReviewStatusYrz.visibility = View.VISIBLE
        }
        2 ->{ // 未通过
            binding.dsReviewStatusCl.visibility = View.VISIBLE
            binding.dsReviewStatusWtg.visibility = View.VISIBLE

        }
    }
    }


    /**
     * Initializes data from arguments and sets up the view
     *
     * This method:
     * 1. Extracts the categoryId and applyList from the arguments bundle
     * 2. Stores them in the fragment's properties for later use
     * 3. Applies the settlement status list to the UI
     */
    private fun initData() {
        // A missing categoryId becomes empty, which makes goEditPage do nothing.
        categoryId = arguments?.getString("categoryId") ?: ""
        // A missing list becomes empty. All statuses then stay -1, and every row opens the edit
        // page.
        settlementStatus = arguments?.getParcelableArrayList("applyList") ?: ArrayList()
        setupSettlementStatus(settlementStatus!!)
    }

    /**
     * Sets up UI based on settlement status
     * Updates review states and rejection tips based on the provided list of settlement statuses
     *
     * @param list List of settlement status objects
     */
    private fun setupSettlementStatus(list: List<SettlementStatusBean>) {
        // A later item of the same accompanyType overwrites an earlier one, so the last entry per
        // type wins. Types other than the three constants are ignored. A type absent from the
        // list, or an empty list, keeps its previous status, ID and tip.
        list.forEach { item ->
            when (item.accompanyType) {
                PLAYMENT_TYPE_YL -> {
                    ylReviewStatus = item.auditStatus
                    ylAccompanyApplyId = item.accompanyApplyId
                    ylAccompanyType = item.accompanyType
                    binding.ylWtgTip.text = item.reason ?: ""
                }
                PLAYMENT_TYPE_JS -> {
                    jsReviewStatus = item.auditStatus
                    jsAccompanyApplyId = item.accompanyApplyId
                    jsAccompanyType = item.accompanyType
                    binding.jsWtgTip.text = item.reason ?: ""
                }
                PLAYMENT_TYPE_DS -> {
                    dsReviewStatus = item.auditStatus
                    dsAccompanyApplyId = item.accompanyApplyId
                    dsAccompanyType = item.accompanyType
                    binding.dsWtgTip.text = item.reason ?: ""
                }
            }
        }
        // Labels are redrawn once, after all three statuses have been updated.
        initApplyStatus()
    }

    /**
     * Navigates to the edit submission page with the selected settlement type
     * Only executes if the required data is available
     */
    private fun goEditPage() {
        val paymentType = currentPaymentType
        // Both the category and a selected type must be non-empty. Otherwise the click has no
        // effect.
        if (categoryId.isNotEmpty() && !paymentType.isNullOrEmpty()) {

        (activity as SettleInActivity).showEditSubmissionPage(categoryId, paymentType)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.SETTLEMENT_STATUS_CHANGED -> {
                // The query result comes back through the observer in initObservers, which
                // reapplies the list and redraws the labels.
                viewModel.queryAccompanyType(categoryId)
            }
            else -> {}
        }
    }

}
