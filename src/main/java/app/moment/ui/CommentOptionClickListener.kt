/*
 * On click, opens the comment sender's profile through MomentHelper, using the CommentAdapter2's
 * context.
 */
package app.moment.ui

import android.view.View

import app.ui2.MomentHelper

import com.cytalix.uselib.bianjava.CommentEntity

internal class CommentOptionClickListener(
    private val adapter: CommentAdapter2,
    private val comment: CommentEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val moment = MomentHelper.currentMoment
        MomentHelper.openSenderProfile(adapter.context, comment)
    }
}
