package tasks

/** Runs [task] on whatever executor it is submitted to; [index] tells the tasks apart in logs. */
class IndexedTask(private val task: Runnable, val index: Int) : Runnable {
    override fun run() {
        task.run()
    }

    override fun toString(): String = "IndexedTask#$index"
}
