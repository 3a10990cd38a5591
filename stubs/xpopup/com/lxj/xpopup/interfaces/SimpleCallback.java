// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces): life-cycle callbacks of a popup, all empty by default.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onCreated(BasePopupView popupView) {}

    public void beforeShow(BasePopupView popupView) {}

    public void onShow(BasePopupView popupView) {}

    public void beforeDismiss(BasePopupView popupView) {}

    public void onDismiss(BasePopupView popupView) {}

    /** true: the back key is consumed and the popup stays. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
