/*
 * Singleton no-argument function whose invoke returns v_2.j.a(); INSTANCE is built with arity 0.
 */
package app.login

import com.facebook.login.v_2
import kotlin.jvm.internal.Lambda

class LoginManagerProvider : Lambda<v_2>, Function0<v_2> {
    constructor(arity: Int) : super(arity)
    override fun invoke(): v_2 {
        return v_2.j.a()
    }

    companion object {
        val INSTANCE = LoginManagerProvider(0)
    }
}
