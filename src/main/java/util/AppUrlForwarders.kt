package util

/** app.download.buildAppUrl, under the package the web screen imports it from. */
fun buildAppUrl(code: Int, openUrl: String): String = app.download.buildAppUrl(code, openUrl)
