// Stand-in for the one-tap number sign-in SDK's agreement web page.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/**
 * Has no body, so it loads no agreement page, unlike the SDK's activity.
 */
public class AuthWebVeiwActivity extends Activity {
}
