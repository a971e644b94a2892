// Stand-in for the Facebook SDK's login tooltip (com.facebook.login.widget.ToolTipPopup): the stand-in login button never shows one, so dismissing it has nothing to close.
package com.facebook.login.widget

class ToolTipPopup {
    fun dismiss() {}
}
