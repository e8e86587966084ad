// Stand-in for the unavailable chat UI kit, written for this project: the contact module's service (application context).
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;
import com.tencent.qcloud.tuicore.TUILogin;

public class TUIContactService {
    /** The context the kit was logged in with, else the running application. */
    public static Context getAppContext() {
        Context c = TUILogin.getAppContext();
        return c != null ? c : android.app.ActivityThread.currentApplication();
    }
}
