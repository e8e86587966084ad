/*
 * Wraps a one-sentence cloud recognizer and forwards its text results to a RecognitionListener.
 * initialize builds the recognizer from an activity held by a soft reference, sets its default
 * parameters and registers the internal callback. recognizeFile reads a whole local file into
 * memory and submits it as m4a data. initialize must succeed before any other recognizer call,
 * because the lateinit property is otherwise unset and access throws.
 */
package pw.cynolin.util

import android.app.Activity
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener
import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType
import speech.RecognitionListener
import java.io.File
import java.lang.ref.SoftReference

class SpeechRecognizer {
    private lateinit var recognizer: QCloudOneSentenceRecognizer
    private var listener: RecognitionListener? = null
    private val appId = "YOUR_APP_ID"
    private val secretId = "YOUR_SECRET_ID"
    private val secretKey = "YOUR_SECRET_KEY"

    private val recognizerListener = object : QCloudOneSentenceRecognizerListener {
        override fun didStartRecord() {
        }

        override fun didStopRecord() {
        }

        override fun recognizeResult(
            recognizer: QCloudOneSentenceRecognizer,
            result: String?,
            error: Exception?
        ) {
            // Only non-null text reaches the listener, and nothing is delivered if setListener has
            // not been called yet.
            if (result != null) {
                listener?.onResult(result)
            }
        }

    }

    fun initialize(sr: SoftReference<Activity>) {
        // If the activity has already been collected, nothing is built and the recognizer stays
        // uninitialized.
        sr.get()?.let {
            this.recognizer = QCloudOneSentenceRecognizer(it, appId, secretId, secretKey)
            recognizer.setDefaultParams(0, 0, 0, 1, null, null)
            recognizer.defaultParams.setReinforceHotword(1)
            recognizer.setCallback(recognizerListener)
        }
    }

    fun setListener(listener: RecognitionListener) {
        this.listener = listener
    }

    fun clearRecognizer() {
        recognizer.clear()
    }

    /**
     * 识别本地音频文件
     */
    fun recognizeFile(filePath: String) {
        val audioFile = File(filePath)
        // A missing file returns silently, so the listener receives no result.
        if (!audioFile.exists()) {
            return
        }
        val audioData = audioFile.readBytes()
        val params = recognizer.defaultParams
        params.voiceFormat = "m4a"
        params.sourceType = QCloudSourceType.QCloudSourceTypeData
        params.engSerViceType = "16k_zh"
        params.data = audioData
        recognizer.recognize(params)
    }

    /**
     * 停止录音识别
     */
    fun stopRecognition() {
        recognizer.stopRecognizeWithRecorder()
    }

}
