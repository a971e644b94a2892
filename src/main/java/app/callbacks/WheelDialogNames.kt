package app.callbacks

import com.quadaria.lime_lib.dialog.WheelDialog

/** The check run before a spin starts; a spin starts only when it answers true. */
val WheelDialog.canSpin: () -> Boolean
    get() = startBlock

/** Whether the wheel is spinning: set when a spin starts, cleared when its result is shown. */
var WheelDialog.hasSpun: Boolean
    get() = isSpinning
    set(value) {
        isSpinning = value
    }
