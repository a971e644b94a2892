package util

import app.ui.gone
import app.ui.visible
import com.cytalix.uselib.bianjava.SpecialEffectsEntity
import org.libpag.PAGView
import java.util.LinkedList

/**
 * Plays the entry effects of users joining the multi-beam room one after another on a PAG view:
 * an effect arriving while another plays waits in the queue.
 */
object EntryEffectHelper {
    private val queue = LinkedList<SpecialEffectsEntity>()
    private var playing = false

    /** A new room starts with an empty queue. */
    @JvmStatic
    fun init() {
        queue.clear()
        playing = false
    }

    @JvmStatic
    fun play(view: PAGView?, entity: SpecialEffectsEntity) {
        if (view == null) return
        if (playing) {
            queue.add(entity)
            return
        }
        val url = entity.effectUrl
        if (url.isNullOrEmpty()) {
            playNext(view)
            return
        }
        playing = true
        view.visible()
        view.setRepeatCount(1)
        val listener = object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView) {}

            override fun onAnimationEnd(view: PAGView) {
                finish(view, this)
            }

            override fun onAnimationCancel(view: PAGView) {
                finish(view, this)
            }

            override fun onAnimationRepeat(view: PAGView) {}

            override fun onAnimationUpdate(view: PAGView) {}
        }
        view.addListener(listener)
        view.setPathAsync(url) { file ->
            if (file == null) finish(view, listener) else view.play()
        }
    }

    private fun finish(view: PAGView, listener: PAGView.PAGViewListener) {
        view.removeListener(listener)
        view.gone()
        playing = false
        playNext(view)
    }

    private fun playNext(view: PAGView) {
        val next = queue.poll() ?: return
        play(view, next)
    }
}
