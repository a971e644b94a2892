/*
 * On each global layout, invokes KeyboardUtils' static method a reflectively to get a height, and
 * calls the listener only when that height differs from the stored one. Slot 0 of the caller's
 * array holds that stored height, shared with its creator.
 */
package app.ui

import android.view.ViewTreeObserver
import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils
import java.lang.ref.WeakReference
import java.lang.reflect.Method

class KeyboardHeightListener(
    listener: KeyboardUtils.OnSoftInputChangedListener,
    private val window: Window,
    private val decorViewInvisibleHeightPre: IntArray
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Once collected, changes still update slot 0 but notify nobody.
     */
    private var listenerRef: WeakReference<KeyboardUtils.OnSoftInputChangedListener>? = WeakReference(listener)

    // 反射获取 KeyboardUtils.a(Window window) 方法
    private val heightMethod: Method = KeyboardUtils::class.java.getDeclaredMethod(
        "a", Window::class.java
    ).apply {
        isAccessible = true
    }

    override fun onGlobalLayout() {
        // 获取 decorView 的不可见高度
        val height = heightMethod.invoke(null, window) as Int

        if (decorViewInvisibleHeightPre[0] != height) {
            // 通过弱引用获取监听器实例
            listenerRef?.get()?.onSoftInputChanged(height)
            decorViewInvisibleHeightPre[0] = height
        }
    }
}
