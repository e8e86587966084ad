// Stand-in for the Umeng one-key login SDK's auth-page click listener (sign-in service, not served on Maven Central).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIClickListener {
    void onClick(String code, Context context, String message);
}
