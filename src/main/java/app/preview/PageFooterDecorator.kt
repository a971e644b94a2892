/*
 * addDecoration leaves the given ViewGroup untouched and adds no views.
 */
package app.preview

import android.view.ViewGroup

/**
 * 页脚修饰符（空实现）
 */
internal class PageFooterDecorator {

    fun addDecoration(parent: ViewGroup) {
    }
}
