package base;

import android.view.View;

/**
 * The click handlers a screen's click views are wired to (BaseBindingFragment.bindClickViews). Declared in Java so a
 * screen may take the clicked view as View or View?; each is a no-op until overridden.
 */
public interface ScreenClickHooks extends View.OnClickListener {
    @Override
    default void onClick(View v) {
    }

    default void onViewClick(View v) {
    }

    default void onSingleClick(View v) {
    }

    default void onViewClicked(View v) {
    }
}
