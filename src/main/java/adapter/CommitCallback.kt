package adapter

/** Runs action once a ListAdapter has committed the submitted list. */
class CommitCallback(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
