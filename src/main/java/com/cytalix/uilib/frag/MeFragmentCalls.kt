package com.cytalix.uilib.frag

import app.actions.UserSession

/**
 * The avatar address the server took (FollowLiveDataVM.messageLive after an avatar upload): the
 * cached user takes it (with no cached user it is not kept) and the own page shows it.
 */
internal fun String.reportMessage(fragment: MeFragment) {
    UserSession.getPersonData()?.avatar = this
    fragment.refreshAvatar(true)
}
