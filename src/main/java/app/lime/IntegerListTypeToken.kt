/*
 * Captures List<Int> as a Gson type for generic deserialization.
 */
package app.lime

import com.google.gson.reflect.TypeToken

private class IntegerListTypeToken() : TypeToken<List<Int>>() {

}
