package app.callbacks

import com.angcyo.tablayout.TabBadgeConfig

/** The home "Following" tab's badge: a plain dot (no text) telling of new content. */
object TabBadgeConfigurator : (TabBadgeConfig) -> Unit {
    override fun invoke(config: TabBadgeConfig) {
        config.badgeText = null
    }
}
