package pag

import org.libpag.PAGFile
import org.libpag.PAGView

/** The loading animation's load listener: nothing to do once the file is in. */
class ToStringBuilderStarter : PAGView.PAGFileLoadListener {
    override fun onLoad(file: PAGFile?) {}
}
