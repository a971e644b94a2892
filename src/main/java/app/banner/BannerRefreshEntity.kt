/*
 * Pairs a refresh flag with an optional banner list for one update.
 */
package app.banner

import com.cytalix.uselib.bianjava.LiveBannerInfoList

data class BannerRefreshEntity(
        val isRefresh: Boolean,
        val data: LiveBannerInfoList?
)
