package app.listener

/** Taps on a row of the gift dialog's anchor lists: the row itself, or the anchor's details. */
typealias CallRecordClickListener = listener.ItemOpListener
