package app.moment2

/** 空回调 */
val NoopStringLambda = { _: String -> }
