package url

/** app.download.buildAppUrl under the package the banner and game dialogs import it from. */
fun buildAppUrl(code: Int, openUrl: String): String = app.download.buildAppUrl(code, openUrl)
