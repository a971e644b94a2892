// Stand-in for FloatingX's FxScopeType (com.petterp.floatingx.assist): where a floating view lives; here APP and the
// system kinds both place it in the resumed activity's content.
package com.petterp.floatingx.assist;

public enum FxScopeType {
    SYSTEM,
    SYSTEM_AUTO,
    APP,
    ACTIVITY,
    FRAGMENT,
    VIEW
}
