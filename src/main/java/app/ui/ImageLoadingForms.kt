package app.ui

import android.widget.ImageView

/**
 * loadImageWithOptions in the detail screens' form: [placeHolder] shows while loading, [crossFade]
 * false drops the fade-in, [loadType] is the size (2 medium, 3 thumbnail, any other the original).
 */
fun ImageView.loadImageWithOptions(obj: Any?, placeHolder: Int? = null, crossFade: Boolean, loadType: Int = 3) {
    loadImageWithOptions(
        obj,
        placeholderResID = placeHolder,
        optionsChange = if (crossFade) null else { options -> options.dontAnimate() },
        size = loadType
    )
}
