// Stand-in for FloatingX's FxBorderMargin (com.petterp.floatingx.assist): how far from each edge a floating view stays.
package com.petterp.floatingx.assist;

public class FxBorderMargin {
    public float t;
    public float l;
    public float b;
    public float r;

    public FxBorderMargin() {
    }

    public FxBorderMargin(float t, float l, float b, float r) {
        this.t = t;
        this.l = l;
        this.b = b;
        this.r = r;
    }
}
