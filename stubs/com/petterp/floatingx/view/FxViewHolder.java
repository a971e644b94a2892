// Stand-in for FloatingX's FxViewHolder (com.petterp.floatingx.view): looks up views inside the floating view.
package com.petterp.floatingx.view;

import android.view.View;
import android.widget.TextView;

public class FxViewHolder {
    private final View itemView;

    public FxViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = itemView.findViewById(id);
        if (v == null) throw new NullPointerException("No view with id " + id + " in the floating view");
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewOrNull(int id) {
        return (T) itemView.findViewById(id);
    }

    public FxViewHolder setText(int id, CharSequence text) {
        TextView v = getViewOrNull(id);
        if (v != null) v.setText(text);
        return this;
    }

    public FxViewHolder setVisible(int id, boolean visible) {
        View v = getViewOrNull(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public FxViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        View v = getViewOrNull(id);
        if (v != null) v.setOnClickListener(listener);
        return this;
    }
}
