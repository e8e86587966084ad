/*
 * Shows the review result of a settle-in application from a numeric status passed in the intent.
 * For a rejected application it offers a button that reopens SettleInActivity in edit mode with
 * the same identifiers. initData must run before initView, because the view setup branches on
 * reviewStatus and the click handler captures the stored fields.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivitySettleInReviewStateBinding

class SettleInReviewStateActivity : BaseActivity<ActivitySettleInReviewStateBinding>() {

    private var isRealName = false
    /**
     * 0 means under review, 1 approved and 2 rejected. A missing extra defaults to 0, which shows
     * the reviewing state.
     */
    private var reviewStatus = 0
    /**
     * Missing string extras become empty strings, so these fields are never null when forwarded to
     * SettleInActivity.
     */
    private var accompanyApplyId = ""
    private var accompanyType = ""
    private var categoryId = ""

    override fun main(savedInstanceState: Bundle?) {
        initData()
        initView()
    }

    override fun initViewBinding(): ActivitySettleInReviewStateBinding {
        return ActivitySettleInReviewStateBinding.inflate(layoutInflater)
    }

    private fun initData() {
        isRealName = intent.getBooleanExtra("isRealName", false)
        reviewStatus = intent.getIntExtra("reviewStatus", 0)
        accompanyApplyId = intent.getStringExtra("accompanyApplyId") ?: ""
        accompanyType = intent.getStringExtra("accompanyType") ?: ""
        categoryId = intent.getStringExtra("categoryId") ?: ""
    }

    private fun initView() {
        binding.titleBar.setOnBackClickAction { finish() }

        // A value outside 0 to 2 matches no branch and leaves the layout's own icon and text
        // untouched.
        when (reviewStatus) {
            0 -> {
                // 正在审核中
                binding.stateIcon.setImageResource(R.drawable.ic_review_state_reviewing)
                binding.stateText.text = StringUtils.getString(R.string.review_state_reviewing)
            }

            1 -> {
                // 审核通过
                binding.stateIcon.setImageResource(R.drawable.ic_review_state_approved)
                binding.stateText.text = StringUtils.getString(R.string.review_state_approved)
            }

            2 -> {
                // 审核未通过
                binding.stateIcon.setImageResource(R.drawable.ic_review_state_rejected)
                binding.stateText.text = StringUtils.getString(R.string.review_state_rejected)
                
                // Only the rejected branch changes the button's visibility. In the other states it
                // stays as the layout sets it.
                binding.nextBtn.isVisible = true
                binding.nextBtn.text = StringUtils.getString(R.string.review_state_rejected_change)
            }
        }

        // The edit flow is launched with isEdit true, so SettleInActivity opens the submission
        // page directly with these ids. Finishing afterwards removes this status screen, so back
        // from the edit flow does not return here.
        binding.nextBtn.setThrottledClickListener {
            SettleInActivity.launch(
                this,
                isEdit = true,
                isRealName = isRealName,
                categoryId = categoryId,
                accompanyApplyId = accompanyApplyId,
                accompanyType = accompanyType
            )
            finish()
        }

    }

    companion object {
        fun launch(
            context: Context,
            isRealName: Boolean,
            reviewStatus: Int,
            categoryId: String,
            accompanyApplyId: String,
            accompanyType: String
        ) {
            // All five extras are always written, under the same keys that initData reads.
            context.startActivity(android.content.Intent(context, SettleInReviewStateActivity::class.java)
                .putExtra("isRealName", isRealName).putExtra("reviewStatus", reviewStatus).putExtra("categoryId", categoryId)
                .putExtra("accompanyApplyId", accompanyApplyId).putExtra("accompanyType", accompanyType))
        }
    }

}
