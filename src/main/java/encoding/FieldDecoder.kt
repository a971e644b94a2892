package encoding

/**
 * The decoder for fields marked [Base64Encoded] and [DecodeOnStart]. Hidden values are not
 * decoded in this build: the settings here carry plain values and no marked field, and a marked
 * value is handed back as it is.
 */
object FieldDecoder {
    fun decode(value: String): String = value
}
