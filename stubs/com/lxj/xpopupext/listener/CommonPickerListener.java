// Stand-in for the XPopup extension's list picker listener (com.lxj.xpopupext; JitPack only, not served).
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);

    void onCancel();
}
