package app.lime

/**
 * Success of the boss's put-off-mic request (MultiBeamDelegate.bossPutOffMic): the answer carries
 * nothing to show; the room's seats change with the off-mic push (MultiBeamDelegate.onBossPutOffMic).
 */
object AnchorAvatarClickListener : (String) -> Unit {
    override fun invoke(result: String) {
        logging.Logger.d("bossPutOffMic-- success")
    }
}
