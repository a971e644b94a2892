package com.cytalix.agoralib

/**
 * One chat line of the one-to-one call: who wrote it and what, and its translation with the
 * state of that translation (0 none, 1 translated, 2 failed, 3 in progress).
 */
class MsgData {
    /** The sender's shown name. */
    var nickName: String? = null

    /** The text as sent. */
    var content: String? = null

    /** The translated text shown under the original while state is 1. */
    var translated: String? = null

    /** Translation state: 0 none, 1 translated, 2 failed, 3 in progress. */
    var state = 0

    /** The sender's uid; 0 is the local user. */
    var uid = 0

    /** Kind of the line; 2 is a chat message whose click asks for a translation. */
    var msgType = 0
}
