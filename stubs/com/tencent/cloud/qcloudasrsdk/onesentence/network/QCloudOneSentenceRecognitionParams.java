// Stand-in for the Tencent Cloud one-sentence ASR SDK's request parameters.
package com.tencent.cloud.qcloudasrsdk.onesentence.network;

import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;

public class QCloudOneSentenceRecognitionParams {
    private String voiceFormat;
    private QCloudSourceType sourceType;
    private String engSerViceType;
    private byte[] data;
    private int reinforceHotword;

    public String getVoiceFormat() { return voiceFormat; }
    public void setVoiceFormat(String voiceFormat) { this.voiceFormat = voiceFormat; }
    public QCloudSourceType getSourceType() { return sourceType; }
    public void setSourceType(QCloudSourceType sourceType) { this.sourceType = sourceType; }
    public String getEngSerViceType() { return engSerViceType; }
    public void setEngSerViceType(String engSerViceType) { this.engSerViceType = engSerViceType; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public void setReinforceHotword(int reinforceHotword) { this.reinforceHotword = reinforceHotword; }
}
