package app.live.ui

import com.google.android.material.appbar.AppBarLayout
import com.quadaria.lime_lib.databinding.FragmentLimeListBinding
import com.quadaria.lime_lib.frag.LiMeListFragment

/** Enables smartLayout only while the app bar offset is not negative. */
fun ListAppBarOffsetListener(fragment: LiMeListFragment): AppBarLayout.OnOffsetChangedListener =
    AppBarLayout.OnOffsetChangedListener { _, i ->
        val binding = (fragment.requireBinding() as FragmentLimeListBinding)
        // Offset 0 means the app bar is fully expanded; any collapse gives a negative offset and
        // disables smartLayout.
        binding.smartLayout.isEnabled = i >= 0
    }
