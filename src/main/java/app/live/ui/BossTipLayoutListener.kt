/*
 * Shows a highlight tip over the boss seat once layout is done: it finds the content_lay_boss view
 * inside the mic list item at position 1, lays a full-screen tip view over the activity content,
 * and sizes and places the tip image to cover that seat. The fragment keeps the tip view with a
 * MultiTipRemover as its dismiss action, and true is written under bossTipKey once the tip is
 * shown.
 */
package app.live.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.frag.LiMeMultiFragment
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipBossView
import app.language.LanguageUtils
import app.ui.setLayoutSize
import app.ui.setMarginsOrDefault
import app.ui.setVisible

class BossTipLayoutListener(
    private val anchorView: View,
    private val fragment: LiMeMultiFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so this listener acts only once; if item 1 is not laid out then or the
        // fragment has no activity, no tip is added and bossTipKey is not written.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (fragment.binding.rcMic.layoutManager
            ?.findViewByPosition(1)
            ?.findViewById<View>(R.id.content_lay_boss))?.let { anchor ->

            fragment.activity?.findViewById<ViewGroup>(android.R.id.content)?.let { parent ->
                val tipView = LiMeMultiTipBossView(fragment.requireContext())
                parent.addView(tipView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                fragment.tipView = tipView
                // MultiTipRemover receives the fragment, the content parent and the tip view.
                tipView.dismissAction = MultiTipRemover(fragment, parent, tipView)
                val tipBinding = tipView.binding
                tipBinding.tipIvBoss.setLayoutSize(anchor.width, anchor.height)

                // Place the highlight over the anchor, mirrored for right-to-left layouts
                val location = IntArray(2)
                anchor.getLocationOnScreen(location)
                com.blankj.utilcode.util.LogUtils.d(location[0])
                // In RTL the left margin mirrors the anchor's screen x against the screen width: if that
                // returned 1080, x 100 and width 200 give 780.
                val left = if (LanguageUtils.isArabic()) {
                    com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - location[0] - anchor.width
                } else {
                    location[0]
                }
                tipBinding.tipIvBoss.setMarginsOrDefault(left, location[1])
                tipBinding.tipIvBoss.foreground =
                    tipView.context.getDrawable(R.drawable.icon_multi_boss_border)
                tipView.setVisible()

                com.blankj.utilcode.util.SPUtils.getInstance("").put(fragment.bossTipKey, true)
            }
        }
    }
}
