/*
 * Groups several callback implementations, most with empty bodies or constant results, with a
 * string concatenation helper and a Bundleable.Creator that rebuilds an e_2 from a Bundle.
 */
package app.listeners;

import android.os.Bundle;

public final class BundleCreator implements chat.audio.ConversationCallback, app.util.Callbacks.Callback, app.options.Options.OptionsListener, androidx.media3.common.Bundleable.Creator {
    @Override
    public void onToggle(boolean z) {
    }

    @Override
    public void invoke(Object obj) {
    }

    public static StringBuilder concat(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * Always returns false, whatever the five arguments are.
     */
    @Override
    public boolean check(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    /**
     * Reads the byte array stored under key l, and the ints under i, j, k, m and n, each
     * defaulting to -1 when absent.
     */
    @Override
    public androidx.media3.common.Bundleable fromBundle(Bundle bundle) {
        Object obj = androidx.media3.common.e_2.h;
        return new androidx.media3.common.e_2(bundle.getByteArray(androidx.media3.common.e_2.l), bundle.getInt(androidx.media3.common.e_2.i, -1), bundle.getInt(androidx.media3.common.e_2.j, -1), bundle.getInt(androidx.media3.common.e_2.k, -1), bundle.getInt(androidx.media3.common.e_2.m, -1), bundle.getInt(androidx.media3.common.e_2.n, -1));
    }
}
