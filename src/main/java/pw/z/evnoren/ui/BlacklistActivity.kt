/*
 * Shows the user's blacklisted contacts, loaded once through ContactProvider when main runs, and
 * lets them be removed one at a time or in bulk through ProfileProvider. A title-bar toggle puts
 * the adapter into select mode and shows an action bar with select-all, cancel and remove. Row
 * taps change selection only while that mode is on. After a successful removal the adapter's list
 * is edited in place rather than reloaded, and the empty view and title-bar action are then
 * refreshed from the adapter's data.
 */
package pw.z.evnoren.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.model.ProfileProvider
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.BlackListAdapter
import pw.z.evnoren.databinding.ActivityBlackListBinding

class BlacklistActivity: BaseActivity<ActivityBlackListBinding>() {

    companion object {
        /**
         * Can be launched from any Context, not only an Activity.
         */
        fun start(activity: Context) {
            activity.startActivityFromContext(BlacklistActivity::class.java)
        }
    }

    private val contactProvider = ContactProvider()
    private val profileProvider = ProfileProvider()

    /**
     * Callbacks are attached when the adapter is built: a row's remove button starts a single-item
     * delete, and a row tap goes to clickItem.
     */
    private val blackListAdapter = BlackListAdapter().apply {
        onRemoveClickListener = { position, bean ->
            deleteFromBlackList(position, bean)
        }

        setOnItemClick { position, bean ->
            clickItem(position, bean)
        }
    }

    /**
     * Does nothing outside select mode; otherwise it flips the bean's flag, redraws that row and
     * brings the select-all icon back in line.
     */
    private fun clickItem(position: Int, bean: ContactItemBean) {
        if (blackListAdapter.selectModel) {
            bean.isSelected = !bean.isSelected
            blackListAdapter.notifyItemChanged(position)
            notifyAllItemChanged()
        }
    }

    /**
     * main passes the adapter's current selectModel as reset, so each title-bar press toggles the
     * mode: false enters select mode, and true leaves it.
     */
    private fun clickMore(reset: Boolean) {
        if (reset) {
            binding.titleBar.setMoreText(R.string.edit)
            blackListAdapter.selectModel = false
            binding.clAction.isVisible = false
        } else {
            binding.titleBar.setMoreText(R.string.cancel)
            blackListAdapter.selectModel = true
            binding.clAction.isVisible = true
        }
    }

    private fun deleteFromBlackList(position: Int, bean: ContactItemBean) {
        profileProvider.deleteFromBlackList(listOf(bean.id), object : TUICallback() {
            override fun onSuccess() {
                // The index is looked up again on success because the list can change while the
                // request is pending; a bean that is already gone is skipped.
                val currentPosition = blackListAdapter.dataList.indexOf(bean)
                if (currentPosition >= 0) blackListAdapter.removeItem(currentPosition)
                ToastUtils.showShort(R.string.operate_success)
                notifyEmptyViewChanged()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtils.showShort(R.string.operate_failed_please_wait)
            }
        })
    }

    private fun deleteSelectedItems() {
        val selectedItems = blackListAdapter.allSelectItems
        // An empty selection sends no request.
        if (selectedItems.isEmpty()) return
        profileProvider.deleteFromBlackList(selectedItems.map {
            it.id
        }, object : TUICallback() {
            override fun onSuccess() {
                // The selected beans are dropped locally; if nothing is left, select mode is
                // exited so the action bar hides.
                val newList = blackListAdapter.dataList.filterNot {
                    selectedItems.contains(it)
                }
                blackListAdapter.setData(newList)
                ToastUtils.showShort(R.string.operate_success)
                if (newList.isEmpty()) {
                    clickMore(true)
                }
                notifyEmptyViewChanged()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtils.showShort(R.string.operate_failed_please_wait)
            }
        })
    }

    private fun notifyAllItemChanged() {
        val dataList = blackListAdapter.dataList
        val selectList = blackListAdapter.allSelectItems
        // The icon shows checked only when the selection is non-empty and covers every item: 2 of
        // 3 selected shows normal, and an empty list also shows normal.
        if (selectList.isEmpty() || dataList.size != selectList.size) {
            binding.ivAllCheck.setImageResource(R.drawable.ic_black_normal)
            return
        }
        binding.ivAllCheck.setImageResource(R.drawable.ic_black_selected)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun notifyEmptyViewChanged() {
        // Once the list is empty the title-bar action is hidden, and nothing here shows it again.
        val isEmpty = blackListAdapter.dataList.isEmpty()
        binding.layoutEmpty.root.isVisible = isEmpty
        // Swallow touches so the list underneath doesn't react while the empty view is shown
        binding.layoutEmpty.root.setOnTouchListener { _, _ -> true }
        if (isEmpty) binding.titleBar.setMoreTextVisible(false)
    }

    override fun main(bundle: Bundle?) {
        binding.run {
            titleBar.setOnBackClickAction {
                finish()
            }

            titleBar.setOnMoreClickAction { clickMore(blackListAdapter.selectModel) }
            rvBlackList.adapter = blackListAdapter
            llAllCheck.setThrottledClickListener {
                // Flips the adapter's allSelect flag and sets the icon directly from the new
                // value, without going through notifyAllItemChanged.
                if (!blackListAdapter.allSelect) {
                    blackListAdapter.allSelect = true
                    binding.ivAllCheck.setImageResource(R.drawable.ic_black_selected)
                } else {
                    blackListAdapter.allSelect = false
                    binding.ivAllCheck.setImageResource(R.drawable.ic_black_normal)
                }
            }
            tvCancel.setThrottledClickListener {
                clickMore(true)
            }
            tvRemove.setThrottledClickListener {
                deleteSelectedItems()
            }
        }
        // Null data is treated as an empty list, so the empty view still appears.
        contactProvider.loadBlackListData(object : IUIKitCallback<List<ContactItemBean>>() {
            override fun onSuccess(data: List<ContactItemBean>?) {
                blackListAdapter.setData(data.orEmpty())
                notifyEmptyViewChanged()
            }

            // Both error overloads call super first, then toast the server message or the built-in
            // fallback text.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                super.onError(module, errCode, errMsg)
                ToastUtils.showShort(errMsg ?: "加载黑名单失败")
            }

            override fun onError(errCode: Int, errMsg: String?, data: List<ContactItemBean>?) {
                super.onError(errCode, errMsg, data)
                ToastUtils.showShort(errMsg ?: "加载黑名单失败")
            }
        })
    }

    override fun initViewBinding(): ActivityBlackListBinding = ActivityBlackListBinding.inflate(layoutInflater)
}
