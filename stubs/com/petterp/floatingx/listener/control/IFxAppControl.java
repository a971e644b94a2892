// Stand-in for FloatingX's IFxAppControl (com.petterp.floatingx.listener.control): the control of an app-wide floating
// view.
package com.petterp.floatingx.listener.control;

public interface IFxAppControl extends IFxControl {
}
