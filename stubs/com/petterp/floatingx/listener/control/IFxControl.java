// Stand-in for FloatingX's IFxControl (com.petterp.floatingx.listener.control): show, hide and query one floating view.
package com.petterp.floatingx.listener.control;

import android.view.View;

import com.petterp.floatingx.view.FxViewHolder;

public interface IFxControl {
    void show();

    void hide();

    boolean isShow();

    void cancel();

    View getView();

    FxViewHolder getViewHolder();

    void updateView(int layoutId);

    void setClickListener(View.OnClickListener listener);

    void move(float x, float y);
}
