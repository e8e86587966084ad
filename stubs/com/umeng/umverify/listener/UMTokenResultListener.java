// Stand-in for the Umeng one-key login SDK's token listener (sign-in service, not served on Maven Central).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String tokenResult);

    void onTokenFailed(String result);
}
