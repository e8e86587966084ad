// Stand-in for the XPopup extension's date picker listener (com.lxj.xpopupext; JitPack only, not served).
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
