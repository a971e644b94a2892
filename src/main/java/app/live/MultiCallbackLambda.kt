/*
 * Callback whose behaviour depends on kind: it posts fan lists, reports or deletes the current
 * moment, calls a plain function, posts video show lists, or selects a gift. The receiver is held
 * as Any and cast to the type each branch expects, so a kind paired with the wrong target throws
 * ClassCastException on invoke. The arg is cast per branch too: nullable lists for kinds 0 and 3,
 * a Number for kind 1, and a gift config for the fallback.
 */
package app.live

import com.cytalix.uselib.bianjava.PP_VideoShowData
import app.base.model.RequestResult
import app.base.model.ResultFactory
import app.ui2.MomentHelper
import app.viewmodel3.PersonDetailViewModel
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.cytalix.uilib.R
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan

/**
 * Multi-purpose anonymous-class replacement.
 * kind 0: LiMeVideoViewModel -> topFansLiveData <- success(list)
 * kind 1: XQFragment -> report (status 10) or delete the current moment
 * kind 2: Function0 -> invoke()
 * kind 3: PersonDetailViewModel -> videoShowListLiveData <- success(list)
 * else: UnityRoomGiftNewDialog -> set nRocketCountUp, then selectGift with the dialog's gift tag
 *
 * Captures differ per kind, so the captured object is stored in [target].
 */
class MultiCallbackLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<LiMeVideoPkTopFan>?
                (target as LiMeVideoViewModel).topFansLiveData.setValue(ResultFactory.success(list) as RequestResult<List<LiMeVideoPkTopFan>>)
            }
            1 -> {
                // The arg must be a non-null Number, and a null arg throws here before the moment
                // is checked.
                val status = (arg as Number).toInt()
                val momentOuter = MomentHelper.currentMoment
                // With no current moment the callback does nothing.
                if (momentOuter != null) {
                    val fragment = target as XQFragment
                    // Status 10 takes the report strings and calls followAnchorWithCallbacks, and
                    // any other value, for example 3, deletes the moment.
                    if (status == 10) {
                        val ctx = fragment.context
                        // A fragment without a context skips the request silently.
                        if (ctx != null) {
                            val success = ctx.getString(R.string.uilib_report_success)
                            val failed = ctx.getString(R.string.uilib_report_failed)
                            (fragment.mViewModel as PersonDetailViewModel).followAnchorWithCallbacks(
                                success,
                                momentOuter.momentId,
                                failed,
                                momentOuter.isPaidMoment,
                            )
                        }
                    } else {
                        // The delete path needs a context for its strings in the same way.
                        val ctx = fragment.context
                        if (ctx != null) {
                            val success = ctx.getString(R.string.uilib_delete_success)
                            val failed = ctx.getString(R.string.uilib_delete_failed)
                            (fragment.mViewModel as PersonDetailViewModel).delMoment(
                                momentOuter.momentId,
                                success,
                                failed,
                            )
                        }
                    }
                }
            }
            2 -> {
                val customConfirmClick = arg as Int?
                (target as Function0<*>).invoke()
            }
            3 -> {
                val list = arg as List<*>?
                (target as PersonDetailViewModel).videoShowListLiveData.setValue(ResultFactory.success(list) as RequestResult<List<PP_VideoShowData>>)
            }
            else -> {
                // The fallback needs a non-null gift config, and null throws here.
                val selectResults = arg as PP_GiftConfigData
                val dialog = target as UnityRoomGiftNewDialog
                // The flag is set before selectGift runs, so it is already true during that call.
                dialog.nRocketCountUp = true
                // The gift is applied under the dialog's current gift tag.
                dialog.selectGift(dialog.mGiftTag, selectResults)
            }
        }
    }
}
