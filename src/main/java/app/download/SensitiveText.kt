/*
 * Trims blank lines around text and masks sensitive words using the pattern loaded in
 * SensitiveWordsStore; without a loaded pattern nothing is masked or detected.
 */
package app.download

import java.util.regex.Pattern

/**
 * 对明文处理
 */
fun String.trimText(): String = if (isEmpty()) {
    ""
} else {
    // The pattern strips all whitespace; dest only tests whether any visible character remains.
    val p = Pattern.compile("\t|\r|\n|\\s*")
    val m = p.matcher(this)
    val dest = m.replaceAll("")

    if (dest.isEmpty()) {
        ""
    } else {
        var start: String? = ""
        var end: String? = ""
        // start becomes the first non-empty line and end the last non-empty line other than a lone
        // tab or space; for "\n  hi\nthere\n" these are "  hi" and "there".
        for (line in split("\n")) {
            if (line != "\n" && start.isNullOrEmpty()) {
                start = line
            }
            if (line != "\n" && line != "\t" && line != " ") {
                if (line.isNotEmpty()) {
                    end = line
                }
            }
        }
        try {
            // Cuts from the first start to the end of the last end, giving "  hi\nthere", then
            // masks it.
            substring(indexOf(start!!), lastIndexOf(end!!) + end.length).maskSensitive()
        } catch (e: Exception) {
            // Fallback keeps everything from start onward when the end cut fails.
            substring(indexOf(start!!)).maskSensitive()
        }
    }
}

/**
 * 是否包含敏感词汇
 */
fun String.containsSensitive(): Boolean {
    SensitiveWordsStore.sensitiveWordsBean?.let {
        return Pattern.compile(it.sensitiveWords).matcher(this).find()
    }
    return false
}

/**
 * Every match of the sensitive-word pattern becomes "****".
 */
fun String.maskSensitive(): String {
    var result = this
    SensitiveWordsStore.sensitiveWordsBean?.let {
        val p = Pattern.compile(it.sensitiveWords)
        val m = p.matcher(result)
        result = m.replaceAll("****")
    }
    return result
}
