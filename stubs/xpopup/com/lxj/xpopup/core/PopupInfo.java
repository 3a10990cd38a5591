// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options a XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public PopupPosition popupPosition = null;
    public PopupAnimation popupAnimation = null;
    public boolean isViewMode = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean dismissOnTouchOutside = true;
    public boolean isDarkTheme = false;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public SimpleCallback xPopupCallback = null;
}
