package floatwin

import com.petterp.floatingx.FloatingX

/** The app's float window (FloatingX's default floating view), shown over other screens. */
object FloatWindow {
    @JvmStatic
    fun get(): FloatWindow = this

    /** Whether the float window is installed and showing. */
    fun isShowing(): Boolean = FloatingX.controlOrNull()?.isShow() == true

    fun hide() {
        FloatingX.controlOrNull()?.hide()
    }

    fun show() {
        FloatingX.controlOrNull()?.show()
    }
}
