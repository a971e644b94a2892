/*
 * Registered as SmartRefreshLayout's default footer creator, it supplies the footer view; the
 * layout argument is ignored and only the context is used.
 */
package footer

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator

/** The footer every SmartRefreshLayout shows while it loads more. */
class Padding : DefaultRefreshFooterCreator {
    /**
     * Each call builds a new ClassicsFooter, so no two layouts share one footer view.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter =
        ClassicsFooter(context)
}
