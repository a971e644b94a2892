/*
 * Shows a room-type badge inside a horizontal LinearLayout: setRoomType picks an icon and a label
 * string for the type, then paints the inner container vrtLl with a left-to-right colour gradient
 * chosen by the same type. The two when blocks must keep the same keys (1, 3, 4, else) so that
 * icon, label and gradient stay matched.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.ViewRoomTypeBinding

class RoomTypeView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, def: Int = 0
) : LinearLayout(context, attr, def) {
    private val binding: ViewRoomTypeBinding =
        ViewRoomTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Any value other than 1, 3 or 4, including 0, 2 and negatives, takes the else branches:
     * icon_room_type_2, a_home_live and the three-colour gradient.
     */
    fun setRoomType(liveType: Int) {
        when (liveType) {
            1 -> {
                binding.vrtView.setBackgroundResource(R.drawable.icon_room_type_1)
                binding.vrtTv.text = context.getString(R.string.uilib_f_xq4)
            }

            3 -> {
                binding.vrtView.setBackgroundResource(R.drawable.icon_room_type_3)
                binding.vrtTv.text = context.getString(R.string.premium)
            }

            4 -> {
                binding.vrtView.setBackgroundResource(R.drawable.icon_room_type_4)
                binding.vrtTv.text = context.getString(R.string.pk)
            }

            else -> {
                binding.vrtView.setBackgroundResource(R.drawable.icon_room_type_2)
                binding.vrtTv.text = context.getString(R.string.a_home_live)
            }
        }
        val colors = when (liveType) {
            1 -> {
                intArrayOf(-10883178, -13308472, -12797473)
            }

            3 -> {
                intArrayOf(-55177, -55818)
            }

            4 -> {
                intArrayOf(-439430, -217558)
            }

            else -> {
                intArrayOf(-3448833, -12689153, -16527122)
            }
        }
        // A fresh drawable is built on each call, with corners rounded to 16 dp, so repeated calls
        // replace the previous background rather than change it.
        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.cornerRadius = SizeUtils.dp2px(16f).toFloat()
        binding.vrtLl.background = gradientDrawable


    }


}
