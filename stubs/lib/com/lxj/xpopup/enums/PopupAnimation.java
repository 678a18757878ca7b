// Replacement for XPopup (com.lxj.xpopup), written for this project: only the members the app calls.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
