// Stand-in for XPopup's popup animation kinds (the ones the app names).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * Holds one kind only, while XPopup's enum lists many more animation kinds.
     */
    TranslateAlphaFromBottom
}
