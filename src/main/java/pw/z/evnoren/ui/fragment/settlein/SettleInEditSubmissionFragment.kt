/*
 * Screen where a user fills in or edits a settle-in application for one category: a photo list, a
 * highlight video, a voice recording, a self-introduction, a contact field and one dynamically
 * built row per category attribute. Category info arrives first and builds the attribute rows;
 * only then, in edit mode, is the existing application fetched and its stored choices and media
 * written into those rows and lists. File picks and recordings go through one upload view model,
 * and each upload carries a request code so a single observer can route the returned URL to the
 * screenshot list, the video list or the audio state. submit() checks the inputs in a fixed order,
 * turns the uploaded URLs into host-less paths and hands the request to the view model, whose
 * response closes the activity on success.
 */
package pw.z.evnoren.ui.fragment.settlein

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.ResourceIds
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.cancel
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.showPermissionDescription
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.z.evnoren.adapter.SettleInUploadSelectAdapter
import pw.z.evnoren.bean.request.SettledApplyRequest
import pw.z.evnoren.bean.response.CategoryFilterItem
import pw.z.evnoren.bean.response.DictItem
import pw.z.evnoren.databinding.FragmentSettleinEditSubmissionBinding
import pw.z.evnoren.ui.ImagePreviewActivity
import pw.z.evnoren.ui.SettleInActivity
import pw.z.evnoren.ui.dialog.SettleInRecordDialog
import pw.z.evnoren.ui.dialog.SettleInTagSelectDialog
import pw.evnoren.util.SelectorFileHelper
import pw.z.evnoren.view.EditSubmissionView
import pw.z.evnoren.vm.SettleInViewModel
import pw.z.evnoren.vm.file.FileViewMode
import pw.imchat.R
import pw.z.imchat.bean.UpLoadResult
import org.greenrobot.eventbus.EventBus
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.XXPermissions

class SettleInEditSubmissionFragment : BaseFragment<FragmentSettleinEditSubmissionBinding>() {

    /**
     * Arguments are read lazily from the bundle built by newInstance; a missing bundle or key
     * falls back to an empty string, or to false for isEdit.
     */
    private val categoryId by lazy {
        arguments?.getString("categoryId") ?: ""
    }
    private val paymentType by lazy {
        arguments?.getString("paymentType") ?: ""
    }
    private val isEdit by lazy {
        arguments?.getBoolean("isEdit") ?: false
    }
    private val applyId by lazy {
        arguments?.getString("applyId") ?: ""
    }

    /**
     * Request codes tag each upload so the shared liveUploadResult observer knows which list or
     * field the returned URL belongs to; a code it does not know is ignored there.
     */
    private val UPLOAD_REQUEST_CODE_SCREENSHOT = 9001
    private val UPLOAD_REQUEST_CODE_VIDEO = 9002
    private val UPLOAD_REQUEST_CODE_AUDIO = 9003
    /**
     * Built with true for the screenshot list and false for the highlight-video list; both
     * adapters' add clicks end up in checkAndUploadFile with the matching flag.
     */
    private val mScreenShotAdapter by lazy {
        SettleInUploadSelectAdapter(true)
    }
    private val mHighlightVideoAdapter by lazy {
        SettleInUploadSelectAdapter(false)
    }

    /** 存储所有动态创建的 EditSubmissionView，用于提交时遍历校验 */
    private val infoViews = ArrayList<EditSubmissionView>()
    private val viewModel: SettleInViewModel by viewModels()
    private val uploadViewModel: FileViewMode by viewModels()
    /**
     * audioFilePath is the local file from the record dialog, audioCosUrl the remote URL from an
     * upload or a loaded application, and audioDuration the value shown beside the player and sent
     * as audioTimeCount. Playback prefers the local path, while submit requires audioCosUrl.
     */
    private var audioFilePath: String? = null
    private var audioDuration: Int? = null
    private var audioCosUrl: String? = null

    // 使用惰性初始化
    private val audioPlayerManager by lazy {
        AudioPlayerManager()
    }

    companion object {
        private const val TAG = "SettleInEditSubmission"
        /**
         * 创建 Fragment 实例的工厂方法
         *
         * @param categoryId 类型id
         * @param paymentType 收费类型
         * @param applyId 申请id
         * @param isEdit 是否编辑模式
         * @return 配置好参数的新 Fragment 实例
         */
        fun newInstance(categoryId : String, paymentType: String, applyId: String, isEdit: Boolean): SettleInEditSubmissionFragment {
            // These keys must match the ones read by the lazy argument properties above.
            val args = bundleOf(
                "categoryId" to categoryId,
                "paymentType" to paymentType,
                "applyId" to applyId,
                "isEdit" to isEdit
            )
            return SettleInEditSubmissionFragment().apply {
                arguments = args
            }
        }
    }

    override fun initViewBinding() = FragmentSettleinEditSubmissionBinding.inflate(layoutInflater)

    override fun main(parent: View, savedInstanceState: Bundle?) {
        // Listeners and adapters are set up before the observers are registered and the first
        // requests are fired, so the adapters exist by the time data arrives.
        initView()
        initViewModel()
    }

    /**
     * 检查并上传文件
     * @param isScreenshot 是否为段位截图（true=段位截图，false=高光视频）
     */
    private fun checkAndUploadFile(isScreenshot: Boolean) {
        // Does nothing once the fragment is detached from its activity.
        val ctx = activity ?: return
        // The screenshot branch opens the image picker and the other branch opens the video
        // picker. Each uploads the chosen path under its request code, and a null path uploads
        // nothing.
        if(isScreenshot) {
            SelectorFileHelper.getInstance()
                .selectImage(ctx) { imgPath ->
                    if (imgPath != null) {
                        uploadViewModel.formDataUpload(
                            if (isScreenshot) UPLOAD_REQUEST_CODE_SCREENSHOT else UPLOAD_REQUEST_CODE_VIDEO,
                            imgPath,
                        )
                    }
                }
        }else {
            SelectorFileHelper.getInstance()
                .selectVideo(ctx) { imgPath ->
                    if (imgPath != null) {
                        uploadViewModel.formDataUpload(
                            if (isScreenshot) UPLOAD_REQUEST_CODE_SCREENSHOT else UPLOAD_REQUEST_CODE_VIDEO,
                            imgPath,
                        )
                    }
                }
        }
    }

    private fun initView() {
        binding.titleBar.setOnBackClickAction {
            // The cast assumes the host activity is always a SettleInActivity; pageBack decides
            // what going back means there.
            if (activity != null) {
                (activity as SettleInActivity).pageBack()
            }
        }
        // 设置段位截图适配器点击事件
        mScreenShotAdapter.setOnUploadSelectClickListener(object : SettleInUploadSelectAdapter.OnUploadSelectClickListener {
            override fun onAddClick(isScreenshot: Boolean) {
                checkAndUploadFile(isScreenshot)
            }

            override fun onDataChanged(list: List<String>) {
                // The standalone add-screenshot button is hidden while the screenshot list is
                // empty and shown once it has at least one entry.
                if (list.isEmpty()){
                    binding.addLevelScreenshot.visibility = View.GONE
                    return
                }
                binding.addLevelScreenshot.visibility = View.VISIBLE
            }
        })
        // 设置高光视频适配器点击事件
        mHighlightVideoAdapter.setOnUploadSelectClickListener(object : SettleInUploadSelectAdapter.OnUploadSelectClickListener {
            override fun onAddClick(isScreenshot: Boolean) {
                checkAndUploadFile(isScreenshot)
            }

            override fun onDataChanged(list: List<String>) {

            }
        })

        binding.userInfoEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only displays the count, e.g. 37 characters shows "37/200"; this listener does
                // not cap the length.
                binding.userInfoCount.text = "${s?.length ?: 0}/200"
            }
        })
        binding.addLevelScreenshot.setThrottledClickListener {
            // 选择图片
            checkAndUploadFile(true)
        }
        binding.levelScreenshotRv.adapter = mScreenShotAdapter
        binding.highlightVideoRv.adapter = mHighlightVideoAdapter

        binding.goRecord.setThrottledClickListener {
            showRecordDialog()
        }
        binding.submitBtn.setThrottledClickListener {
            submit()
        }
        binding.ivSample.setThrottledClickListener {
            val parentActivity = this.context ?: return@setThrottledClickListener
            // When no sample URL has been loaded yet, a fixed string literal is passed to the
            // preview instead.
            val previewImageUrl = viewModel.gameSampleImageUrl.value ?: "pw.z.evnoren.R.drawable.ic_settlein_slt_big"
            ImagePreviewActivity.start(parentActivity, arrayListOf(previewImageUrl),0)
        }

    }

    private fun initViewModel() {
        viewModel.gameSampleImageUrl.observe(this) { imageUrl ->
            val ctx = this.context ?: return@observe
            ImageLoader.showUrl(ctx, imageUrl, binding.ivSample)
        }
        viewModel.settledApplyData.observe(this){ result ->
            try {
                when (result) {
                    is NetResult.Success -> {
                        val accountInfo = result.data
                        // For each attribute row, the stored value is looked up by its
                        // attributeType, and every dict item whose code the stored value contains
                        // is marked selected before the row is re-bound. Rows with no data, or
                        // with no stored entry, are left as they were.
                        infoViews.forEach { view->
                            val data = view.getData()
                            if (data==null){
                                return@forEach
                            }
                            val infoMapValue = accountInfo.infoMap[data.attributeType]?:return@forEach
                            data.dict.forEach{item->
                                item.selected = infoMapValue.contains(item.code)
                            }
                            view.setData(data)
                        }
                        // Stored pictures are appended to whatever the screenshot adapter already
                        // holds.
                        accountInfo.picture.forEach { imgPath->
                            mScreenShotAdapter.addData(imgPath)
                        }
                        accountInfo.contact?.let {
                            if (it.isEmpty()) return@let
                            binding.callEdit.setText(accountInfo.contact)
                        }
                        accountInfo.introduced?.let {
                            if (it.isEmpty()) return@let
                            binding.userInfoEdit.setText(accountInfo.introduced)
                        }
                        // Only the remote audio is restored here; audioFilePath stays null, so
                        // playback streams audioCosUrl until a new recording is made.
                        if (accountInfo.audio.isNotEmpty()) {
                            audioCosUrl = accountInfo.audio
                            audioDuration = accountInfo.audioTimeCount
                            initVoice()
                        }
                    }
                    is NetResult.Failure -> {}
                    is NetResult.Loading -> {}
                }
            }catch (_:Throwable){
            }
        }
        viewModel.categoryInfo.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    // Clearing both the container and infoViews means a repeated category result
                    // replaces the rows instead of duplicating them, and submit only walks rows
                    // that are currently visible.
                    binding.infoEditContent.removeAllViews()
                    infoViews.clear()
                    // Only items with hiddenFlag 0 get a row. Each row's click opens the tag
                    // dialog with the same item object that was bound to it.
                    result.data.filter { it.hiddenFlag == 0 }.forEach {
                        context?.let{ context ->
                            val infoView = EditSubmissionView(context)
                            infoView.setData(it)
                            infoView.setCanNav(true)
                            infoView.setOnClickListener { _ -> showTagSelectDialog(infoView, it) }
                            infoViews.add(infoView)
                            binding.infoEditContent.addView(infoView)
                            // 动态设置高度
                            val layoutParams = infoView.layoutParams
                            layoutParams.height = ConvertUtils.dp2px(46f)
                            infoView.layoutParams = layoutParams
                        }
                    }
                    // The detail request is sent only here, after the rows exist, because the
                    // settledApplyData observer fills values into infoViews and would find nothing
                    // if it ran earlier.
                    if (isEdit && !TextUtils.isEmpty(applyId)){
                        viewModel.getPersonApplyDetail(applyId)
                    }
                }

                is NetResult.Failure -> {}
                is NetResult.Loading -> {}
            }
        }

        viewModel.settleResponse.observe(this) { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    // On success a SETTLEMENT_STATUS_CHANGED event is posted for other screens,
                    // then the hosting activity is finished. On failure the loading state is
                    // cleared and the exception message is toasted if it has one.
                    hideLoading()
                    // 提交/编辑成功，发送全局事件并关闭页面
                    ToastUtils.showShort("提交成功，请耐心等待审核")
                    // 发送 Settlement 状态改变总线事件
                    EventBus.getDefault().post(BusEvent(BusEventType.SETTLEMENT_STATUS_CHANGED ))
                    activity?.finish()
                }
                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
        // 加载品类信息
        viewModel.getCategoryInfo(categoryId)
        // Both category requests use the categoryId argument; the sample image result drives the
        // ivSample observer above.
        viewModel.getGameSampleImageUrl(categoryId)

        uploadViewModel.liveUploadResult.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    // Every result clears the loading state; of the uploads, only the audio upload
                    // in showRecordDialog shows it first.
                    hideLoading()
                    val data = result.data
                    when (data.requestCode) {
                        UPLOAD_REQUEST_CODE_SCREENSHOT -> {
                            mScreenShotAdapter.addData(data.completeCosUrl)
                        }
                        UPLOAD_REQUEST_CODE_VIDEO -> {
                            mHighlightVideoAdapter.addData(data.completeCosUrl)
                        }
                        UPLOAD_REQUEST_CODE_AUDIO -> {
                            // audioDuration was already set by the record dialog callback, so
                            // initVoice can show the new clip right away.
                            audioCosUrl = data.completeCosUrl
                            initVoice()
                        }
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    result.exception.message?.let { ToastUtils.showShort(it) }
                }
                is NetResult.Loading -> {}
            }
        }
    }

    /**
     * Shows the recording row only when audioCosUrl is non-empty, resets the row to its idle look
     * and installs the callbacks and click handler. Each call replaces the previous ones, so the
     * method can run again after every new recording or loaded application.
     */
    private fun initVoice() {
        if (isDebugMode()) LogUtils.dTag(TAG, "initVoice audioCosUrl: $audioCosUrl audioDuration:${audioDuration.toString()}")
        val binding = binding
        if (audioCosUrl.isNullOrEmpty()) {
            binding.recordingFileLl.visibility = View.GONE
            return
        }
        binding.recordingFileLl.visibility = View.VISIBLE
        binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
        binding.ivVoiceYuyin.visibility = View.VISIBLE
        binding.ivVoiceAnim.visibility = View.GONE
        binding.ivVoiceAnim.stopAnimation()

        // A duration of 12 displays as "12 ''".
        binding.recordingFileTimeTv.text = "${audioDuration.toString()} ''"

        // The stop and completion callbacks both restore the idle icon and animation state,
        // mirroring the manual stop branch in the click handler.
        audioPlayerManager.onStopCallback = {
            binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
            binding.ivVoiceYuyin.visibility = View.VISIBLE
            binding.ivVoiceAnim.visibility = View.GONE
            binding.ivVoiceAnim.stopAnimation()
        }
        audioPlayerManager.onCompletionCallback = {
            binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
            binding.ivVoiceYuyin.visibility = View.VISIBLE
            binding.ivVoiceAnim.visibility = View.GONE
            binding.ivVoiceAnim.stopAnimation()
        }
        // 点击播放
        binding.recordingFileLl.setThrottledClickListener {
            // 播放录音
            val parentContext = this.context ?: return@setThrottledClickListener
            // 如果音频正在播放，停止播放并切换按钮状态
            if (audioPlayerManager.isPlaying()) {
                // A click while audio is playing acts as stop: it halts playback and restores the
                // idle look without starting again.
                audioPlayerManager.stop()
                //  切换按钮状态
                binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
                binding.ivVoiceYuyin.visibility = View.VISIBLE
                binding.ivVoiceAnim.visibility = View.GONE
                binding.ivVoiceAnim.stopAnimation()
                return@setThrottledClickListener
            }

            //  播放音频（支持本地文件路径或网络 URL）
            audioPlayerManager.play(
                parentContext.applicationContext,
                audioFilePath ?: audioCosUrl ?: "",
                true
            )

            //  切换按钮状态
            binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_stop)
            binding.ivVoiceYuyin.visibility = View.GONE
            binding.ivVoiceAnim.visibility = View.VISIBLE
            binding.ivVoiceAnim.startAnimation()
        }
    }

    /**
     * 显示录音对话框
     */
    private fun showRecordDialog(){
        val activity = activity ?: return
        // If recording permission is already granted, the record dialog opens directly. Saving
        // stores the path and duration, shows loading and uploads under the audio request code,
        // and the result comes back through liveUploadResult.
        if (XXPermissions.isGrantedPermission(activity, PermissionLists.getRecordAudioPermission())) {
            val dialog = SettleInRecordDialog.newInstance()
            dialog.setOnRecordSaveAction{ filePath,duration->
                audioFilePath = filePath
                audioDuration = duration.toInt()
                binding
                showLoading()
                uploadViewModel.formDataUpload(UPLOAD_REQUEST_CODE_AUDIO,filePath)
            }
            dialog.show(activity.supportFragmentManager,"SettleInRecordDialog")
        }else {

         // Without permission, a description is shown and permission is requested. The function it
         // returns, if any, is invoked once the request answers.
         val explainReason = showPermissionDescription(
                StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_title), // 主标题
                StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_content) // 描述内容
         )
            XXPermissions.with(activity)
                .permission(PermissionLists.getRecordAudioPermission())
                .request { _, deniedList ->
                    explainReason?.invoke()
                    // If everything was granted, this method runs again and now takes the granted
                    // branch. Any denial instead offers a confirm dialog that opens the system
                    // permission screen for the denied permissions.
                    if (deniedList.isEmpty()) {
                        showRecordDialog()
                        return@request
                    } else {
                        showConfirmDialog(StringUtils.getString(ResourceIds.Strings.reject_permission_open_setting_tip)) {
                            XXPermissions.startPermissionActivity(activity, deniedList)
                        }
                    }
                }
        }
    }

    private fun showTagSelectDialog(infoView: EditSubmissionView,item:CategoryFilterItem){
        activity?:return
        // The dialog gets the same item object bound to the row, and infoView.isSingle() picks
        // single or multiple selection. On select, the row is re-bound with that item so it shows
        // whatever selection state the item now holds.
        val dialog = SettleInTagSelectDialog.newInstance(item,infoView.isSingle())
        dialog.setOnSelectListener{
            infoView.setData(item)
        }
        dialog.show(activity!!.supportFragmentManager,"SettleInTagSelectDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callbacks keeps the player from driving views of a destroyed fragment.
        audioPlayerManager.clearCallbacks()
    }

    override fun onPause() {
        super.onPause()
        // 页面暂停时停止播放
        audioPlayerManager.stop()
    }

    override fun onStop() {
        super.onStop()
        // 取消所有协程
        lifecycleScope.cancel()
    }

    /**
     * Checks run in this order: screenshots, then every attribute row, then the introduction, then
     * the audio. The first failure shows a toast and returns without sending anything. The contact
     * field is trimmed but not checked.
     */
    fun submit() {
        val phone = binding.callEdit.text.toString().trim()
        val screenshotData = mScreenShotAdapter.data.toList()

        // 校验段位截图
        if (screenshotData.isEmpty()) {
            ToastUtils.showShort("请添加技术水平截图")
            return
        }

        // 构建 infoMap 键值对
        val infoMap = mutableMapOf<String, String>()
        // Rows that are neither single nor multiple only log a message and add no entry to
        // infoMap.
        infoViews.forEach { infoView ->
            when {
                infoView.isSingle() -> {
                    // 单选类型：取选中项
                    val selectedItem = infoView.getData()?.dict?.lastOrNull { it.selected }
                    if (selectedItem != null) {
                        infoMap[infoView.getData()?.attributeType ?: ""] = selectedItem.code
                    } else {
                        ToastUtils.showShort("请选择${infoView.getData()?.showName}")
                        return
                    }
                }
                infoView.isMultiple() -> {
                    // Selected codes are joined in dict order with commas: items a, b and c with a
                    // and c selected give "a,c".
                    val selectedCodes = SpannableStringBuilder("")
                    // 多选类型：拼接所有选中项 code，以逗号分隔
                    infoView.getData()?.dict?.forEach {
                        if (it.selected){
                            if (!TextUtils.isEmpty(selectedCodes)){
                                selectedCodes.append(",")
                            }
                            selectedCodes.append(it.code)
                        }
                    }
                    if (selectedCodes.isNotEmpty()) {
                        infoMap[infoView.getData()?.attributeType ?: ""] = selectedCodes.toString()
                    }else{
                        ToastUtils.showShort("请选择${infoView.getData()?.showName}")
                        return
                    }
                }
                else -> {
                    LogUtils.dTag("存在未知类型的编辑项")
                }
            }
        }

        // 截取截图相对路径

        val picture: List<String> = screenshotData.map {
            val url = java.net.URL(it)
            url.path.substring(1)
        }

        // Video URLs are shortened the same way, but only the first one is sent, as screenRecord.
        val video: List<String> = mHighlightVideoAdapter.data.toList().map {
            java.net.URL(it).path.substring(1)
        }

        // 获得个人介绍
        val introduced = binding.userInfoEdit.text.toString().trim()
        if (introduced.isEmpty()) {
            ToastUtils.showShort("请输入个人介绍")
            return
        }

        // 获得音频
        if (audioCosUrl==null) {
            ToastUtils.showShort("请录制语音")
            return
        }
        // 截取音频路径
        val audio :String = java.net.URL(audioCosUrl!!).path.substring(1)
        // 截取屏幕录制路径
        val mScreenRecord:String = video.firstOrNull() ?: ""

        val request = SettledApplyRequest(
            categoryId = categoryId,
            picture = picture,
            audio = audio,
            screenRecord = mScreenRecord,
            contact = phone,
            introduced = introduced,
            audioTimeCount = audioDuration ?: 0,
            infoMap = infoMap,
            paymentType = paymentType,
        )

        if (isEdit) {
            // The application id is attached only in edit mode, and isEdit is also passed to
            // settledApply. The outcome arrives through the settleResponse observer.
            request.id = applyId
        }
        viewModel.settledApply(request, isEdit)
    }

}
