package app.metrics

/**
 * Tells whether a metric value is a plain number or a time.
 */
enum class ValueType {
    NUMERIC,  // 数值型
    TIME      // 时间型
}
