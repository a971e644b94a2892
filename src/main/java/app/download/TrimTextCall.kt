package app.download

/** trimText for a text that may be missing (read as ""). */
fun trimText(text: String?): String = (text ?: "").trimText()
