// Stand-in for the Tencent Cloud one-sentence ASR SDK's audio source kinds (the cloud service is not available here).
package com.tencent.cloud.qcloudasrsdk.onesentence.common;

public enum QCloudSourceType {
    QCloudSourceTypeUrl,
    QCloudSourceTypeData
}
