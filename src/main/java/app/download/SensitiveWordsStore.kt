package app.download

/**
 * The sensitive-word list, held once loaded: one regular expression matching every listed word.
 * Null until then, so no text counts as sensitive.
 */
object SensitiveWordsStore {
    var sensitiveWordsBean: SensitiveWordsBean? = null

    class SensitiveWordsBean(val sensitiveWords: String)
}
