/*
 * Lets the user manage order-taking settings for one category passed in by intent: three price
 * lists (god, fun, technology), each with an on/off switch, a text introduction and a recorded
 * voice introduction. Each user action calls a method on AcceptOrdersSettingViewModel or
 * FileViewMode, and observers registered in initData react to the LiveData results by showing
 * toasts, requerying prices or updating the shared PersonCategoryItem. A voice change goes from
 * the record dialog to an upload, then to voiceIntroducedSetting, then to a local update and a bus
 * event. Price edits and switch toggles both end by requerying the price list, and main runs
 * initView before initData.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.evnoren.R
import pw.z.evnoren.adapter.OrderAcceptGamePriceListAdapter
import pw.z.evnoren.bean.AccompanyPriceModify
import pw.z.evnoren.bean.response.AccompanyStandardItem
import pw.z.evnoren.databinding.ActivityAcceptOrdersSettingBinding
import pw.z.evnoren.ui.dialog.ModifyAccompanyPriceDialog
import pw.z.evnoren.ui.dialog.SettleInRecordDialog
import pw.z.evnoren.vm.file.FileViewMode
import pw.z.evnoren.vm.order_set.AcceptOrdersSettingViewModel
import pw.imchat.Resources2
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.util.DictAllListManager
import org.greenrobot.eventbus.EventBus

/**
 * 接单设置-个人信息
 */
class AcceptOrdersSettingActivity : BaseActivity<ActivityAcceptOrdersSettingBinding>() {

    /**
     * Duration reported by the record dialog, kept here until the upload succeeds so it can be
     * copied onto the upload result; it stays null until a recording is saved.
     */
    private var recordVoiceTime : Long ? = null

    /**
     * Reports RESULT_OK to the caller both from the title bar back action and when no item was
     * passed in.
     */
    private fun doBackAction() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Category being edited, read once from the intent extra under ARGS_ITEM; after successful
     * introduction or voice changes this same instance is mutated in place and posted on the
     * EventBus.
     */
    private val personCategoryItem: PersonCategoryItem? by lazy {
        intent.getParcelableExtra<PersonCategoryItem>(
            ARGS_ITEM
        )
    }

    private val viewModel: AcceptOrdersSettingViewModel by viewModels()

    private val uploadViewModel: FileViewMode by viewModels()

    /**
     * Each level has its own adapter of the same type, so the position passed to
     * showModifyPriceDialog is relative to that level's list.
     */
    private val mGodPriceListAdapter: OrderAcceptGamePriceListAdapter by lazy {
        OrderAcceptGamePriceListAdapter(lifecycleScope).apply {
            setOnItemClick { position, item ->
                showModifyPriceDialog(position,item)
            }
        }
    }

    /**
     * Adapter for the fun level; clicks go to the same price dialog as the other two lists.
     */
    private val mFunPriceListAdapter: OrderAcceptGamePriceListAdapter by lazy {
        OrderAcceptGamePriceListAdapter(lifecycleScope).apply {
            setOnItemClick { position, item ->
                showModifyPriceDialog(position,item)
            }
        }
    }

    /**
     * Adapter for the technology level; clicks go to the same price dialog as the other two lists.
     */
    private val mTechnologyPriceListAdapter: OrderAcceptGamePriceListAdapter by lazy {
        OrderAcceptGamePriceListAdapter(lifecycleScope).apply {
            setOnItemClick { position, item ->
                showModifyPriceDialog(position,item)
            }
        }
    }

    /**
     * Single player for the voice preview; initVoice rebinds its callbacks on every call, onPause
     * stops it and onDestroy clears its callbacks.
     */
    private val audioPlayerManager: AudioPlayerManager by lazy {
        AudioPlayerManager()
    }


    override fun main(savedInstanceState: Bundle?) {
        if (personCategoryItem == null) {
            doBackAction()
        }
        initView()
        initData()
    }


    private fun initData() {
        binding.apply {
            val item = personCategoryItem

            item?.let {
                ImageLoader.showUrl(ivGameIcon.context, "${item.categoryFileUrl}", ivGameIcon)
                tvGameName.text = "${item.categoryName}"
                // Each switch sends 1 for on and 0 for off together with its level key; the
                // success observer then requeries the price list, and the switch is set again from
                // the first item's receiveStatus.
                switchAcceptOrdersGod.setOnCheckedChangeListener { compoundButton, b ->
                    viewModel.accompanyStandardReceiveStatusSetting(item.categoryId,if (b){1}else{0}, "god")
                }

                switchAcceptOrdersTechnology.setOnCheckedChangeListener { compoundButton, b ->
                    viewModel.accompanyStandardReceiveStatusSetting(item.categoryId,if (b){1}else{0}, "technology")
                }

                switchAcceptOrdersFun.setOnCheckedChangeListener { compoundButton, b ->
                    viewModel.accompanyStandardReceiveStatusSetting(item.categoryId,if (b){1}else{0}, "fun")
                }

                //个人介绍
                item.introduced?.let {
                    etIntroduce.setText(it)
                }

                // Binds the voice row from the item's file list as it arrived in the intent.
                initVoice(item)
            }


        }


        //修改接语音
        uploadViewModel.liveUploadResult.observe(this, NetResultObserver { result ->
            result.onSuccess { upLoadResult ->
                val item = personCategoryItem
                // The loading indicator shown by showRecordDialog stays up here; the voice-setting
                // observer hides it once the second request finishes.
                item?.let {
                    // Copies the recorded duration as a string, for example 12 becomes "12", so it
                    // travels with the upload result to the server and back.
                    upLoadResult.audioDuration = recordVoiceTime?.toString()
                    viewModel.voiceIntroducedSetting(upLoadResult,"${item.categoryId}")
                }

            }
            // No follow-up request is made on upload failure, so loading is hidden here.
            result.onFailure {
                hideLoading()
                it.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        })

        //修改接单类型的语音介绍
        viewModel.liveVoiceIntroducedSetting.observe(this, NetResultObserver { result ->
            hideLoading()
            // The pair's first value is the upload result echoed back; the second is the server
            // flag, compared by its string form so only a value printing as "true" counts as
            // success.
            result.onSuccess { pairDataList ->
                val upLoadResult = pairDataList.first
                val resultStatus = pairDataList.second.toString()

                if (resultStatus == "true"){
                    ToastUtils.showShort(R.string.change_success)
                    personCategoryItem?.let {
                        // Only the first entry with fileType "audio" is updated; any later audio
                        // entries are left unchanged.
                        val fileItem = it.fileList?.firstOrNull {
                            it.fileType == "audio"
                        }
                        // This updates the shared item in place before initVoice rebinds it and
                        // the bus event posts it. If no audio entry exists, one is added.
                        fileItem?.fileUrl = upLoadResult.completeCosUrl
                        fileItem?.audioDuration = upLoadResult.audioDuration
                        if (fileItem == null) {
                            it.fileList = it.fileList.orEmpty() + PersonCategoryItem.FileListItem(
                                audioDuration = upLoadResult.audioDuration,
                                fileUrl = upLoadResult.completeCosUrl,
                                fileType = "audio"
                            )
                        }
                        // Rebinds the voice row so the label and player use the new URL and
                        // duration.
                        initVoice(it)

                        // Listeners receive the same mutated instance that this screen holds.
                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_ACCEPT_AUDIO_CHANGED,it))

                    }
                }else{
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            result.onFailure {
                it.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        })

        //修改接单类型的个人介绍
        viewModel.liveIntroducedSetting.observe(this, NetResultObserver {
            // This observer handles Loading itself, unlike the voice observer which only hides
            // loading.
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    hideLoading()
                    val dataList = it.data

                    val introduced = dataList.first
                    val flag = dataList.second
                    // The same string comparison as the voice observer: anything not printing as
                    // "true" shows the failure toast.
                    if (flag.toString() == "true"){
                        ToastUtils.showShort(R.string.change_success)

                        personCategoryItem?.let {
                            // Keeps the in-memory item in step so the next edit opens with the
                            // updated text.
                            it.introduced = introduced

                        }
                        // The text shown is the value carried back in the pair.
                        binding.etIntroduce.setText(introduced)

                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_ACCEPT_INTRODUCED_CHANGED,personCategoryItem))


                    }else{
                        ToastUtils.showShort(R.string.change_faield)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        })

        //修改某个类型的开关
        viewModel.liveAccompanyStandardReceiveStatusSetting.observe(this, NetResultObserver { result ->
            result.onSuccess {
                // Failures of the toggle request are not handled here; on success the whole list
                // is requeried so adapters and switches reflect the server state.
                viewModel.getAccompanyPriceListQuery("${personCategoryItem?.categoryId}")
            }
        })

        //获取当前技能对应的陪玩方式
        viewModel.liveGetPriceListQueryMap.observe(this, NetResultObserver {

            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }

                is NetResult.Success -> {
                    val priceQueryData = it.data
                    hideLoading()

                    val godLevel = priceQueryData.godLevel
                    // Sections are only made visible here, never hidden; a level that comes back
                    // null or empty keeps whatever visibility it already had.
                    if (godLevel != null && godLevel.isNotEmpty()) {
                        binding.clPriceGod.visibility = View.VISIBLE
                        mGodPriceListAdapter.setData(godLevel)

                        val itemSub = godLevel.firstOrNull()
                        // The switch follows the first item only, for example receiveStatus 1
                        // checks it, while 0, another value or an empty first item unchecks it.
                        binding.switchAcceptOrdersGod.isChecked = itemSub?.let {
                            it.receiveStatus == 1
                        } ?: false

                    }

                    val funLevel = priceQueryData.funLevel
                    if (funLevel != null && funLevel.isNotEmpty()) {
                        binding.clPriceFun.visibility = View.VISIBLE
                        mFunPriceListAdapter.setData(funLevel)

                        val itemSub = funLevel.firstOrNull()
                        binding.switchAcceptOrdersFun.isChecked = itemSub?.let {
                            it.receiveStatus == 1
                        } ?: false
                    }

                    val technologyLevel = priceQueryData.technologyLevel
                    if (technologyLevel != null && technologyLevel.isNotEmpty()) {
                        binding.clPriceTechnology.visibility = View.VISIBLE
                        mTechnologyPriceListAdapter.setData(technologyLevel)

                        val itemSub = technologyLevel.firstOrNull()
                        binding.switchAcceptOrdersTechnology.isChecked = itemSub?.let {
                            it.receiveStatus == 1
                        } ?: false
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        })

        //调整陪玩定价
        viewModel.liveModifyAccompanyPriceList.observe(this, NetResultObserver {
            when(it){
                is NetResult.Loading ->{
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    val response = it.data
                    // response.result is compared by its string form, so a Boolean true or the
                    // text "true" both count as success.
                    if ("${response.result}" == "true"){
                        ToastUtils.showShort(R.string.change_success)
                        // Requeries so the adapters show the new price as stored by the server.
                        viewModel.getAccompanyPriceListQuery("${personCategoryItem?.categoryId}")
                    }else{
                        ToastUtils.showShort(R.string.change_faield)
                    }

                }

                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        })

        // Initial load; the category id is interpolated, so a null item sends the text "null".
        viewModel.getAccompanyPriceListQuery("${personCategoryItem?.categoryId}")
    }

    private fun initView() {
        binding.apply {
            titleBar.setOnBackClickAction {
                doBackAction()
            }

            // Adapters are attached here before initData issues the first price query.
            rvPriceGodList.adapter = mGodPriceListAdapter

            rvPriceFunList.adapter = mFunPriceListAdapter

            rvPriceTechnologyList.adapter = mTechnologyPriceListAdapter

            //个人介绍
            val resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        // The edit screen returns its text under "result_edit_content"; cancelled
                        // results or a missing extra send nothing.
                        val resultContent = it.getStringExtra("result_edit_content")
                        resultContent?.let {
                            //更新接单类型的个人介绍
                            val item = personCategoryItem
                            // A null item would send the text "null" as the category id.
                            viewModel.introducedSetting("${item?.categoryId}",it)
                        }
                    }
                }
            }

            clIntroduced.setThrottledClickListener {
                val item = personCategoryItem
                item?.let {
                    // Passes the launcher registered above so the edited text comes back through
                    // that callback.
                    EditContentActivity.start(
                        this@AcceptOrdersSettingActivity,
                        getString(R.string.personal_introduction),
                        it.introduced,
                        getString(R.string.edit_game_introduce_hint),
                        100,
                        resultLauncher
                    )
                }

            }

            goRecord.setThrottledClickListener {
                // Stops any preview first so playback does not overlap the new recording.
                audioPlayerManager.stop()
                showRecordDialog()
            }

        }
    }

    /**
     * Finds the first audio entry; if it has a URL, shows the row in its idle state, preloads the
     * file and wires a play/stop toggle, otherwise hides the row.
     */
    private fun initVoice(personCategoryItem: PersonCategoryItem) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "initVoice item.fileList: ${personCategoryItem.fileList}")
        }
        binding.run {
            val fileItem = personCategoryItem.fileList?.firstOrNull {
                it.fileType == "audio"
            }
            val voici = fileItem?.fileUrl
            if (voici != null) {
                recordingFileLl.visibility = View.VISIBLE
                // Shows the stored duration until the player is prepared, for example "12 ''", or
                // just " ''" when the duration is null.
                recordingFileTimeTv.text = "${(fileItem.audioDuration) ?: ""} ''"
                ivVoicePlay.setImageResource(Resources2.Drawable2.ll_voice_play)
                ivVoiceYuyin.visibility = View.VISIBLE
                ivVoiceAnim.visibility = View.GONE
                ivVoiceAnim.stopAnimation()

                // Once prepared, the label is replaced with the player's own duration in seconds;
                // runCatching keeps any error from getDuration away from the caller.
                audioPlayerManager.onPreparedCallback = {
                    runCatching {
                        // 从 AudioPlayerManager 获取音频总时长并更新UI
                        val durationMs = audioPlayerManager.getDuration()
                        val durationSeconds = durationMs / 1000 // 转换为秒

                        recordingFileTimeTv.text = "$durationSeconds ''"
                    }
                }

                // Local function shared by the stop and completion callbacks so the icons return
                // to idle either way.
                fun reset() {
                    ivVoicePlay.setImageResource(Resources2.Drawable2.ll_voice_play)
                    ivVoiceYuyin.visibility = View.VISIBLE
                    ivVoiceAnim.visibility = View.GONE
                    ivVoiceAnim.stopAnimation()
                }
                audioPlayerManager.onStopCallback = ::reset
                // Both callbacks are reassigned on every bind, so the most recent initVoice call
                // owns the UI updates.
                audioPlayerManager.onCompletionCallback = ::reset

                // 每次绑定都尝试预加载（不会自动播放）
                audioPlayerManager.play(
                    applicationContext,
                    voici,
                    false
                )

                // Toggles playback: while playing it stops and resets the icons, otherwise it
                // plays the same URL with autoplay and switches to the animated stop state.
                recordingFileLl.setThrottledClickListener {
                    if (audioPlayerManager.isPlaying()) {
                        audioPlayerManager.stop()
                        ivVoicePlay.setImageResource(Resources2.Drawable2.ll_voice_play)
                        ivVoiceYuyin.visibility = View.VISIBLE
                        ivVoiceAnim.visibility = View.GONE
                        ivVoiceAnim.stopAnimation()
                    } else {
                        audioPlayerManager.play(
                            applicationContext,
                            voici,
                            true
                        )
                        ivVoicePlay.setImageResource(Resources2.Drawable2.ll_voice_stop)
                        ivVoiceYuyin.visibility = View.GONE
                        ivVoiceAnim.visibility = View.VISIBLE
                        ivVoiceAnim.startAnimation()
                    }
                }
            } else {
                recordingFileLl.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the price dialog inside a lifecycleScope coroutine, passing the current, minimum and
     * maximum prices with trailing zeros trimmed and the unit value looked up from
     * DictAllListManager.
     */
    private fun showModifyPriceDialog(position: Int, item: AccompanyStandardItem) {
        lifecycleScope.launch {
            //原价
            val origin_price = (item.price ?: "0").trimTrailingZeros()
            //最低价
            val min_price = item.minPrice.trimTrailingZeros()
            //最高价
            val max_price = item.maxPrice.trimTrailingZeros()
            //计价单位值
            val value =
                DictAllListManager.instance.getPriceUnitValue(item.priceUnit) as String
            val dialog =
                ModifyAccompanyPriceDialog
                    .newInstance(origin_price, min_price, max_price, value)
            // The confirmed price is sent with the list position and skuId, using an empty string
            // when skuId is null.
            dialog.onInputConfirmClick = { price ->
                viewModel.modifyAccompanyPriceListQuery(
                    AccompanyPriceModify(
                        position,
                        item.skuId.orEmpty(),
                        price
                    )
                )
            }
            // The tag identifies this dialog in the fragment manager.
            dialog.show(supportFragmentManager, "ModifyAccompanyPriceDialog")
        }
    }

    /**
     * On save, loading is shown and the duration stored before the upload starts, so the upload
     * observer can attach it to the result.
     */
    private fun showRecordDialog() {
        val dialog = SettleInRecordDialog.newInstance()
        dialog.setOnRecordSaveAction { filePath, recordVoiceTimeSub ->
            showLoading()
            recordVoiceTime = recordVoiceTimeSub
            uploadViewModel.formDataUpload(0,filePath)
        }
        dialog.show(supportFragmentManager, "SettleInRecordDialog")
    }

    override fun initViewBinding(): ActivityAcceptOrdersSettingBinding {
        return ActivityAcceptOrdersSettingBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "AcceptOrdersSettingActivity"

        private const val ARGS_ITEM = "args_item"
        /**
         * Entry point: packs the item under ARGS_ITEM, the key the lazy property reads back.
         */
        fun start(context: Context, item: PersonCategoryItem) {
            val bundle = Bundle().apply {
                putParcelable(ARGS_ITEM, item)
            }
            context.startActivityFromContext(AcceptOrdersSettingActivity::class.java,bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching keeps an error from clearing callbacks from escaping onDestroy.
        runCatching {
            audioPlayerManager.clearCallbacks()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen leaves the foreground; the stop callback then resets
        // the icons.
        audioPlayerManager.stop()
    }


}
