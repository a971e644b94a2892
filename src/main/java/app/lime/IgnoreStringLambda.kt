/*
 * A shared callback that accepts a String result and discards it.
 */
package app.lime

// 忽略字符串结果的空回调
object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(text: String){}
}
