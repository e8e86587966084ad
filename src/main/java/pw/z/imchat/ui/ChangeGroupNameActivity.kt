/*
 * Lets the user rename an IM group. start passes the group ID and current name as extras, initData
 * checks them and fills the edit box, and the confirm button sends the trimmed new name to the
 * Tencent IM group manager, closing the screen when the call succeeds. main runs initView before
 * initData, so the TextWatcher is already attached when the name is filled in and sets the clear
 * icon and button look to match.
 */
package pw.z.imchat.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.imchat.databinding.DtActivityChangeGroupNameBinding
import pw.imchat.R

class ChangeGroupNameActivity : BaseActivity<DtActivityChangeGroupNameBinding>() {


    companion object {

        /**
         * These keys must match the ones initData reads back. A missing or empty value makes the
         * new screen close itself with a toast.
         */
        fun start(context: Context, groupID: String, groupName: String) {
            val bundle = Bundle()
            bundle.putString("groupID", groupID)
            bundle.putString("groupName", groupName)
            context.startActivityFromContext(ChangeGroupNameActivity::class.java, bundle)
        }

    }

    /**群ID*/
    lateinit var groupID: String


    /**
     * Only groupID and groupName are set on the info sent to setGroupInfo. On error, only a
     * non-null message is shown and the screen stays open for another try. runCatching discards
     * any exception thrown while the request is built or sent, so that case shows nothing.
     */
    private fun changeGroupName(groupName: String) {
        runCatching {
            val info = V2TIMGroupInfo()
            info.groupID = groupID
            info.groupName = groupName
            V2TIMManager.getGroupManager().setGroupInfo(info, object : V2TIMCallback {
                override fun onSuccess() {
                    finish()
                }

                override fun onError(p0: Int, p1: String?) {
                    if (p1 != null) {
                        ToastUtils.showShort(p1)
                    }
                }
            })
        }
    }


    private fun initData() {
        val extras = intent.extras

        // A missing bundle or key becomes an empty string, so both cases reach the isEmpty checks
        // below. groupID is assigned before the check, so the lateinit is set even when the screen
        // closes early.
        groupID = extras?.getString("groupID", "") ?: ""
        val groupName = extras?.getString("groupName", "") ?: ""
        if (TextUtils.isEmpty(groupID)) {
            ToastUtils.showShort("\u7fa4ID\u4e0d\u80fd\u4e3a\u7a7a")
            finish()
            return
        }

        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.showShort("\u7fa4\u540d\u4e0d\u80fd\u4e3a\u7a7a")
            finish()
            return
        }

        // This setText fires the TextWatcher added in initView, which gives the button the enabled
        // look for this non-empty name.
        binding.groupNameEdit.setText(groupName)

    }

    private fun initView() {

        binding.titleBar.setOnBackClickAction {
            finish()
        }

        //确认修改
        binding.changeBtn.setThrottledClickListener {

            val newGroupName = binding.groupNameEdit.text.toString().trim()

            if (newGroupName.isEmpty()) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u7fa4\u540d")
                return@setThrottledClickListener
            }

            changeGroupName(newGroupName)


        }


        //清除名称编辑框
        binding.clearEdit.setThrottledClickListener {
            binding.groupNameEdit.setText("")
        }

        //输入框监听
        binding.groupNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Emptiness is judged on trimmed text, so "   " counts as empty and gives the disabled
            // look. The return inside the inline let leaves afterTextChanged and skips the enabled
            // block. A null Editable falls through to the enabled look.
            override fun afterTextChanged(s: Editable?) {
                s?.trim()?.let {
                    if (it.isEmpty()) {
                        //编辑框名称为空
                        binding.clearEdit.visibility = View.GONE
                        binding.changeBtn.setBackgroundResource(R.drawable.shape_default_btn_nor)
                        binding.changeBtn.setTextColor(resources.getColor(R.color.color_20_010101))
                        binding.changeBtn.isClickable = false
                        return
                    }
                }
                //编辑框有名称
                binding.clearEdit.visibility = View.VISIBLE
                binding.changeBtn.setBackgroundResource(R.drawable.shape_default_btn_sel)
                binding.changeBtn.setTextColor(resources.getColor(R.color.white))
                binding.changeBtn.isClickable = true
            }
        })


    }

    override fun main(bundle: Bundle?) {
        initView()
        initData()
    }

    override fun initViewBinding(): DtActivityChangeGroupNameBinding {
        return DtActivityChangeGroupNameBinding.inflate(layoutInflater)
    }
}
