// Stand-in for XPopup's input-confirm callback: receives the text typed in the popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
