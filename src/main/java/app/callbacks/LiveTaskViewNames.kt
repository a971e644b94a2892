package app.callbacks

import android.view.View
import com.quadaria.lime_lib.v.LiveTaskView

/** The cover view setProgressMax was given, shown over the room while the task panel is open. */
val LiveTaskView.cancelView: View?
    get() = coverView

/** The task panel's modify callback. */
val LiveTaskView.operateFun: () -> Any
    get() = onModifyClick
