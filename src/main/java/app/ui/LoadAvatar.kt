package app.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cytalix.toplib.R

/** Loads an avatar into this view: round, sized width x height (dp), the default head meanwhile. */
fun ImageView.loadAvatar(url: String?, width: Int, height: Int) {
    val density = resources.displayMetrics.density
    Glide.with(this)
        .load(url)
        .override((width * density).toInt(), (height * density).toInt())
        .placeholder(R.drawable.icon_default_head)
        .error(R.drawable.icon_default_head)
        .circleCrop()
        .into(this)
}
