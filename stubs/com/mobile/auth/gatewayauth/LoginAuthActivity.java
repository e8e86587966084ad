// Stand-in for the one-tap number sign-in SDK's authorisation page (the carrier service is not available here).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

/**
 * Has no body, so it shows an empty screen, unlike the SDK's page, which shows the sign-in screen.
 */
public class LoginAuthActivity extends Activity {
}
