package app.page

/**
 * The page class named at start: UIApplication.onCreate sets it (to FallbackPage). Nothing reads it
 * yet.
 */
object PageRegistry {
    @JvmField
    var pageClass: Class<*>? = null
}
