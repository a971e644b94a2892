/*
 * Opens the image browser for a moment, building the list from the moment's own images instead of
 * the paths and url it receives.
 */
package app.moment

import com.cytalix.uselib.bianjava.MomentEntity
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog
import com.dradabex.moment_lib.frag.MomentDetailsFrag

class MomentMediaClickHandler(
    val entity: MomentEntity,
    val frag: MomentDetailsFrag
) : Function3<List<String>, String, Int, Unit> {
    override fun invoke(paths: List<String>, url: String, index: Int) {
        val urls = ArrayList<String>()
        entity.images.forEach {
            // Null or empty entries are skipped, so the list can be shorter than images.
            if (!it.isNullOrEmpty()) {
                urls.add(it)
            }
        }
        MomentMediaBrowseDialog(frag.requireContext())
            .also { frag.mediaBrowseDialog = it }
            .setImageList(index, urls)
    }
}
