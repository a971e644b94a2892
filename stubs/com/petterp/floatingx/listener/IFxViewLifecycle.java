// Stand-in for FloatingX's IFxViewLifecycle (com.petterp.floatingx.listener): told when the floating view is made,
// attached and detached.
package com.petterp.floatingx.listener;

import android.view.View;

import com.petterp.floatingx.view.FxViewHolder;

public interface IFxViewLifecycle {
    default void initView(FxViewHolder holder) {
    }

    default void attach(View view) {
    }

    default void detached(View view) {
    }
}
