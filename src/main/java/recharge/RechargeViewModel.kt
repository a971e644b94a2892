package recharge

/**
 * Heights measured once on the ranking pages and kept for the process, so the next ranking page
 * lays out its header at once instead of measuring again (0 = not measured yet).
 */
object RechargeViewModel {
    @JvmStatic
    var appBarHeight: Int = 0

    @JvmStatic
    var dayWeekLayTopMargin: Int = 0

    /** Whether the moments screen, which offers recharges for paid moments, has been opened. */
    @JvmStatic
    var active: Boolean = false
        @JvmName("updateActive") set

    @JvmStatic
    fun getInstance(): RechargeViewModel = this

    fun setActive(value: Boolean) {
        active = value
    }
}
