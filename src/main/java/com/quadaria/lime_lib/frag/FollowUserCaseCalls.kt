package com.quadaria.lime_lib.frag

import androidx.lifecycle.LifecycleOwner
import app.usecase.block.FollowUserCase
import com.cytalix.uselib.bianjava.FollowChange
import kotlinx.coroutines.flow.MutableSharedFlow

// FollowUserCase in the forms the live-room screens of this package call it.

/** Follows or unfollows (followChange) as FollowUserCase.followAction does, its flags by these names. */
fun FollowUserCase.followAction(followChange: FollowChange, apiOnly: Boolean, isMixFriend: Boolean) =
    followAction(followChange, apiOnly, isMixFriend)

/** Collects the follow changes of FollowUserCase's flow while owner is started. */
@Suppress("UNUSED_PARAMETER")
fun MutableSharedFlow<FollowChange>.collectFollowChange(owner: LifecycleOwner, block: suspend (FollowChange) -> Unit) =
    FollowUserCase.collectFollowChange(owner, block)
