package spans

/** The span helpers, under the package some screens import them from. */
typealias SpanUtils2 = span.SpanUtils2
