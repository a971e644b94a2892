/*
 * Says whether lower or higher values are better; prints as rawValue.
 */
package app.metrics

enum class MetricDirection(val rawValue: String) {
    LowerIsBetter("LOWER_IS_BETTER"),
    HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString(): String {
        return rawValue
    }
}
