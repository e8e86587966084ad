/*
 * Lets the user pick up to nine pictures or one video for an order, uploads each file in turn,
 * then sends a completion confirmation carrying the uploaded paths. The adapter holds the chosen
 * items plus a placeholder entry marked isAdd, which every count and submit step filters out. A
 * submit click fills uploadQueue, and each successful result from fileViewMode appends its cosPath
 * to uploadResults before the next file is polled. Once the queue is empty, submit() calls
 * viewModel, and success closes the screen. Any failure in either stage hides loading and clears
 * both lists, so the next click starts over.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import java.util.LinkedList
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.evnoren.R
import pw.z.evnoren.adapter.UploadServicePicAdapter
import pw.z.evnoren.bean.SelectPic
import pw.z.evnoren.bean.request.ConfirmCompletionRequest
import pw.z.evnoren.databinding.ActivityUploadServicePicBinding
import pw.z.evnoren.ui.dialog.CircleMediaMenuDialog
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.evnoren.vm.uploadservicepic.UploadServicePicViewModel
import pw.z.imchat.bean.UpLoadResult

/**
 * 上传服务多媒体
 */
class UploadServicePicActivity : BaseActivity<ActivityUploadServicePicBinding>() {
    companion object {
        private const val TAG = "UploadServicePicActivity"
        private const val ARGS_ORDER_ID = "args_order_id"
        /**
         * Puts the order id into the extras bundle; a null context means nothing is started.
         */
        fun start(context: Context?, orderId: String?) {
            context?.startActivityFromContext(
                UploadServicePicActivity::class.java,
                Bundle().apply {
                    putString(ARGS_ORDER_ID, orderId)
                }
            )
        }
    }

    /**
     * Confirmation results come back through this model's live data, while upload results come
     * through fileViewMode below.
     */
    private val viewModel by viewModels<UploadServicePicViewModel>()
    private val fileViewMode by viewModels<FileViewMode>()


    /**
     * 上传图片队列
     */
    private val uploadQueue = LinkedList<String>()

    /**
     * 上传图片返回地址
     */
    private val uploadResults = ArrayList<String>()


    /**
     * 定单id
     */
    private val orderId by lazy {
        // A missing extra yields an empty string rather than null, so the request id is never
        // null.
        intent.getStringExtra(ARGS_ORDER_ID).orEmpty()
    }

    /**
     * 发布的列表
     */
    private val picAdapter = UploadServicePicAdapter({
        addPic()
    }, {
        deletePic(it)
    })

    /**
     * Counts only real selections; with 3 pictures already chosen, the selector is asked for 9 - 3
     * = 6 more, and no video option is offered.
     */
    private fun addPic() {
        // 获取当前已选文件数量
        val selected = picAdapter.data.filterNot { it.isAdd }.size
        if (selected > 0) {
            // 已选图片，只选图片
            SelectorFileHelper.getInstance()
                .selectMultiplePic((9 - selected), this) { files ->
                    files?.forEach { file ->
                        val selectPic = SelectPic(false, file).apply { mediaType = 1 }
                        picAdapter.addData(selectPic)
                        checkPublishEnable()
                    }
                }
            return
        }
        // 未选图片 选择图片 还是视频
        val mediaMenu = CircleMediaMenuDialog.newInstance().apply {
            // With nothing selected, the dialog lets the user choose either up to nine pictures or
            // a single video.
            onPictureClick = {
                SelectorFileHelper.getInstance()
                    .selectMultiplePic(9, this@UploadServicePicActivity) { files ->
                        files?.forEach { file ->
                            val selectPic =
                                SelectPic(false, file).apply { mediaType = 1 }
                            picAdapter.addData(selectPic)
                        }
                        checkPublishEnable()
                    }
            }
            onVideoClick = {
                SelectorFileHelper.getInstance()
                    .selectVideo(this@UploadServicePicActivity) { file ->
                        if (file != null) {
                            // The new list holds only the video item, so setData leaves no isAdd
                            // entry in the adapter.
                            val list = ArrayList<SelectPic>().apply {
                                add(SelectPic(false, file).apply { mediaType = 2 })
                            }
                            picAdapter.setData(list)
                            checkPublishEnable()
                        }
                    }
            }
        }
        mediaMenu.show(supportFragmentManager, "circle_media_menu_dialog")
    }

    /**
     * 判断能不能点击发布
     */
    private fun checkPublishEnable() {
        // Any exception thrown while reading data or binding is swallowed, and the button keeps
        // its previous state.
        runCatching {
            // Publishing is enabled only when at least one non-placeholder item exists; otherwise
            // the button is dimmed to 0.3 alpha.
            val enable = picAdapter.data.filterNot { it.isAdd }.size > 0
            binding.tvSubmit.apply {
                isEnabled = enable
                alpha = if (enable) 1f else .3f
            }
        }
    }


    /**
     * Lazy creation ties the helper to picAdapter's drag callback on first use in initView.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(picAdapter.itemTouchHelperCallback)
    }

    override fun initViewBinding(): ActivityUploadServicePicBinding {
        return ActivityUploadServicePicBinding.inflate(layoutInflater)
    }

    /**
     * 执行启动
     * @param savedInstanceState Bundle?
     */
    override fun main(savedInstanceState: Bundle?) {
        // Views and the adapter are set up before the observers and click listeners that use them.
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        binding.rvPic.apply {
            adapter = picAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Each item gets half the gap on every side, so a gap value of 20 gives 10 per
                // side and 20 between neighbours.
                private val innerSpaceH = UploadServicePicAdapter.VIEW_ITEM_GAP_H / 2
                private val innerSpaceV = UploadServicePicAdapter.VIEW_ITEM_GAP_V / 2
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = innerSpaceH
                    outRect.right = innerSpaceH
                    outRect.top = innerSpaceV
                    outRect.bottom = innerSpaceV
                }
            })
        }
        itemTouchHelper.attachToRecyclerView(binding.rvPic)
        picAdapter.apply {
            // Starts the grid with only the add placeholder, which has an empty path.
            setData(
                mutableListOf(SelectPic(true, ""))
            )
        }

    }

    /**
     * 删除图片
     * @param position Int
     */
    private fun deletePic(position: Int) {
        // Re-checks the button so removing the last real item disables publishing.
        picAdapter.removeData(position)
        checkPublishEnable()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Each successful upload triggers the next one, forming a sequential chain rather than
        // parallel uploads.
        fileViewMode.liveUploadResult.observe(
            this@UploadServicePicActivity,
            NetResultObserver {
                // 上传成功才记录结果，失败则结束本轮，不提交。
                it.onSuccess {
                    // Paths are appended in queue order, which follows the adapter's current order
                    // at submit time.
                    uploadResults.add(it.cosPath)
                    uploadNextPic()
                }
                it.onFailure {
                    hideLoading()
                    // Clearing both lists ends the round, and no confirmation is sent for a
                    // partial upload.
                    uploadQueue.clear()
                    uploadResults.clear()
                    it.message?.let { message ->
                        ToastUtils.showShort(message)
                    }
                }
            }
        )
        viewModel.liveOrderConsumeConfirmCompletion.observe(
            this@UploadServicePicActivity,
            NetResultObserver {
                it.onSuccess {
                    hideLoading()
                    // Closing the screen happens only after the server confirms completion.
                    finish()
                }
                it.onFailure {
                    // 设置错误
                    hideLoading()
                    uploadQueue.clear()
                    uploadResults.clear()
                    it.message?.let { message ->
                        ToastUtils.showShort(message)
                    }
                }
            }
        )

    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        // The throttled listener guards against repeated taps starting overlapping upload rounds.
        binding.tvSubmit.setThrottledClickListener {
            // 取出新选择的图片
            val files = picAdapter.data.filterNot {
                it.isAdd
            }.map {
                it.path
            }
            if (files.isNotEmpty()) {
                showLoading()
                // Leftovers from an earlier round are removed before the new file paths are
                // queued.
                uploadQueue.clear()
                uploadResults.clear()
                uploadQueue.addAll(files)
                uploadNextPic()
            } else {
                ToastUtils.showShort(R.string.upload_service_pic_tip)
            }
        }

    }

    /**
     * 上传下一个文件
     */
    private fun uploadNextPic() {
        // 等全部文件上传完后提交
        val file = uploadQueue.poll()
        // poll returns null once the queue is empty, which is the signal to submit.
        if (file != null) {
            // Every upload uses request code 0, and its result arrives in the liveUploadResult
            // observer in initData.
            fileViewMode.formDataUpload(requestCode = 0, filePath = file)
        } else {
            submit()
        }
    }

    /**
     * 提交完成确认
     */
    private fun submit() {
        val list = picAdapter.data.filterNot { it.isAdd }
        // Becomes null when nothing was uploaded, so neither request field gets an empty list.
        val files = uploadResults.takeIf {
            it.isNotEmpty()
        }
        // A type other than picture (1), including null when no item is left, sends only the first
        // uploaded path as video. Otherwise every path goes into fileUrls.
        val mediaType = list.firstOrNull()?.mediaType
        // 非图片时只提交第一个文件
        if (mediaType != 1) {
            viewModel.orderConsumeConfirmCompletion(
                ConfirmCompletionRequest(
                    id = orderId,
                    video = files?.firstOrNull(),
                    fileUrls = null,
                )
            )
        } else {
            viewModel.orderConsumeConfirmCompletion(
                ConfirmCompletionRequest(
                    id = orderId,
                    video = null,
                    fileUrls = files,
                )
            )

        }
    }

}
