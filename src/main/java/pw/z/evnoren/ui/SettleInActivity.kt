/*
 * Hosts the settle-in flow in a single container and swaps pages with slide animations. main reads
 * the launch extras, then opens either the edit-submission page directly (edit mode) or the
 * game-select page as the root. The pages move through the flow by calling the public show methods
 * on this activity. pageBack pops the back stack before it finishes the activity, so back walks
 * through every page that was added to the stack.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.bean.response.SettlementStatusBean
import pw.z.evnoren.databinding.ActivitySettleinBinding
import pw.z.evnoren.ui.fragment.settlein.SelectSettleInTypeFragment
import pw.z.evnoren.ui.fragment.settlein.SettleInEditSubmissionFragment
import pw.z.evnoren.ui.fragment.settlein.SettleInGameSelectFragment
import pw.z.evnoren.R

class SettleInActivity : BaseActivity<ActivitySettleinBinding>() {

    private var isEdit = false
    var isRealName = false
    private var categoryId: String? = null
    private var accompanyApplyId: String? = null
    private var accompanyType: String? = null
    
    /**
     * Created once per activity instance, so showing the game selection again reuses the same
     * fragment object.
     */
    private val mSettleInGameSelectFragment by lazy { SettleInGameSelectFragment() }


    override fun getTopView(): View? = binding.topView

    override fun initViewBinding(): ActivitySettleinBinding {
        return ActivitySettleinBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        initData()
        initBackEvent()
        
        // 如果是编辑模式,直接跳转到编辑提交页面
        if (isEdit) {
            // Edit mode needs the categoryId, accompanyType and accompanyApplyId extras to be
            // present. accompanyType is passed on as the paymentType argument. Because isEdit is
            // true, this page is not added to the back stack, so back finishes the activity.
            showEditSubmissionPage(categoryId!!, accompanyType!!, accompanyApplyId!!, isEdit = isEdit)
        } else {
            showGameSelectFragment(savedInstanceState)
        }
    }


    private fun initBackEvent() {
        // 处理页面内返回逻辑，返回上一页 or 退出当前页面
        onBackPressedDispatcher.addCallback(this) {
            pageBack()
        }
    }

    private fun initData() {
        isEdit = intent.getBooleanExtra("isEdit", false)
        isRealName = intent.getBooleanExtra("isRealName", false)
        categoryId = intent.getStringExtra("categoryId")
        accompanyApplyId = intent.getStringExtra("accompanyApplyId")
        accompanyType = intent.getStringExtra("accompanyType")
    }

    /**
     * Example: game select is the root and is not stacked, then type select is stacked. The first
     * back pops to game select, and the second back finishes the activity.
     */
    fun pageBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * A new submission (isEdit false) is stacked, so back returns to the type page. In edit mode
     * it is the first page, so it is not stacked.
     */
    fun showEditSubmissionPage(categoryId: String, paymentType: String, applyId: String = "", isEdit:Boolean = false) {
        // 替换fragment
        switchFragment(
            SettleInEditSubmissionFragment.newInstance(
                categoryId,
                paymentType,
                applyId,
                isEdit
            ), "SettleInEditSubmissionFragment", !isEdit
        )
    }

    fun showGameSelectFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the earlier fragments itself, so adding the
        // root again would place a second copy on top.
        if (savedInstanceState == null) {
            switchFragment(mSettleInGameSelectFragment, "GameSelectFragment", false)
        }
    }

    fun showSelectSettleInTypePage(categoryId: String,beans: List<SettlementStatusBean>) {
        // 替换fragment
        switchFragment(
            SelectSettleInTypeFragment.newInstance(categoryId,beans), "SelectSettleInTypeFragment", true
        )
    }

    /**
     * replace removes whatever fragment sits in the container. The four animations are enter,
     * exit, pop-enter and pop-exit in that order, so popping slides the other way.
     * commitAllowingStateLoss goes through even after state has been saved, and a change made then
     * may not be restored.
     */
    fun switchFragment(fragment: Fragment, tag: String, isAddBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        transaction.replace(binding.container.id, fragment, tag)
        if (isAddBackStack) transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }


    companion object {

        /**
         * Null strings are skipped, so those extras are absent and initData reads them back as
         * null.
         */
        fun launch(
            context: Context,
            isEdit: Boolean = false,
            isRealName: Boolean = false,
            categoryId: String? = null,
            accompanyApplyId: String? = null,
            accompanyType: String? = null
        ) {
            val intent = Intent(context, SettleInActivity::class.java)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("isRealName", isRealName)
            categoryId?.let { intent.putExtra("categoryId", it) }
            accompanyApplyId?.let { intent.putExtra("accompanyApplyId", it) }
            accompanyType?.let { intent.putExtra("accompanyType", it) }
            context.startActivity(intent)
        }

    }

}
