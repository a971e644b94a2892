/*
 * Holds a mutable key string, exposed to Java as a static field.
 */
package app.download

@JvmField
var returnWhaleInvitationKey = "return_whale_invitation"
