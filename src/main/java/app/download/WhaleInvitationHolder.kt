package app.download

/**
 * The form callers use, WhaleInvitation.returnWhaleInvitationKey: it reads and writes the one
 * top-level returnWhaleInvitationKey of WhaleInvitation.kt.
 */
object WhaleInvitation {
    var returnWhaleInvitationKey: String
        get() = app.download.returnWhaleInvitationKey
        set(value) {
            app.download.returnWhaleInvitationKey = value
        }

    /** Where the current whale invitation came from. */
    @JvmField
    var mSourceType: String = ""
}
