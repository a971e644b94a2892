package app.moment.ui

import android.content.Context
import com.cytalix.uselib.bianjava.MomentPaidItem
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog

/**
 * Browses a paid moment's free items full screen (MomentMediaBrowseDialog), from the first one.
 * The moment's text and the paid content's introduction are not shown by the browser.
 */
object PaidContentMediaBrowseActivity {
    @JvmStatic
    fun launch(
        context: Context,
        items: List<MomentPaidItem>,
        showIntroduction: Boolean = false,
        descText: String? = null,
        introductionText: String? = null,
        category: String? = null,
        from: String = "",
    ) {
        MomentMediaBrowseDialog(context).setPaidItems(0, items)
    }
}
