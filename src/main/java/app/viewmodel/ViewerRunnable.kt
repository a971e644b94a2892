package app.viewmodel

import app.viewmodel.CountdownCompletion

class ViewerRunnable(val target: Any, val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as ImageViewerDialog
                // false jumps straight to currentIndex without smooth scrolling.
                dialog.binding.viewer.setCurrentItem(dialog.currentIndex, false)
            }
            else ->{
                val pending = target as CountdownCompletion
                // The counter and the finished flag are read and changed only under this lock; once it is
                // set, nothing is counted.
                synchronized(pending.lock) {
                    if (!pending.finished) {
                        // Counts down the outstanding work; below zero is an error, zero finishes it.
                        val remaining = --pending.remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) pending.fail(IllegalStateException()) else pending.complete()
                        }
                    }
                }
            }
        }

    }
}
