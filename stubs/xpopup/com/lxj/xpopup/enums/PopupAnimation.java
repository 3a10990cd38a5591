// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums): how a popup comes in (kept as an option; the stand-in shows popups at once).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromRight
}
