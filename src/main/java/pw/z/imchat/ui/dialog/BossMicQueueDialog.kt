/*
 * A bottom dialog that lists the users queued for the mic in one room and lets the current user
 * leave that queue. initData registers two observers on the view model and then requests the queue
 * for the room. Loaded results go to the adapter, the header text and the empty layout. A cancel
 * tapped in the adapter calls the view model, and a successful result rebuilds the list locally
 * from the adapter without querying again. The room id comes from the arguments that newInstance
 * sets.
 */
package pw.z.imchat.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import app.config.ResourceIds
import app.device.EventTracker
import pw.imchat.Resources2
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.NetResultObserver
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.imchat.adapter.BossMicQueueAdapter
import pw.z.imchat.bean.response.BossMicQueueUser
import pw.z.imchat.databinding.DialogBossMicQueueBinding
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.vm.BossMicQueueViewModel

/**
 * 排麦队列
 */
class BossMicQueueDialog : BaseBottomDialogFragment<DialogBossMicQueueBinding>() {

    /**
     * The factor 0.6 makes the dialog 60% of ScreenUtils.getScreenHeight(); for example, 2000 gives a height of 1200.
     */
    override fun getWindowHeight(): Int { //高度为屏幕高度的 0.6 倍
        return (ScreenUtils.getScreenHeight() * 0.6).toInt()
    }

    /**
     * Scoped to this fragment. Both LiveData streams observed in initData come from this instance.
     */
    private val bossMicQueueViewModel by viewModels<BossMicQueueViewModel>()

    /**
     * Read once, on first use. If no argument was set it becomes an empty string, and that value
     * is still passed to queryBossMicQueue and cancelQueue.
     */
    private val roomId: String by lazy {
        arguments?.getString(ARGS_ROOM_ID) ?: ""
    }

    /**
     * 麦上队列
     */
    private val bossMicQueueAdapter by lazy {
        // The adapter gets the current user's id and a callback. The callback logs the cancel
        // click and asks the view model to cancel for this room. The result arrives through
        // liveCancelQueue, not here.
        BossMicQueueAdapter(AccountHelper.getUserId()) {
            EventTracker.trackClick(EventPage.MIC_QUEUE_LIST, EventClick.CANCEL_QUEUE_CLICK)
            bossMicQueueViewModel.cancelQueue(roomId)
        }
    }


    override fun getDialogStyle(): Int {
        return ResourceIds.Style.DimDialogFragment
    }

    override fun eatBackPressed(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun createBinding(inflater: LayoutInflater): DialogBossMicQueueBinding {
        return DialogBossMicQueueBinding.inflate(inflater)
    }

    override fun initView(binding: DialogBossMicQueueBinding) {
        with(binding) {
            setRootClickDismiss(parentDialog)
            rvList.adapter = bossMicQueueAdapter
        }

    }

    private fun initData() {
        // On Success the same list feeds the adapter, the header and the empty state, so all three
        // stay in step. On Failure the empty layout is shown and the exception message is toasted
        // if there is one, but the adapter data is not touched.
        bossMicQueueViewModel.liveBossMicQueueUserList.observe(this) {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    showBossList(it.data)
                    updateEmptyState(it.data)
                }

                is NetResult.Failure -> {
                    hideLoading()
                    updateEmptyState(emptyList())
                    it.exception.message?.let { message ->
                        ToastUtils.showShort(message)
                    }
                }
            }
        }

        bossMicQueueViewModel.liveCancelQueue.observe(
            this,
            NetResultObserver {
                when (it) {
                    is NetResult.Loading -> showLoading()
                    is NetResult.Success -> {
                        hideLoading()
                        // The result is compared through toString, so either a Boolean true or the
                        // string "true" counts as success. The remaining list is taken from the
                        // adapter, so no new query is sent.
                        if (it.data.toString() == "true") {
                            val noMeDataList = bossMicQueueAdapter.getNoMeDataList()
                            showBossList(noMeDataList)
                            updateEmptyState(noMeDataList)
                        } else {
                            ToastUtils.showShort(ResourceIds.Strings.operate_failed_please_wait)
                        }
                    }

                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.let { message ->
                            ToastUtils.showShort(message)
                        }
                    }
                }
            })

        // The request is sent only after both observers are registered, so its first result is
        // delivered to them.
        bossMicQueueViewModel.queryBossMicQueue(roomId)
    }

    override fun onPause() {
        super.onPause()
        // Paired with trackPageStart in onResume, so each visible period of the dialog is logged
        // as one page span.
        EventTracker.trackPageEnd(EventPage.MIC_QUEUE_LIST)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.MIC_QUEUE_LIST)
    }

    private fun showBossList(list: List<BossMicQueueUser>) {
        bossMicQueueAdapter.setData(list)
        updateQueueHead(list)
    }

    private fun updateEmptyState(list: List<BossMicQueueUser>) {
        // Any exception thrown while updating the views is swallowed, so this call cannot crash
        // the dialog.
        runCatching {
            with(binding) {
                // A color of 0 is fully transparent, which clears the background of the empty
                // layout's parent.
                layoutEmpty.parent.setBackgroundColor(0)
                layoutEmpty.root.visibility = if (list.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The title follows the empty layout: it is visible only when the list is empty.
                tvTitle.visibility = if (list.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * 更新排麦信息头
     */
    private fun updateQueueHead(list: List<BossMicQueueUser>) {
        if (list.isNotEmpty()) {
            // findMeIndex is zero-based and is shown one-based. For a list of 5 with the current
            // user at index 2, the resource gets "5" and "3". The text goes through Html.fromHtml,
            // so the string resource can carry markup.
            val meInQueue = bossMicQueueAdapter.findMeIndex()
            if (meInQueue >= 0) {
                binding.tvQueueInfo.text =
                    Html.fromHtml(
                        Utils.getApp().getString(
                            Resources2.String.boss_queue_have_me,
                            list.size.toString(),
                            (meInQueue + 1).toString()
                        )
                    )
            } else {
                binding.tvQueueInfo.text =
                    Html.fromHtml(Utils.getApp().getString(Resources2.String.boss_queue, list.size.toString()))
            }
        } else {
            // An empty list clears the header, and the empty layout takes its place.
            binding.tvQueueInfo.text = ""
        }
    }

    companion object {
        private const val ARGS_ROOM_ID = "args_room_id"

        /**
         * Puts the room id into the arguments so that roomId can read it back after the fragment
         * is recreated.
         */
        fun newInstance(roomId: String): BossMicQueueDialog {
            val dialog = BossMicQueueDialog()
            val bundle = Bundle()
            bundle.putString(ARGS_ROOM_ID, roomId)
            dialog.arguments = bundle
            return dialog
        }
    }

}
