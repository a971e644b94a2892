package app.callbacks

import app.dialog2.TextTranslatePopup
import app.lime.audience.ChatMessageAdapter
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData

/** Positions of the messages whose translation was asked for. */
val ChatMessageAdapter.translatedPositions: ArrayList<Int>
    get() = selectedPositions

/** The message the translate popup acts on. */
var TextTranslatePopup.info: LiMeMultiTextData?
    get() = selectedData
    set(value) {
        selectedData = value
    }

/** Whether the popup's translate action was taken for its current message. */
var TextTranslatePopup.translated: Boolean
    get() = clicked
    set(value) {
        clicked = value
    }
