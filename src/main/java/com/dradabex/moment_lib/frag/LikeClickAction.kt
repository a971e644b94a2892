/*
 * Runs a like tap on the moment detail screen: a liked moment only replays the like animation, and
 * an unliked one is set as the current moment and sent to the view model to be liked.
 */
package com.dradabex.moment_lib.frag

import app.moment2.MomentVM
import app.ui2.MomentHelper
import com.cytalix.uselib.bianjava.MomentEntity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LikeClickAction(val momentRef: Ref.ObjectRef<MomentEntity?>, val frag: MomentDetailsFrag) :
    Lambda<Unit>(0), Function0<Unit> {

    public override fun invoke() {
        // The ref is read at tap time, so a moment loaded after construction is used; a null
        // moment makes the tap do nothing.
        val moment = momentRef.element
        moment ?: return
        val wasLiked = moment.isLiked
        if (wasLiked) {
            frag.likeView.play(frag.binding.lvLike)
        } else {
            MomentHelper.currentMoment = moment
            (frag.mViewModel as MomentVM).toggleLike(moment.momentId, !moment.isLiked)
        }
    }

}
