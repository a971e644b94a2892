package hunt

import app.viewmodel3.HuntRandomViewModel

/** The server's answer to starting a hunt (the count of hunts so far) goes to activeCount. */
class StartHuntCallback(private val viewModel: HuntRandomViewModel, private val kind: Int) : (Int) -> Unit {
    override fun invoke(count: Int) {
        viewModel.activeCount.setValue(count)
    }
}
