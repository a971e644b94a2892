/*
 * Binds each LiveBannerInfo entry into one of two row layouts, chosen per entry: a rank-activity
 * card or a plain image. g picks view type 1 for rank-activity entries, e maps that type to a
 * layout, and d binds the matching holder class, so these three must agree on the value 1. For
 * rank cards, c fills the anchor and user sections, points, ranks and a countdown, and timed
 * runnables are posted on the holder's main-thread Handler. Every callback on that Handler is
 * dropped on detach and before each rebind, so no runnable outlives the item it was posted for.
 */
package app.lime.audience

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.language.LanguageUtils
import app.ui.loadImageWithOptions
import app.ui.setGone
import app.ui.setVisible
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.ItemLiveBannerActivityRankBinding
import com.quadaria.lime_lib.databinding.ItemLiveBannerNormalBinding
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.a_2
import kf.d_2
import java.text.NumberFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class LiveBannerController :
    a_2<LiveBannerInfo>() {

    override fun e(viewType: Int): Int {
        return if (viewType == 1) {
            R.layout.item_live_banner_activity_rank
        } else {
            R.layout.item_live_banner_normal
        }
    }

    /**
     * Any viewType other than 1 gets NormalBannerViewHolder, matching the fallback layout in e.
     */
    override fun d(
        viewType: Int,
        itemView: View,
        parent: ViewGroup
    ): d_2<LiveBannerInfo> {
        val vh = if (viewType == 1) {
            val binding = ItemLiveBannerActivityRankBinding.bind(itemView)
            RankBannerViewHolder(binding)
        } else {
            val binding = ItemLiveBannerNormalBinding.bind(itemView)
            NormalBannerViewHolder(binding)
        }

        return vh
    }

    override fun g(position: Int): Int {
        // Assumes the entry at position in a_5 is a LiveBannerInfo; the cast throws otherwise.
        val data = a_5[position] as LiveBannerInfo

        return if (data.isRankActivity) 1 else 0
    }

    override fun onViewAttachedToWindow(holder: d_2<LiveBannerInfo>) {
        super.onViewAttachedToWindow(holder)

        when (holder) {
            is RankBannerViewHolder -> {
                // Both runnables start each time a rank card is attached, one after four seconds
                // and the other after two. onViewDetachedFromWindow clears them.
                val flipRunnable = FlipCardRunnable(holder)
                val flipRunnable2 = ViewFlipperTickRunnable(holder)

                holder.handler.postDelayed(flipRunnable, 4 * 1000L)
                holder.handler.postDelayed(flipRunnable2, 2 * 1000L)
            }

            else -> {
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: d_2<LiveBannerInfo>) {
        super.onViewDetachedFromWindow(holder)

        when (holder) {
            is RankBannerViewHolder -> {
                // Passing null removes every pending callback and message on this holder's
                // Handler, including the countdown posted by c.
                holder.handler.removeCallbacksAndMessages(null)
            }

            else -> {
            }
        }
    }

    override fun c(
        holder: d_2<LiveBannerInfo>,
        data: LiveBannerInfo?,
        position: Int,
        pageSize: Int
    ) {
        when (holder) {
            is RankBannerViewHolder -> {
                // Holders are reused, so callbacks posted for the previous item are cleared first,
                // even when the new data is then rejected.
                holder.handler.removeCallbacksAndMessages(null)

                // A null or non-rank entry leaves the holder untouched apart from the cleared
                // callbacks.
                if (data?.isRankActivity != true) return

                holder.info = data
                val countdown = RankBannerViewHolder.formatCountdown(data.eventEndTimestamp.toLong())
                // Only the early-return string of formatCountdown matches here. A remaining time
                // under one second formats as 0h:0m:0s and does not count as ended.
                holder.countdownEnded = countdown == "00h:00m:00s"

                with(holder.binding) {
                    tvAnchorCountdown.text = countdown
                    tvUserCountdown.text = countdown

                    tvAnchorNickname.text = LiMeDelegate.currLiMeData?.hostName
                    tvAnchorRank.text =
                        RankBannerViewHolder.rankText(context = tvAnchorRank.context, rank = data.hostRank)
                    ivAnchorPoint.loadImageWithOptions(
                        data.pointIconUrl,
                        width = 11, height = 11,
                        isCircle = false, scaleType = 1
                    )

                    tvAnchorPoint.text = holder.numberFormat.format(data.hostPoint)
                    tvAnchorDiffPoint.text = holder.numberFormat.format(data.hostDiffPoint)

                    // Ranking first or an ended countdown sets this false and shows child 1; any
                    // other rank with time left shows child 0. For example, hostRank 3 before the
                    // end shows child 0.
                    holder.anchorPointFlipped = data.hostRank != 1 && !holder.countdownEnded
                    // reset() clears the state left by the previous item before displayedChild is
                    // set.
                    vsAnchorPoint.reset()
                    vsAnchorPoint.animateFirstView = false
                    vsAnchorPoint.displayedChild = if (holder.anchorPointFlipped) 0 else 1

                    val isCouldLoadAnchorCountdown: Boolean
                    val hasAnchorText: Boolean

                    // Comparing with true treats null like false, so an unknown flag hides the
                    // anchor countdown, rank and points.
                    if (data.canAnchorJoinActivity == true) {
                        layoutAnchorCountdown.setVisible()
                        isCouldLoadAnchorCountdown = !holder.countdownEnded
                        hasAnchorText = false

                        tvAnchorRank.setVisible()
                        tvAnchorNickname.setVisible()

                        layoutAnchorPoint.setVisible()

                        // With zero host points, tvSupperHer replaces the point switcher.
                        if (data.hostPoint == 0) {
                            tvSupperHer.setVisible()
                            vsAnchorPoint.setGone()
                        } else {
                            tvSupperHer.setGone()
                            vsAnchorPoint.setVisible()
                        }
                    } else {
                        layoutAnchorCountdown.setGone()
                        isCouldLoadAnchorCountdown = false
                        hasAnchorText = true

                        tvAnchorRank.setGone()
                        tvAnchorNickname.setGone()

                        layoutAnchorPoint.setGone()
                    }
                    // A side that cannot join shows the banner variant with text; a joined side
                    // shows the plain variant.
                    val anchorBannerUrl = if (hasAnchorText) {
                        data.imgAddrWithTextWithLanguage
                    } else {
                        data.imgAddrWithLanguage
                    }
                    ivAnchorBanner.loadImageWithOptions(
                        anchorBannerUrl,
                        width = 85, height = 103,
                        isCircle = false, scaleType = 1
                    )

                    tvUserNickname.text = tvUserNickname.context.getString(R.string.banner_me)
                    tvUserRank.text =
                        RankBannerViewHolder.rankText(context = tvUserRank.context, rank = data.myRank)
                    ivUserPoint.loadImageWithOptions(
                        data.pointIconUrl,
                        width = 11, height = 11,
                        isCircle = false, scaleType = 1
                    )
                    tvUserPoint.text = holder.numberFormat.format(data.myPoint)
                    tvUserDiffPoint.text = holder.numberFormat.format(data.myDiffPoint)

                    holder.userPointFlipped = data.myRank != 1 && !holder.countdownEnded
                    vsUserPoint.reset()
                    vsUserPoint.animateFirstView = false
                    vsUserPoint.displayedChild = if (holder.userPointFlipped) 0 else 1

                    val hasUserText: Boolean
                    // Seeded from the anchor result, then ORed below. The countdown is posted only
                    // when time is left and at least one side can join: for example, anchor false
                    // and user true with time left gives true.
                    var isCouldLoadUserCountdown: Boolean = isCouldLoadAnchorCountdown

                    if (data.canUserJoinActivity == true) {
                        layoutUserCountdown.setVisible()
                        isCouldLoadUserCountdown = isCouldLoadUserCountdown || !holder.countdownEnded

                        //到是否有文案还需要判断用户有没有积分
                        if (data.myPoint == 0) {
                            // A joined user with zero points gets the text banner and no nickname,
                            // rank or points.
                            hasUserText = true

                            tvUserNickname.setGone()
                            tvUserRank.setGone()

                            layoutUserPoint.setGone()
                        } else {
                            hasUserText = false

                            tvUserNickname.setVisible()
                            tvUserRank.setVisible()

                            layoutUserPoint.setVisible()
                        }
                    } else {
                        layoutUserCountdown.setGone()
                        hasUserText = true

                        tvUserNickname.setGone()
                        tvUserRank.setGone()

                        layoutUserPoint.setGone()
                    }

                    val userBannerUrl = if (hasUserText) {
                        data.imgAddrWithTextWithLanguage
                    } else {
                        data.imgAddrWithLanguage
                    }
                    ivUserBanner.loadImageWithOptions(
                        userBannerUrl,
                        width = 85, height = 103,
                        isCircle = false, scaleType = 1
                    )

                    // Each bind starts with the anchor section shown and the user section hidden.
                    layoutAnchorInfo.setVisible()
                    layoutUserInfo.setGone()

                    if (isCouldLoadUserCountdown) {
                        // The first tick comes after one second and receives the raw
                        // eventEndTimestamp, not the formatted string.
                        holder.handler.postDelayed(
                            CountdownRunnable(holder, data.eventEndTimestamp),
                            1 * 1000L
                        )
                    }
                }
            }

            is NormalBannerViewHolder -> {
                // A null entry passes this check and loads a null image address.
                if (data?.isRankActivity == true) return

                with(holder.binding) {
                    ivBanner.loadImageWithOptions(
                        data?.imgAddrWithLanguage,
                        width = 85, height = 103,
                        isCircle = false, scaleType = 1
                    )
                }
            }
        }
    }

    class NormalBannerViewHolder(val binding: ItemLiveBannerNormalBinding) :
        d_2<LiveBannerInfo>(binding.root) {}

    class RankBannerViewHolder(val binding: ItemLiveBannerActivityRankBinding) :
        d_2<LiveBannerInfo>(binding.root) {
        var info: LiveBannerInfo? = null
        /**
         * A main-looper Handler makes posted runnables run on the UI thread, where the views they
         * touch live.
         */
        val handler = Handler(Looper.getMainLooper())
        /**
         * Built on first use with the default locale and grouping on; for example, 1234567 formats
         * as 1,234,567 in an English locale.
         */
        val numberFormat: NumberFormat by lazy {
            val instance = NumberFormat.getInstance()
            instance.isGroupingUsed = true

            instance
        }

        /**
         * Set by c on each bind; true only when the event end has already passed.
         */
        var countdownEnded: Boolean = false

        /**
         * Both flags start true and are overwritten by c. True means the point switcher shows
         * child 0.
         */
        var anchorPointFlipped: Boolean = true
        var userPointFlipped: Boolean = true


        companion object {
            /**
             * Despite its name, the parameter is a count of seconds from the fixed UTC base set
             * below. The result is the time left before that moment, without zero padding.
             */
            fun formatCountdown(isoDateString: Long): String {
                val calendar = GregorianCalendar(TimeZone.getTimeZone("UTC"))
                // timestamps count seconds from 2017-01-01T00:00:00.000Z
                calendar.set(2017, 0, 1, 0, 0, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val eventEndTime = calendar.timeInMillis + isoDateString * 1000 //秒 → 毫秒

                val nowTime = System.currentTimeMillis()

                // Returns the same string for every language when the end is at or before now.
                if (eventEndTime <= nowTime) return "00h:00m:00s"
                val diff = eventEndTime - nowTime
                // Worked example: a diff of 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second,
                // giving 1d:1h:1m, or m1:h1:d1 for Arabic. Seconds are dropped once a day remains.
                val days = diff / (24 * 60 * 60 * 1000)
                val hours = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
                val minutes = diff % (60 * 60 * 1000) / (60 * 1000)
                val seconds = diff % (60 * 1000) / 1000
                // The Arabic form lists the units in reverse order, with the unit letter before
                // each number.
                return if (LanguageUtils.isArabic()) {
                    if (days > 0) {
                        "m$minutes:h$hours:d$days"
                    } else {
                        "s$seconds:m$minutes:h$hours"
                    }
                } else {
                    if (days > 0) {
                        "${days}d:${hours}h:${minutes}m"
                    } else {
                        "${hours}h:${minutes}m:${seconds}s"
                    }
                }
            }

            fun rankText(context: Context, rank: Int): String {
                // Zero and any rank above 100 use the top-100-more string. Ranks 1 to 100, and
                // negative values, are formatted into the other string.
                val rankText = if (rank > 100 || rank == 0) {
                    context.getString(R.string.rank_top_100_more)
                } else {
                    context.getString(R.string.rank_top_100_lest, rank)
                }

                return rankText
            }
        }
    }
}
