// Stand-in for the Fragmentation library's ISupportFragment (me.yokeyword.fragmentation), which no
// registry serves: the callbacks the app's fragments override.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** True when the fragment consumed the back press. */
    boolean onBackPressedSupport();

    /** A @SingleTask fragment started again gets the new arguments here instead of a new instance. */
    void onNewBundle(Bundle args);
}
