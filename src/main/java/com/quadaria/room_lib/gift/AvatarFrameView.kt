package com.quadaria.room_lib.gift

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.lime.audience.loadFrame

/** The avatar frame over a gift banner's avatar; with no frame url it is cleared and hidden. */
class AvatarFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    fun bind(url: String?) {
        loadFrame(url)
    }
}
