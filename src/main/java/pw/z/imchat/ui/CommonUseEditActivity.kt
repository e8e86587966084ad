/*
 * One screen both adds and edits a common phrase. It is in edit mode when start is given a
 * CommonItem and in add mode otherwise. The mode sets the title, fills in existing content and
 * decides which CommonUseViewModel call the Complete button makes. The screen closes when the view
 * model's commonList reports success.
 */
package pw.z.imchat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import pw.z.baselibrary.bean.onSuccess
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.imchat.R
import pw.z.imchat.bean.response.CommonItem
import pw.z.imchat.databinding.DtActivityCommonUseEditBinding
import pw.z.imchat.vm.CommonUseViewModel

class CommonUseEditActivity : BaseActivity<DtActivityCommonUseEditBinding>() {

    companion object {


        /**
         * The item goes into the Intent as a Parcelable. A non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(
            context: Context,
            userid: String,
            phrasesType: Int,
            item: CommonItem? = null,
        ) {
            context.startActivity(Intent(context, CommonUseEditActivity::class.java).apply {
                putExtra("phrasesType", phrasesType)
                putExtra("userid", userid)
                if (item != null) putExtra("common", item)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

    }

    private lateinit var viewmodel: CommonUseViewModel
    private var userId: String? = null
    /**
     * When null, the screen adds a new phrase. When set, it edits this item, keyed by its id.
     */
    private var commonItem:CommonItem? = null //点击项

    private fun initData() {
        userId = intent.getStringExtra("userid")
        // The view model gets the user ID before any add or change call can be made.
        viewmodel.userId = userId
        if (intent.hasExtra("common")){
            commonItem = intent.getParcelableExtra("common")
        }
    }

    private fun initView() {

        binding.tvTitle.text = if (commonItem !=null) StringUtils.getString(R.string.dt_common_use_edit_title) else StringUtils.getString(R.string.dt_common_use_add_title)
        commonItem?.let {
            it.content?.let { it1 ->
                binding.etCommonUse.setText(it1)
            }
        }

        binding.ivBack.setThrottledClickListener {
            //退出页面
            finish()
        }
        binding.tvComplete.setThrottledClickListener {
            val text = binding.etCommonUse.text.toString().trim()
            if (text.isEmpty()) ToastUtils.showShort(R.string.dt_common_use_add_tip)
            else{
                commonItem?.let {
                    // With commonItem set, the text goes to changeCommonPhrase with the item's id.
                    // When commonItem is null, let is skipped and the elvis branch calls
                    // addCommonPhrases.
                    viewmodel.changeCommonPhrase(it.id, text)
                }?: viewmodel.addCommonPhrases(text)
            }
        }
    }

    private fun initViewModel() {
        viewmodel = ViewModelProvider(this).get(CommonUseViewModel::class.java)
        // Any success result on commonList closes the screen, whether it came from an add or a
        // change.
        viewmodel.commonList.observe(this){
            it.onSuccess {
                finish()
            }
        }
    }

    override fun getTopView(): View? {
        return binding.topView
    }

    /**
     * The view model must exist before initData writes its userId. initData must run before
     * initView, which reads commonItem.
     */
    override fun main(bundle: Bundle?) {
        initViewModel()
        initData()
        initView()
    }

    override fun initViewBinding(): DtActivityCommonUseEditBinding {
        return DtActivityCommonUseEditBinding.inflate(layoutInflater)
    }
}
