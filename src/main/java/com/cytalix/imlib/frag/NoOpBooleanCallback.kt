/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.cytalix.imlib.frag

object CreateGiftGuideLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // no-op
    }
}
