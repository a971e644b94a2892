package app.lime

import com.cytalix.uselib.bianjava.multi.LiMeMultiData

/** Marks a multi-beam room as destroyed (isDestroy), as the room events call it. */
fun LiMeMultiData.setDestroy(destroyed: Boolean) {
    isDestroy = destroyed
}
