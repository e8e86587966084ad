/*
 * A press-and-hold button that opens a full-screen overlay while the finger is down and lets the
 * user choose between sending the voice message, cancelling it, or converting it to text.
 * ACTION_DOWN asks the RecordListener to run its preparation callback, and that callback starts
 * the overlay, the 60-second countdown and the bar-width animation. ACTION_MOVE and ACTION_UP pick
 * a state from where the finger is relative to the top edge of recordTouchBtn and the middle of
 * the screen. mIsRecording makes every finish path run at most once per press, and mCynoLinUIState
 * is rendered by updateUIState. The audio path comes in through startRecognize, and the
 * recognizer's JSON result fills convertResult, which the overlay's send buttons use.
 */
package pw.z.cynolin.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.VibrateUtils

import java.io.IOException
import java.lang.ref.SoftReference

import pw.z.cynolin.bean.ConvertResponse
import pw.z.cynolin.bean.CynoLinUIState
import pw.z.cynolin.databinding.ViewVoiceRecordBinding
import pw.cynolin.util.SpeechRecognizer
import pw.cynolin.util.VolumeDetector

import app.resources.R

import speech.RecognitionListener

/**
 * The init block casts context to Activity without a check, so the view only works when it is
 * inflated with an Activity context.
 */
class VoiceRecordButton @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatButton(context, attrs, defStyleAttr) {
    companion object {
        /**
         * The vibration length in milliseconds, used once when the countdown reaches 10 seconds.
         */
        private const val VIBRATE_DURATION = 500L
        /**
         * Both the countdown timer and the width animator use this 60,000 ms cap, so the bar grows
         * from 163dp to 230dp over exactly the recording limit.
         */
        private const val MAX_RECORD_DURATION = 60 * 1000L // 1分钟
    }

    private val qcHelper by lazy { SpeechRecognizer() }

    /**
     * This is set only by startRecognize and cleared by startRecord. While it is null, the
     * send-original button sends nothing but still closes the overlay.
     */
    private var m4aFilePath: String? = null

    /**
     * onTouchEvent, the click handlers and onFinish write this value, and updateUIState turns it
     * into visibility and drawable changes.
     */
    private var mCynoLinUIState = CynoLinUIState.RECORDING

    // 添加标志变量跟踪录音状态
    private var mIsRecording = false

    // 剩余量的计时器
    private var countDownTimer: CountDownTimer? = null

    // 语音转文字结果
    private var convertResult: String? = null

    // 录音背景宽度动画执行器
    lateinit var widthAnimator: ValueAnimator

    /**
     * While no listener is set, every callback is skipped through the safe call. ACTION_DOWN then
     * never starts a recording.
     */
    private var onRecordListener: RecordListener? = null

    /**
     * It is assigned first in the init block, before the detector listener or the click handlers
     * can touch it.
     */
    private lateinit var binding: ViewVoiceRecordBinding

    /**
     * Its listener feeds the same amplitude into both waveform views, so the default and cancel
     * waves stay in step.
     */
    private val volumeDetector: VolumeDetector = VolumeDetector()

    // 语音听写回调监听器
    private val mCynoLinListener: RecognitionListener =
        object : RecognitionListener {
            // The JSON is parsed into ConvertResponse and Response.Result is kept. That text is
            // shown in tvVoiceText and is what onSendTransformationClick sends.
            override fun onResult(result: String) {
                // 最终结果
                val convertResponse = GsonUtils.fromJson(result, ConvertResponse::class.java)
                convertResult = convertResponse.Response.Result
                binding.tvVoiceText.text = convertResult
            }
        }

    // 公共布局文件 view_voice_record.xml
    init {
        val inflater = LayoutInflater.from(context)
        // The binding is inflated with no parent. startRecord attaches its root to the Activity
        // content, and hideRecordDialog detaches it.
        binding = ViewVoiceRecordBinding.inflate(inflater, null, false)

        // 初始化音量检测器
        volumeDetector.setListener { volume ->
            try {
                // Failures while updating the waveform are swallowed here, so they never escape
                // back into the detector's callback.
                val db = volume.toFloat()
                binding.voiceWaveDef.setAmplitude(db)
                binding.voiceWaveCancel.setAmplitude(db)
            } catch (e: Throwable) {
                // 忽略更新波纹时的异常
            }
        }

        // 初始化qc语音听写实例
        qcHelper.initialize(SoftReference(context as Activity))
        // With this registration in place, a later recognizeFile call delivers its result to
        // mCynoLinListener.onResult.
        qcHelper.setListener(mCynoLinListener)

        // These three buttons belong to the result panel, which is visible only in the
        // TRANSLATION_SUCCESS state.
        binding.cancelSend.setOnClickListener(::onCancelClick)
        binding.sendOrigin.setOnClickListener(::onSendOriginClick)
        binding.sendTransformation.setOnClickListener(::onSendTransformationClick)

        // 引导条拉长动画效果
        widthAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(163f), SizeUtils.dp2px(230f)).apply {
            duration = MAX_RECORD_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                this@VoiceRecordButton.onWidthAnimationUpdate(
                    binding, animation
                )
            }
        }
    }

    /**
     * The state is reset to RECORDING before rendering, so the overlay looks like the default
     * recording view the next time it opens.
     */
    fun onCancelClick(v: View) {
        mCynoLinUIState = CynoLinUIState.RECORDING
        hideRecordDialog()
        updateUIState()
        onRecordListener?.onRecordCancel()
    }

    /**
     * The method acts only when a non-empty recognition result exists. Otherwise the tap does
     * nothing and the overlay stays open.
     */
    fun onSendTransformationClick(v: View) {
        convertResult?.let {
            if (!TextUtils.isEmpty(it)) {
                onRecordListener?.sendRecordConvertResult(it)
                mCynoLinUIState = CynoLinUIState.RECORDING
                hideRecordDialog()
                updateUIState()
            }
        }
    }

    /**
     * 取消录制语音并销毁资源
     */
    private fun cancelRecord() {
        // The guard makes repeated calls harmless, so onRecordCancel fires once per recording. The
        // timer and animator have already been stopped by the ACTION_UP branch that calls this.
        if (mIsRecording) {
            mIsRecording = false
            hideRecordDialog()
            onRecordListener?.onRecordCancel()
            volumeDetector.stopListening()
        }
    }

    /**
     * The path is sent only when startRecognize has supplied one, but the overlay closes and the
     * state resets either way.
     */
    private fun onSendOriginClick(view: View) {
        m4aFilePath?.let {
            onRecordListener?.sendRecordOrigin(it)
        }
        mCynoLinUIState = CynoLinUIState.RECORDING
        hideRecordDialog()
        updateUIState()
    }

    /**
     * 完成录制并处理文件
     */
    private fun finishRecord() {
        // This is reached from a release below the button's top edge, and from the countdown's
        // onFinish when the full 60 s pass while the finger is still down.
        if (mIsRecording) {
            mIsRecording = false

            // 停止波纹动画
            binding.voiceWaveDef.stopAnimation()
            binding.voiceWaveCancel.stopAnimation()

            hideRecordDialog()
            volumeDetector.stopListening()

            // 通知录音完成（非识别）
            onRecordListener?.onRecordStop(false)
            countDownTimer?.cancel()
            widthAnimator.cancel()
        }
    }

    /**
     * Unlike finishRecord, the overlay stays attached, because the TRANSLATION_SUCCESS panel shows
     * the recognized text there once startRecognize leads to onResult.
     */
    private fun finishRecordToText() {
        if (mIsRecording) {
            mIsRecording = false
            volumeDetector.stopListening()
            onRecordListener?.onRecordStop(true)
        }
    }

    fun onWidthAnimationUpdate(
        binding: ViewVoiceRecordBinding, animation: ValueAnimator
    ) {
        // The existing layout params are changed in place, and requestLayout is needed before the
        // new width is measured and drawn.
        binding.recordContainerRl.layoutParams.width = animation.animatedValue as Int
        binding.recordContainerRl.requestLayout()
    }

    /**
     * 初始化并启动按压计时器
     */
    private fun startCountdownTimer() {
        // Any earlier timer is cancelled first, so only one countdown updates the overlay at a
        // time.
        stopCountdownTimer()
        countDownTimer = object : CountDownTimer(MAX_RECORD_DURATION, 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Ticks arrive about every 1000 ms. For example, millisUntilFinished 9,400 gives 9
                // and shows the remaining-seconds text. At exactly 10 the device vibrates once and
                // the waveform is swapped for the text. Above 10 the waveform is shown.
                val seconds = (millisUntilFinished / 1000).toInt()
                if (seconds <= 10) {
                    binding.voiceTimeTv.text = "还有${seconds}秒结束录音"

                    if (seconds == 10) {
                        // 震动设备
                        VibrateUtils.vibrate(VIBRATE_DURATION)

                        binding.voiceWaveDef.visibility = View.GONE
                        binding.voiceTimeTv.visibility = View.VISIBLE
                    }
                    return
                } else {
                    binding.voiceWaveDef.visibility = View.VISIBLE
                    binding.voiceTimeTv.visibility = View.GONE
                }
            }

            override fun onFinish() {
                // A timer that expires after the finger was lifted does nothing, because
                // mIsRecording is already false.
                if (mIsRecording) {
                    mCynoLinUIState = CynoLinUIState.RECORDING
                    finishRecord()
                }
            }
        }.apply { start() }
    }

    /**
     * 启动音频录制流程
     */
    private fun startRecord() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // The detach just before this line matters, because adding a view that already has a
        // parent throws IllegalStateException. The overlay is added only when context is an
        // Activity.
        binding.root.visibility = VISIBLE
        binding.cancelSelectArea.visibility = VISIBLE
        binding.translateSelectArea.visibility = VISIBLE
        (context as? Activity)?.addContentView(
            binding.root,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        try {
            // The flag is set before the detector starts. If an IOException occurs, it is reset,
            // the overlay is hidden and onRecordStart is never sent.
            mIsRecording = true
            // Clearing these values means a send button can never reuse the path or text from an
            // earlier recording.
            m4aFilePath = null
            convertResult = null
            binding.voiceWaveDef.startAnimation()
            binding.voiceWaveCancel.startAnimation()
            volumeDetector.startListening()

        } catch (e: IOException) {
            // 异常处理
            e.printStackTrace()
            mIsRecording = false // 重置录音状态
            hideRecordDialog()
            return
        }
        // 回调录音开始通知
        onRecordListener?.onRecordStart()
    }

    /**
     * 停止并销毁计时器
     */
    private fun stopCountdownTimer() {
        countDownTimer?.apply { cancel() }
        countDownTimer = null
    }

    /**
     * 更新手势状态对应的UI显示
     * 此函数根据当前的手势状态，更新按钮和相关提示的样式及可见性
     */
    private fun updateUIState() {
        // Every branch sets each container and area visibility explicitly, so the result does not
        // depend on the previous state. TRANSLATION_SUCCESS keeps the images and colors left by
        // TRANSLATION.
        when (mCynoLinUIState) {
            CynoLinUIState.RECORDING -> {
                // 当在录制状态时，更新UI以反映录制操作
                binding.tvVoiceText.text = ""
                binding.recordTouchBtn.setBackgroundResource(R.drawable.ic_touch_record_sel)
                binding.recordMicIc.setImageResource(R.drawable.ic_touch_record_mic_sel)
                binding.recordReleaseHint.text = "松开 发送语音"
                binding.cancelSelectBg.setImageResource(R.drawable.shape_touch_selector_nor_bg)
                binding.cancelSelectIcon.setImageResource(R.drawable.ic_touch_record_cancel_nor)
                binding.translateSelectBg.setImageResource(R.drawable.shape_touch_selector_nor_bg)
                binding.translateSelectText.setTextColor(ColorUtils.getColor(R.color.white))

                // 控制容器的可见性，以反映录制操作可用
                binding.recordContainerRl.visibility = VISIBLE
                binding.cancelContainerRl.visibility = INVISIBLE
                binding.translateContainerRl.visibility = INVISIBLE
                // 恢复提示文本和按钮的可见性
                binding.recordReleaseHint.visibility = VISIBLE
                binding.recordTouchBtn.visibility = VISIBLE
                binding.cancelSelectArea.visibility = VISIBLE
                binding.translateSelectArea.visibility = VISIBLE
                binding.transformationResultLl.visibility = View.GONE
            }

            CynoLinUIState.CANCEL -> {
                // 当在取消状态时，更新UI以反映取消操作
                binding.recordTouchBtn.setBackgroundResource(R.drawable.ic_touch_record_nor)
                binding.recordMicIc.setImageResource(R.drawable.ic_touch_record_mic_nor)
                binding.recordReleaseHint.text = "松开，取消发送"
                binding.cancelSelectBg.setImageResource(R.drawable.shape_touch_selector_sel_bg)
                binding.cancelSelectIcon.setImageResource(R.drawable.ic_touch_record_cancel_sel)
                binding.translateSelectBg.setImageResource(R.drawable.shape_touch_selector_nor_bg)
                binding.translateSelectText.setTextColor(ColorUtils.getColor(R.color.white))

                // 控制容器的可见性，以反映取消操作的状态
                binding.recordContainerRl.visibility = INVISIBLE
                binding.cancelContainerRl.visibility = VISIBLE
                binding.translateContainerRl.visibility = INVISIBLE

                // 恢复提示文本和按钮的可见性
                binding.recordReleaseHint.visibility = VISIBLE
                binding.recordTouchBtn.visibility = VISIBLE
                binding.cancelSelectArea.visibility = VISIBLE
                binding.translateSelectArea.visibility = VISIBLE
                binding.transformationResultLl.visibility = View.GONE
            }

            CynoLinUIState.TRANSLATION -> {
                // 当在转换状态时，更新UI以反映文本转换操作
                binding.recordTouchBtn.setBackgroundResource(R.drawable.ic_touch_record_nor)
                binding.recordMicIc.setImageResource(R.drawable.ic_touch_record_mic_nor)
                binding.recordReleaseHint.text = "松开，转为文字"
                binding.cancelSelectBg.setImageResource(R.drawable.shape_touch_selector_nor_bg)
                binding.cancelSelectIcon.setImageResource(R.drawable.ic_touch_record_cancel_nor)
                binding.translateSelectBg.setImageResource(R.drawable.shape_touch_selector_sel_bg)
                binding.translateSelectText.setTextColor(ColorUtils.getColor(R.color.color_010101))

                // 控制容器的可见性，以反映文本转换操作的状态
                binding.recordContainerRl.visibility = INVISIBLE
                binding.cancelContainerRl.visibility = INVISIBLE
                binding.translateContainerRl.visibility = VISIBLE

                // 恢复提示文本和按钮的可见性
                binding.recordReleaseHint.visibility = VISIBLE
                binding.recordTouchBtn.visibility = VISIBLE
                binding.cancelSelectArea.visibility = VISIBLE
                binding.translateSelectArea.visibility = VISIBLE
                binding.transformationResultLl.visibility = View.GONE
            }

            // The press controls are hidden and the result panel with its cancel, send-original
            // and send-text buttons is shown.
            CynoLinUIState.TRANSLATION_SUCCESS -> {
                // 当在转换成功状态时，更新UI以反映文本转换完成
                binding.recordContainerRl.visibility = INVISIBLE
                binding.cancelContainerRl.visibility = INVISIBLE
                binding.translateContainerRl.visibility = VISIBLE

                // 隐藏提示文本和按钮以显示转换完成
                binding.recordReleaseHint.visibility = INVISIBLE
                binding.recordTouchBtn.visibility = INVISIBLE
                binding.cancelSelectArea.visibility = INVISIBLE
                binding.translateSelectArea.visibility = INVISIBLE
                binding.transformationResultLl.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 隐藏录制对话框
     */
    fun hideRecordDialog() {
        // 从父视图中移除并隐藏当前视图
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // The countdown timer and the volume detector are left running here. Only the width
        // animator is stopped.
        binding.root.visibility = GONE
        // 取消宽度动画
        widthAnimator.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Recording starts only when the listener invokes this callback. With no listener,
                // or no invocation, the press is consumed and ignored.
                onRecordListener?.onRecordPreparationStage{
                    // recordTouchBtn is INVISIBLE only in TRANSLATION_SUCCESS, so a new press
                    // cannot start recording until a click handler resets the state.
                    if (this@VoiceRecordButton.binding.recordTouchBtn.visibility==VISIBLE){
                        startRecord()
                        startCountdownTimer()
                        widthAnimator.start()
                        mCynoLinUIState = CynoLinUIState.RECORDING
                        this.updateUIState()
                    }
                }
                // Returning true from ACTION_DOWN keeps the MOVE and UP events of this gesture
                // coming to this view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (mIsRecording) {
                    val x = event.rawX
                    val y = event.rawY
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    val location = IntArray(2)
                    // 获取目标View的绝对位置信息
                    binding.recordTouchBtn.getLocationOnScreen(location)
                    // This is the top edge of the button in screen coordinates, which is the same
                    // space as rawX and rawY. With a screen width of 1080, a finger above the edge
                    // at x 300 selects CANCEL, and at x 540 or 800 it selects TRANSLATION.
                    val targetY = location[1]
                    if (y < targetY) {
                        // 在目标View的上边沿上方
                        if (x < screenWidth / 2) {
                            // 在屏幕左半部分
                            mCynoLinUIState = CynoLinUIState.CANCEL
                            updateUIState()
                        } else {
                            // 在屏幕右半部分
                            mCynoLinUIState = CynoLinUIState.TRANSLATION
                            updateUIState()
                        }
                    } else {
                        // 在目标View的上边沿下方
                        mCynoLinUIState = CynoLinUIState.RECORDING
                        updateUIState()
                    }

                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // The timer and animator are stopped on every release, even when no recording is
                // active.
                stopCountdownTimer()
                widthAnimator.cancel()

                if (mIsRecording) {
                    val x = event.rawX
                    val y = event.rawY
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    val location = IntArray(2)
                    // 获取目标View的绝对位置信息
                    binding.recordTouchBtn.getLocationOnScreen(location)
                    val targetY = location[1]
                    // 目标点在目标View的上边沿上方
                    if (y < targetY) {
                        // 在屏幕左半部分
                        if (x < screenWidth / 2) {
                            // The overlay is already detached when CANCEL is rendered. The next
                            // ACTION_DOWN sets RECORDING again before the overlay is shown.
                            cancelRecord()
                            mCynoLinUIState = CynoLinUIState.CANCEL
                            updateUIState()
                        } else {
                            // 在屏幕右半部分
                            finishRecordToText()
                            // The overlay stays on screen, so the result panel becomes visible
                            // with the recognition text once it arrives.
                            mCynoLinUIState = CynoLinUIState.TRANSLATION_SUCCESS
                            updateUIState()
                        }
                    } else {
                        // 在目标View的上边沿下方
                        mCynoLinUIState = CynoLinUIState.RECORDING
                        // RECORDING is set, but updateUIState is not called here, because
                        // finishRecord removes the overlay anyway.
                        finishRecord()
                    }

                }
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * 设置录制监听器
     *
     * @param listener 录制结果监听器
     */
    fun setOnRecordListener(listener: RecordListener) {
        // A new listener replaces any earlier one. Only one receives callbacks.
        this.onRecordListener = listener
    }

    /**
     * The path is kept for onSendOriginClick. The recognition result comes back through
     * mCynoLinListener.onResult.
     */
    fun startRecognize(m4aFilePath: String) {
        // The path is stored before recognition starts, so the send-original button can use it
        // even if no result ever arrives.
        this.m4aFilePath = m4aFilePath
        qcHelper.recognizeFile(m4aFilePath)
    }

    /**
     * The button calls the members here from its touch handling and button clicks. The host
     * implements them to prepare for, receive and send each recording.
     */
    interface RecordListener {
        /**
         *  录音前准备阶段
         */
        fun onRecordPreparationStage(cb: () -> Unit)

        /**
         * 录音开始
         */
        fun onRecordStart()

        /**
         * 当录音被取消时执行的方法
         */
        fun onRecordCancel()

        /**
         * 当录音停止时执行的方法
         *
         * @param isTransformation 变换
         */
        fun onRecordStop(isTransformation: Boolean)

        /**
         * 发送录音
         *
         * @param serialId 序列id
         */
        fun sendRecord(serialId: String)

        /**
         * 发送录制结果
         *
         * @param transformationResults 变换结果
         */
        fun sendRecordConvertResult(transformationResults: String)

        /**
         * 发送录制原始内容
         *
         * @param m4aFileSerial 录制文件路径
         */
        fun sendRecordOrigin(m4aFileSerial: String)
    }
}
