package urls

/** app.download.buildAppUrl under the package the game dialog imports it from. */
fun buildAppUrl(code: Int, openUrl: String): String = app.download.buildAppUrl(code, openUrl)
