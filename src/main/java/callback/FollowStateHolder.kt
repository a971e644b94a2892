package callback

/**
 * Told about the spin wheel's turns (SpinView.setSpinCallback): a spin started, and the item it
 * stopped on. Both do nothing unless overridden.
 */
interface FollowStateHolder {
    fun onSpinStarted(index: Int) {}

    fun onSpinResult(index: Int, item: String?) {}
}
