/*
 * Holds every drawing setting a PwdText reads, from border colours and images to text size. Only
 * pswTextSize is a var, so it can change after construction.
 */
package app.pwd

import com.cytalix.uselib.view.psw.PwdText

data class PswAttrsBean(
    val view: PwdText, val pswLength: Int, val borderColor: Int, val borderShadowColor: Int,
    val pswColor: Int, val inputBorderColor: Int, val inputBorderImg: Int, val borderImg: Int,
    val delayTime: Int, val isBorderImg: Boolean, val isShowTextPsw: Boolean,
    val isShowBorderShadow: Boolean, val clearTextPsw: Boolean, val darkPsw: Boolean,
    val changeBorder: Boolean, var pswTextSize: Int, val borderRadius: Int
)

/** PwdText names this bean PswAttrs. */
typealias PswAttrs = PswAttrsBean
