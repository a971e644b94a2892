/*
 * Factory function that returns a new SVGAEffectPlayer on every invocation.
 */
package com.cytalix.imlib.frag

import svga.SVGAEffectPlayer

object CreateEffectPlayerLambda : () -> SVGAEffectPlayer {
    override fun invoke(): SVGAEffectPlayer {
        return SVGAEffectPlayer()
    }
}
