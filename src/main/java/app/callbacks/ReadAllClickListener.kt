package app.callbacks

import android.view.View
import app.avim.sync.ReadAllCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The conversations' "read all" button: every message of the user is marked read, off the main thread. */
class ReadAllClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        CoroutineScope(Dispatchers.IO).launch { ReadAllCoroutine.run() }
    }
}
