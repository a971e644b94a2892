package app.lime.audience

import com.cytalix.uselib.bianjava.multi.Recored

/** Told which game record row was tapped. */
typealias RecordClickHandler = (Recored) -> Unit
