// Stand-in for the Tencent Cloud one-sentence ASR SDK's listener.
package com.tencent.cloud.qcloudasrsdk.onesentence;

public interface QCloudOneSentenceRecognizerListener {
    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception error);

    void didStartRecord();

    void didStopRecord();
}
