package app.viewmodel

import o1.g_2

class ViewerRunnable(val target: Any, val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as ImageViewerDialog
                // false jumps straight to currentIndex without smooth scrolling.
                dialog.binding.viewer.setCurrentItem(dialog.currentIndex, false)
            }
            else ->{
                val pending = target as g_2
                // The counter and the l flag are read and changed only under this lock; once l is
                // set, nothing is counted.
                synchronized(pending.a) {
                    if (!pending.l) {
                        // Counts down the outstanding work; below zero is an error, zero finishes it.
                        val remaining = --pending.k
                        if (remaining <= 0L) {
                            if (remaining < 0L) pending.b(IllegalStateException()) else pending.a()
                        }
                    }
                }
            }
        }

    }
}
