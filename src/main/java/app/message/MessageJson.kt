/*
 * JSON helpers, static for Java callers, that turn message strings into a String-keyed map or into
 * paid or video message entities.
 */
package app.message

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytalix.uselib.bianjava.NormalVideoMessageEntity
import com.cytalix.uselib.bianjava.PaidMessageEntity

object MessageJson {
    /**
     * Values are typed Any, so nested objects and numbers come back in Gson's generic forms rather
     * than as entity classes.
     */
    @JvmStatic
    fun parseMap(str: String?): Map<*, *>? =
        GsonUtils.fromJson(str, TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type)

    @JvmStatic
    fun parsePaidMessage(json: String?): PaidMessageEntity? {
        // Null, empty or whitespace-only input returns null without any parsing.
        return if (json.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(json, PaidMessageEntity::class.java)
        }
    }

    /** parseVideoMessage under the name the message DAO calls. */
    @JvmStatic
    fun parseNormalVideoMessage(str: String?): NormalVideoMessageEntity? = parseVideoMessage(str)

    @JvmStatic
    fun parseVideoMessage(str: String?): NormalVideoMessageEntity? {
        // Same blank check as parsePaidMessage, but parsing goes through GsonUtils rather than a
        // fresh Gson instance.
        return if (str.isNullOrBlank()) {
            null
        } else {
            GsonUtils.fromJson(str, NormalVideoMessageEntity::class.java)
        }
    }
}
