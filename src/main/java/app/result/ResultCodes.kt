package app.result

/**
 * Localized texts for the server's retCodes, looked up by executeResponse. A code not listed here
 * (or with no text in the current language) shows the server's own message.
 */
object ResultCodes {

    class CodeMessage(
        val code: Int,
        val messageEn: String?,
        val messageAr: String?,
        val messageTr: String?
    )

    /**
     * The table's entries did not survive in this copy of the app; until they are filled in,
     * every failure shows the server's message.
     */
    val messages: List<CodeMessage> = emptyList()
}
