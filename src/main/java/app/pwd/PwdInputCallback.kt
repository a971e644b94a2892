/*
 * Events a password field receives: a digit is added, a digit is removed, or the input is
 * submitted.
 */
package app.pwd

interface PwdInputCallback {
    fun add(value: Int)

    fun remove()

    fun onSubmit()
}
