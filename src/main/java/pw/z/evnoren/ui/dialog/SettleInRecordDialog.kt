/*
 * Records a short audio clip in a bottom dialog, plays it back, and hands the file path and
 * duration to a caller-set action on save. mRecordState moves through NORMAL, RECORDING and
 * STOPPED and decides what the main button does: start recording once the microphone permission is
 * granted, stop recording, or toggle playback. The recorder's listener callbacks drive that state
 * and the timer rings. They also store outputFilePath and recordFileDurationSecond, which the save
 * button checks before calling the action. Dismissing, pausing and re-recording all stop playback,
 * and dismissing also resets a recording that is still in progress.
 */
package pw.z.evnoren.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import java.io.File
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.RecordState
import pw.z.evnoren.databinding.DialogSettleinRecordBinding
import unnamed.AudioRecorder

class SettleInRecordDialog : BaseDialogFragment<DialogSettleinRecordBinding>() {

    companion object {
        fun newInstance(): SettleInRecordDialog = SettleInRecordDialog()
    }

    /**
     * Created in initRecord only when a context exists and set to null on dismiss, so every use
     * goes through a safe call.
     */
    private var record: AudioRecorder? = null
    /**
     * Set through setOnRecordSaveAction; it receives the file path and the recorded seconds.
     */
    private var onRecordSaveAction: ((String, Long) -> Unit)? = null
    /**
     * RECORDING is set by onStart. STOPPED is set by onComplete or onMaxDuration. NORMAL is set by
     * resetRecord or onError.
     */
    private var mRecordState = RecordState.NORMAL
    private val audioPlayerManager by lazy { AudioPlayerManager() }
    /**
     * Set only in onComplete and cleared in resetRecord; while it is null, save shows
     * record_no_file_tip.
     */
    private var outputFilePath: String? = null
    /**
     * Holds whole seconds from onTick, where integer division turns 4999 ms into 4. Save compares
     * this value with 5.
     */
    private var recordFileDurationSecond: Long = 0

    override fun getDialogStyle() = R.style.DimDialogFragment

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Only a recording still in progress is reset. The reference is then dropped, so later calls
     * that go through record do nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        audioPlayerManager.stop()
        if (mRecordState == RecordState.RECORDING) {
            record?.reset()
        }
        record = null
    }

    override fun onPause() {
        super.onPause()
        audioPlayerManager.stop()
    }

    fun setOnRecordSaveAction(action: (String, Long) -> Unit) {
        this.onRecordSaveAction = action
    }

    override fun createBinding(inflater: LayoutInflater) = DialogSettleinRecordBinding.inflate(inflater)

    override fun initView(binding: DialogSettleinRecordBinding) {
        initRecord()
        binding.recordActionCl.setThrottledClickListener {
            handlerRecordEvent()
        }

        // Both rings use 15 as their maximum, matching the 15-second limit in initRecord, so
        // onTick's whole seconds feed ring progress directly.
        binding.recordTimeCpv.setMaxProgress(15L)
        binding.recordTimeCpv.setBgRingColor(ColorUtils.getColor(R.color.color_5_000000))

        binding.recordRerecordingCpv.setMaxProgress(15L)
        binding.recordRerecordingCpv.setBgRingColor(0)

        binding.rerecordingAction.setThrottledClickListener {
            resetRecord()
        }

        // The checks run in order: a path exists, the file is not empty, and at least 5 seconds
        // were recorded. Each failure shows its own toast; for example, 4 s shows
        // record_min_time_tip. Only when all three pass is the action invoked and the dialog
        // dismissed.
        binding.recordSaveIv.setThrottledClickListener {
            if (outputFilePath != null) {
                if (File(outputFilePath!!).length() > 0L) {
                    if (recordFileDurationSecond >= 5) {
                        onRecordSaveAction?.invoke(outputFilePath!!, recordFileDurationSecond)
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtils.showShort(R.string.record_min_time_tip)
                    }
                } else {
                    ToastUtils.showShort(R.string.record_again)
                }
            } else {
                ToastUtils.showShort(R.string.record_no_file_tip)
            }
        }
    }

    /**
     * 处理录音事件
     */
    private fun handlerRecordEvent() {
        when (mRecordState) {
            RecordState.RECORDING -> {
                record?.stop()
            }
            RecordState.NORMAL -> {
                startRecording()
            }

            RecordState.STOPPED -> {
                // In STOPPED the button toggles playback of the recorded file instead of recording
                // again; a new take goes through resetRecord.
                val ct = context ?: return
                if (audioPlayerManager.isPlaying()) {
                    audioPlayerManager.stop()
                } else {
                    outputFilePath?.let { audioPlayerManager.play(ct, it) }
                }
            }
        }
    }

    private fun initRecord() {
        context?.let {
            // Durations are in milliseconds: at least 5000 and at most 15000.
            record = AudioRecorder.newBuilder(it)
                .setMinDuration(5 * 1000)
                .setMaxDuration(15 * 1000)
                .setListener(object : AudioRecorder.Listener {
                    override fun onStart() {
                        mRecordState = RecordState.RECORDING
                        binding.recordStateIv.setImageResource(R.drawable.ic_recoed_state_stop)
                    }

                    override fun onPause() {
                    }

                    override fun onResume() {
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        binding.apply {
                            val second = millisUntilFinished / 1000

                            recordFileDurationSecond = second
                            recordTimeTv.text = "$second s"
                            recordTimeCpv.setCurrentProgress(second)
                            recordRerecordingCpv.setCurrentProgress(second)
                        }
                    }

                    // resetRecord returns the path, duration, rings and icon to NORMAL before the
                    // toast is shown.
                    override fun onTooShort() {
                        resetRecord()
                        ToastUtils.showShort(R.string.record_min_time_tip)
                    }

                    override fun onComplete(outputFile: String?, duration: Long) {
                        outputFilePath = outputFile
                        mRecordState = RecordState.STOPPED
                        binding.recordStateIv.setImageResource(R.drawable.ic_recoed_state_play)
                    }

                    // Reaching the 15-second limit switches the icon to play, moves the state to
                    // STOPPED, and shows the max-time toast.
                    override fun onMaxDuration() {
                        mRecordState = RecordState.STOPPED
                        binding.recordStateIv.setImageResource(R.drawable.ic_recoed_state_play)
                        ToastUtils.showShort(R.string.record_max_time_tip)
                    }

                    // Going back to NORMAL means the next tap on the main button tries
                    // startRecording again.
                    override fun onError(message: String) {
                        mRecordState = RecordState.NORMAL
                    }
                })
                .build()
        }
    }

    /**
     * 重置录音
     */
    private fun resetRecord() {
        // Playback always stops first. cancel runs only while recording, but reset at the end runs
        // in every state.
        audioPlayerManager.stop()
        if (mRecordState == RecordState.RECORDING) {
            record?.cancel()
        }
        outputFilePath = null
        recordFileDurationSecond = 0
        binding.run {
            recordTimeTv.text = "0 s"
            mRecordState = RecordState.NORMAL
            recordRerecordingCpv.setCurrentProgress(0)
            recordTimeCpv.setCurrentProgress(0)
            recordStateIv.setImageResource(R.drawable.ic_recoed_state_start)
        }

        record?.reset()
    }

    /**
     * 开始录音
     */
    private fun startRecording() {
        // The permission calls need an Activity; without one, the tap does nothing.
        val act = activity ?: return
        audioPlayerManager.stop()
        // If the microphone permission is already granted, recording starts at once. Otherwise it
        // is requested, and recording starts only if nothing was denied.
        if (XXPermissions.isGrantedPermission(act, PermissionLists.getRecordAudioPermission())) {
            record?.start()
        } else {
            XXPermissions.with(act)
                .permission(PermissionLists.getRecordAudioPermission())
                .request { grantedList, deniedList ->
                    if (deniedList.isEmpty()) {
                        record?.start()
                        return@request
                    }
                    // When the denial is permanent, the permission settings screen is opened
                    // instead of asking again.
                    if (XXPermissions.isDoNotAskAgainPermissions(act, deniedList)) {
                        XXPermissions.startPermissionActivity(act, deniedList)
                    }
                }
        }
    }
}
