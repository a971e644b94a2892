/*
 * Starts the given PAGView playing as soon as its file finishes loading.
 */
package app.danmu.listener

import org.libpag.PAGFile
import org.libpag.PAGView

class PagLoadPlayListener(val trigger: PAGView) : PAGFile.LoadListener {

    override fun onLoad(pagFile: PAGFile?) {
        trigger.play()
    }
}
