package com.quadaria.lime_lib.dialog

import app.webbridge.BaseAnchorListener
import app.webbridge.MultiAnchorListener
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

/** The gift panel's names for the room listener's calls. */
fun BaseAnchorListener.rechargeClick() = onRechargeClick()

/** Opens the anchor's details. */
fun MultiAnchorListener.accountClick(anchor: LiMeMultiAnchor) = onAnchorSelected(anchor)

/** Opens the private-call offer for the anchor; height is the panel's height. */
fun MultiAnchorListener.gotoPrivateClick(height: Int, anchor: LiMeMultiAnchor) = onGoPrivateClick(height, anchor)
