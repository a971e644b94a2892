// Stand-in for FloatingX's FxAdsorbDirection (com.petterp.floatingx.assist): which edge a released floating view
// snaps to.
package com.petterp.floatingx.assist;

public enum FxAdsorbDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    LEFT_OR_RIGHT,
    TOP_OR_BOTTOM
}
