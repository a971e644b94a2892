// Stand-in for libpag's PAGView (org.libpag), a renderer whose native library can't load on the
// JVM here: a plain view that takes the calls the app makes and draws nothing.
package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class PAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface PAGFileLoadListener {
        fun onLoad(file: PAGFile?)
    }

    private var playing = false

    fun setScaleMode(mode: Int) {}

    fun setRepeatCount(count: Int) {}

    fun setPathAsync(path: String, listener: PAGFileLoadListener?) {
        listener?.onLoad(null)
    }

    fun play() {
        playing = true
    }

    fun stop() {
        playing = false
    }

    fun isPlaying(): Boolean = playing
}

// Stand-in for libpag's PAGFile: the app only passes it through.
open class PAGFile
