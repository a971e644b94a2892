// Stand-in for FloatingX's FxDisplayMode (com.petterp.floatingx.assist): whether a floating view can be dragged and
// clicked (Normal), only clicked (ClickOnly) or neither (DisplayOnly).
package com.petterp.floatingx.assist;

public enum FxDisplayMode {
    Normal(true, true),
    ClickOnly(false, true),
    DisplayOnly(false, false);

    private final boolean canMove;
    private final boolean canClick;

    FxDisplayMode(boolean canMove, boolean canClick) {
        this.canMove = canMove;
        this.canClick = canClick;
    }

    public boolean getCanMove() {
        return canMove;
    }

    public boolean getCanClick() {
        return canClick;
    }
}
