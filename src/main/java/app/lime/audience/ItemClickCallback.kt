package app.lime.audience

import com.cytalix.uselib.bianjava.GiftHostSelectorEntity

/** A tap on a row of the gift dialog's host selector, with the row's entry. */
typealias ItemClickCallback = (GiftHostSelectorEntity) -> Unit
