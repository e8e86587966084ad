/*
 * Lets the logged-in user change their own name card in one group. start passes the group ID,
 * current nickname and avatar URL as extras. initData checks only the group ID, then shows the
 * avatar and fills in the nickname. The confirm button sends the trimmed nickname through
 * setGroupMemberInfo and closes the screen on success. As in the group-rename screen, initView
 * runs first, so the TextWatcher reacts to the nickname that initData fills in.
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
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.R
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.imchat.databinding.DtActivityChangeInGroupNickBinding

class ChangeInGroupNickActivity : BaseActivity<DtActivityChangeInGroupNickBinding>() {


    companion object {

        /**
         * The keys groupID, nickName and faceCard must match what initData reads. Only an empty
         * groupID makes the new screen close.
         */
        fun start(context: Context, groupID: String, nickName: String, faceCard: String) {
            val bundle = Bundle()
            bundle.putString("groupID", groupID)
            bundle.putString("nickName", nickName)
            bundle.putString("faceCard", faceCard)
            context.startActivityFromContext(ChangeInGroupNickActivity::class.java, bundle)

        }

    }


    /**群ID*/
    lateinit var groupID: String


    /**
     * The member is always the current login user from V2TIMManager, and only nameCard is set, so
     * this changes the caller's own nickname in groupID. Errors with a non-null message are shown
     * as a toast and the screen stays open. runCatching silently drops anything thrown while the
     * call is set up.
     */
    private fun changeInGroupNick(newNickName: String) {

        runCatching {
            val info = V2TIMGroupMemberFullInfo()
            info.userID = V2TIMManager.getInstance().loginUser
            info.nameCard = newNickName
            V2TIMManager.getGroupManager()
                .setGroupMemberInfo(this.groupID, info, object : V2TIMCallback {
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

        // Missing extras become empty strings. An empty nickName is allowed and just leaves the
        // edit box blank. An empty faceCard is still passed to ImageLoader.
        groupID = extras?.getString("groupID", "") ?: ""
        val nickName = extras?.getString("nickName", "") ?: ""
        val faceCard = extras?.getString("faceCard", "") ?: ""
        if (TextUtils.isEmpty(groupID)) {
            ToastUtils.showShort("\u7fa4ID\u4e0d\u80fd\u4e3a\u7a7a")
            finish()
            return
        }


        // The drawable here is timcommon's default user icon, because R in this file is imported
        // from timcommon.
        ImageLoader.showUrlCircleThumbnail(
            this,
            faceCard,
            binding.userFace,
            R.drawable.core_default_user_icon_dt
        )

        binding.userNameEdit.setText(nickName)

    }


    private fun initView() {

        binding.titleBar.setOnBackClickAction {
            finish()
        }

        //确认修改
        binding.changeBtn.setThrottledClickListener {

            // Trimming here is the only blank check. The watcher below tests the untrimmed text,
            // so "  " keeps the button enabled and is caught by this check with a toast.
            val newNickName = binding.userNameEdit.text.toString().trim()

            if (newNickName.isEmpty()) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6635\u79f0")
                return@setThrottledClickListener
            }

            changeInGroupNick(newNickName)


        }


        //清除名称编辑框
        binding.clearEdit.setThrottledClickListener {
            binding.userNameEdit.setText("")
        }

        //输入框监听
        binding.userNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Unlike the group-name screen, the whole body sits inside let, so a null Editable
            // leaves the clear icon and button unchanged. The return inside the inline let leaves
            // afterTextChanged.
            override fun afterTextChanged(s: Editable?) {

                s?.let {
                    if (TextUtils.isEmpty(it)) {
                        //编辑框名称为空
                        binding.clearEdit.visibility = View.GONE
                        binding.changeBtn.setBackgroundResource(pw.imchat.R.drawable.shape_default_btn_nor)
                        binding.changeBtn.setTextColor(resources.getColor(pw.imchat.R.color.color_20_010101))
                        binding.changeBtn.isClickable = false
                        return
                    }
                    //编辑框有名称
                    binding.clearEdit.visibility = View.VISIBLE
                    binding.changeBtn.setBackgroundResource(pw.imchat.R.drawable.shape_default_btn_sel)
                    // white comes from the timcommon R. The other resources here come from pw.imchat.R.
                    binding.changeBtn.setTextColor(resources.getColor(R.color.white))
                    binding.changeBtn.isClickable = true
                }

            }
        })


    }

    override fun main(bundle: Bundle?) {
        initView()
        initData()
    }

    override fun initViewBinding(): DtActivityChangeInGroupNickBinding {
        return DtActivityChangeInGroupNickBinding.inflate(layoutInflater)
    }

}
