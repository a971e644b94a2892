/*
 * Single-method callback interface that is handed a non-null FxViewHolder.
 */
package app.floating;

import androidx.annotation.NonNull;

import com.petterp.floatingx.view.FxViewHolder;

public interface FxViewHolderCallback {
    void onHolderReady(@NonNull FxViewHolder holder);
}
