package app.lime

/**
 * Accepts a string and ignores it, for callbacks needing no action.
 */
private object NoOpStringAction : (String) -> Unit {
    override fun invoke(p1: String) { }
}
