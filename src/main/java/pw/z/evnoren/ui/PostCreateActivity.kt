/*
 * Lets the user write a post with text, up to nine images or one video, chosen topics and a
 * visibility scope, then publishes it. Pressing publish with media attached uploads each file one
 * at a time: uploadNextPic takes the next path from uploadQueue, the upload observer stores the
 * returned cosPath in uploadResults and asks for the next file, and once the queue is empty
 * publishPost sends the request. Both lists are shared state for one upload round and are cleared
 * when a round starts or fails. Chosen topics live only as chip views in flexboxTopics, whose
 * hidden id text is read back when publishing. A successful publish returns the created post to
 * the caller as an activity result and closes the screen.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.launch
import java.util.LinkedList
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.adapter.PostCreatePicAdapter
import pw.z.evnoren.bean.SelectPic
import pw.z.evnoren.bean.request.CreatePostRequest
import pw.z.evnoren.bean.response.SubjectItem
import pw.z.evnoren.databinding.ActivityPostCreateBinding
import pw.z.evnoren.databinding.ItemTopicSelectedBinding
import pw.z.evnoren.ui.dialog.CircleMediaMenuDialog
import pw.z.evnoren.ui.dialog.SelectTopicDialog
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.evnoren.vm.post.PostCreateViewModel
import pw.z.imchat.bean.response.DictAllListResponse
import pw.z.imchat.util.DictAllListManager

/**
 *   desc   : 发布帖子
 */
class PostCreateActivity : BaseActivity<ActivityPostCreateBinding>() {

    companion object {

        private const val TAG = "PostCreateActivity"

        const val ARGS_SUBJECT_ITEM = "args_subject_item"

        const val KEY_POST_CREATE_RESULT = "key_post_create_result"

        fun start(
            context: Context,
            subjectItem: SubjectItem? = null,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // With a null launcher nothing is started, so the screen only opens through a caller
            // that can receive its result.
            launcher?.launch(Intent(context, PostCreateActivity::class.java).apply {
                putExtra(ARGS_SUBJECT_ITEM, subjectItem)
            })
        }
    }

    private var selectedVisibleScope: DictAllListResponse.CommonItem? = null
    private val viewModel: PostCreateViewModel by viewModels()
    private val fileViewMode: FileViewMode by viewModels()

    /**
     * Paths still waiting to upload in the current round; it is drained from the head, so files
     * upload in list order.
     */
    private val uploadQueue = LinkedList<String>()
    /**
     * Upload paths returned by the server, added in queue order, so they match the order of the
     * media shown in the list.
     */
    private val uploadResults = arrayListOf<String>()

    private val postCreatePicAdapter =
        PostCreatePicAdapter({
            addPic()
        }, {
            deletePic(it)
        })

    private val itemTouchHelper by lazy {
        ItemTouchHelper(postCreatePicAdapter.itemTouchHelperCallback)
    }

    /**
     * Null when the caller passed no topic; otherwise it is shown as a preselected chip.
     */
    private val subjectItem by lazy { intent.getParcelableExtra<SubjectItem>(ARGS_SUBJECT_ITEM) }
    override fun getTopView(): View? = binding.topView

    override fun initViewBinding(): ActivityPostCreateBinding =
        ActivityPostCreateBinding.inflate(layoutInflater)

    /**
     * initListener registers the visibility-scope result launcher and requests focus on the text
     * field, which shows the keyboard through the focus listener set in initView.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化视图
     */
    private fun initView() = binding.run {
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkPublishEnable()
            }
        })

        etContent.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showSoftInput(etContent)
            } else {
                KeyboardUtils.hideSoftInput(etContent)
            }
        }

        rvPic.adapter = postCreatePicAdapter
        itemTouchHelper.attachToRecyclerView(rvPic)
        // Starts with only the add tile (isAdd true, empty path); every media check filters this
        // placeholder out.
        postCreatePicAdapter.setData(mutableListOf(SelectPic(true, "")))

        subjectItem?.let {
            onSelectTopic(listOf(it))
        }

    }

    /**
     * 发布校验，必须剔除占位图片
     */
    private
    fun checkPublishEnable() {
        // Any exception here is dropped, which leaves the publish button in its previous state.
        runCatching {
            val list = postCreatePicAdapter.data.filterNot { it.isAdd }
            binding.tvPublish.run {
                // Uses the trimmed text, so whitespace alone with no media keeps the button
                // disabled at 0.3 alpha.
                val enable = etContent.isNotEmpty() || list.isNotEmpty()
                isEnabled = enable
                alpha = if (enable) 1.0f else .3f
            }
        }
    }

    /**
     * 选择图片
     */
    private fun addPic() {
        val list = postCreatePicAdapter.data.filterNot { it.isAdd }
        val size = list.size

        // 已选图片
        if (size > 0) {
            // Caps the picker at the remaining room, e.g. with 3 images already chosen at most 6
            // more can be picked.
            SelectorFileHelper.getInstance().selectMultiplePic(9 - size, this) {
                it ?: return@selectMultiplePic
                it.forEach { picPath ->
                    val selectPic = SelectPic(false, picPath).apply {
                        this.mediaType = 1
                    }
                    postCreatePicAdapter.addData(selectPic)
                    checkPublishEnable()
                }
            }
            return
        }

        // With no media yet, the user chooses between images and a video.
        CircleMediaMenuDialog.newInstance().apply {
            onPictureClick = {
                SelectorFileHelper.getInstance()
                    .selectMultiplePic(9, this@PostCreateActivity) {
                        it?.forEach { picPath ->
                            val selectPic = SelectPic(false, picPath).apply {
                                this.mediaType = 1
                            }
                            postCreatePicAdapter.addData(selectPic)
                        }
                        checkPublishEnable()
                    }
            }

            onVideoClick = {
                SelectorFileHelper.getInstance().selectVideo(this@PostCreateActivity) {
                    val list = arrayListOf<SelectPic>()
                    it ?: return@selectVideo
                    list.add(SelectPic(false, it).apply {
                        this.mediaType = 2
                    })
                    // Replaces the whole list with the single video, which also removes the add
                    // tile.
                    postCreatePicAdapter.setData(list)
                    checkPublishEnable()
                }
            }

            show(supportFragmentManager, "circle_media_menu_dialog")
        }

    }

    /**
     * 删除图片
     */
    private fun deletePic(position: Int) {
        postCreatePicAdapter.removeData(position)
        checkPublishEnable()
    }

    /**
     * 获取输入内容
     */
    private val etContent: String
        get() = binding.etContent.text.toString().trim()

    /**
     * 获取已选选题 ID 列表
     */
    private val selectedTopicIds: String
        get() {
            // Gives e.g. "12,34" for two chips, or an empty string when no topic is selected.
            return binding.flexboxTopics.children.map { topic ->
                topic.findViewById<TextView>(R.id.tv_topic_id).text.toString()
            }.joinToString(",")
        }

    /**
     * 初始化数据
     */
    private fun initData() {
        viewModel.liveSubjectList.observe(this, NetResultObserver { result ->
            if (result is NetResult.Success) {
                if (result.data.isNotEmpty()) {
                    showSelectTopicDialog(result.data)
                } else ToastUtils.showShort(R.string.no_topic)
            }
            if (result is NetResult.Failure) {
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        })

        fileViewMode.liveUploadResult.observe(this, NetResultObserver { result ->
            if (result is NetResult.Success) {
                // Upload results arrive one at a time because the next upload starts only after
                // this one succeeds.
                uploadResults.add(result.data.cosPath)
                uploadNextPic()
            }
            // A failed upload ends the round without publishing, so a retry from the publish
            // button starts a fresh upload round with all of the selected media.
            if (result is NetResult.Failure) {
                hideLoading()
                uploadQueue.clear()
                uploadResults.clear()
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        })

        // On failure the upload lists are cleared, so pressing publish again uploads every file
        // anew.
        viewModel.liveCreatePost.observe(this, NetResultObserver { result ->
            if (result is NetResult.Success) {
                hideLoading()
                ToastUtils.showShort(getString(R.string.publish_success))
                Intent().apply {
                    putExtra(KEY_POST_CREATE_RESULT, result.data)
                    setResult(RESULT_OK, this)
                }
                finish()
            }
            if (result is NetResult.Failure) {
                hideLoading()
                uploadQueue.clear()
                uploadResults.clear()
                result.exception.message?.let { ToastUtils.showShort(it) }
            }
        })

        lifecycleScope.launch {
            DictAllListManager.instance.getDictAllList().run {
                // Defaults to the first scope in the dictionary, or null when the dictionary or
                // its list is missing.
                selectedVisibleScope = this?.visibleScope?.firstOrNull()
            }
        }

    }

    /**
     * 初始化点击监听
     */
    private fun initListener() {

        // 注册回调
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val visibleScope =
                        result.data?.getParcelableExtra<DictAllListResponse.CommonItem>(
                            "key_visible_scope_result"
                        )
                    // If the result carries no scope, the label is cleared and the selection
                    // becomes null.
                    binding.tvVisible.text = visibleScope?.value ?: ""
                    selectedVisibleScope = visibleScope
                }
            }

        binding.run {
            tvCancel.setThrottledClickListener {
                finish()
            }

            tvPublish.setThrottledClickListener {
                showLoading()
                // Only real media paths are queued; the add tile is skipped.
                val list = postCreatePicAdapter.data.filterNot { it.isAdd }.map { it.path }
                if (list.isNotEmpty()) {
                    uploadQueue.clear()
                    uploadResults.clear()
                    uploadQueue.addAll(list)
                    uploadNextPic()
                } else {
                    // Text-only posts skip uploading and publish right away.
                    publishPost()
                }
            }

            tvTopic.setThrottledClickListener {
                viewModel.getSubjectList()
            }

            tvVisible.setThrottledClickListener {
                // Passes the current scope id so the chooser can start from it.
                VisibleScopeActivity.launch(
                    this@PostCreateActivity,
                    launcher,
                    selectedVisibleScope?.id
                )
            }

            etContent.requestFocus()

        }
    }

    /**
     * 发布
     */
    private fun publishPost() {
        val content = etContent
        val topicIds = selectedTopicIds
        // "12,34" becomes [12, 34]; with no chips the field is null.
        val ids =
            if (topicIds.isNotEmpty()) ArrayList(topicIds.split(",").map { it.toLong() }) else null
        val medias = postCreatePicAdapter.data.filterNot { it.isAdd }
        // Null when nothing was uploaded, so a text-only post carries no file list.
        val cosIds = if (uploadResults.isEmpty()) null else uploadResults
        // The first item's type stands for the whole post: 1 when images were picked, 2 when a
        // video was picked.
        val mediaType = medias.firstOrNull()?.mediaType
        // The request carries the scope's sort value, while the chooser is given its id.
        val scope = selectedVisibleScope?.sort

        viewModel.createPost(
            CreatePostRequest(
                content = content,
                mediaType = mediaType,
                files = cosIds,
                subjectIds = ids,
                visibleScope = scope
            )
        )

    }

    /**
     * 显示选择话题弹窗
     */
    private fun showSelectTopicDialog(list: List<SubjectItem>) {
        // Receives the current comma-joined ids of the selected topics along with the fetched
        // list.
        SelectTopicDialog.newInstance(selectedTopicIds, ArrayList(list)).apply {
            onSelectCallBack = { onSelectTopic(it) }
            show(supportFragmentManager, "SelectTopicDialog")
        }
    }

    /**
     * 选题回调,
     */
    private fun onSelectTopic(selectedTopic: List<SubjectItem>) {
        // Rebuilds all chips from the given list, so the previous chips are replaced rather than
        // added to.
        binding.flexboxTopics.removeAllViews()
        // One set of layout params is shared by every chip: 5dp margins on top, right and bottom,
        // none on the left.
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 设置外边距
        layoutParams.setMargins(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f))

        selectedTopic.forEach { topic ->
            val selectTopic = ItemTopicSelectedBinding.inflate(layoutInflater)
            selectTopic.apply {
                tvTopicId.text = topic.id
                tvTopicName.text = topic.name
                ivClose.setThrottledClickListener {
                    // Removing a chip removes its id too, since selectedTopicIds reads the chips
                    // directly.
                    binding.flexboxTopics.removeView(root)
                }
            }.also {
                binding.flexboxTopics.addView(it.root, layoutParams)
            }
        }
    }

    /**
     * 上传单张图片
     */
    private fun uploadNextPic() {
        // poll returns null once the queue is empty, which ends the round by publishing with the
        // collected results.
        uploadQueue.poll()?.let { filePath ->
            fileViewMode.formDataUpload(0, filePath)
        } ?: publishPost()
    }
}
