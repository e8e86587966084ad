// Stand-in for the Tencent Cloud one-sentence ASR recognizer: the cloud service cannot be reached here, so every
// recognition answers with an error and no text.
package com.tencent.cloud.qcloudasrsdk.onesentence;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;
import java.io.IOException;

public class QCloudOneSentenceRecognizer {
    private final QCloudOneSentenceRecognitionParams defaultParams = new QCloudOneSentenceRecognitionParams();
    private QCloudOneSentenceRecognizerListener callback;

    /**
     * The activity and the three credentials are ignored here and nothing is signed or sent,
     * whereas the SDK uses the credentials to sign its requests to the cloud service.
     */
    public QCloudOneSentenceRecognizer(Activity activity, String appId, String secretId, String secretKey) {
    }

    /**
     * All six arguments are ignored here, whereas the SDK keeps them as the defaults for later
     * recognitions.
     */
    public void setDefaultParams(int filterDirty, int filterModal, int filterPunc, int convertNumMode, String hotwordId, String customizationId) {
    }

    public QCloudOneSentenceRecognitionParams getDefaultParams() {
        return defaultParams;
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(QCloudOneSentenceRecognitionParams params) {
        QCloudOneSentenceRecognizerListener listener = callback;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.recognizeResult(this, null, new IOException("speech recognition service unavailable")));
    }

    /**
     * Does nothing here, since no recorder is ever started, whereas the SDK stops a running
     * recording.
     */
    public void stopRecognizeWithRecorder() {
    }

    public void clear() {
        callback = null;
    }
}
