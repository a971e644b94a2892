/*
 * Runs the fragment's scrollRunnable, read at run time, so it can be posted as a Runnable of its
 * own.
 */
package app.call

import com.cytalix.agoralib.frag.DLopFragment

class FragmentRunnable2(private val fragment: DLopFragment) : Runnable {
        override fun run() {
            fragment.scrollRunnable.run()
        }
}
