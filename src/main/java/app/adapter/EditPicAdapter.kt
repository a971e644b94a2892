/*
 * Shows up to seven picture tiles in a grid and routes taps on them to an EditPicCallback. While
 * fewer than seven pictures are held, getItemCount adds one extra row, and onBindViewHolder sees
 * that as items.size < itemCount: row 0 becomes the add tile and each later row shows the item one
 * place earlier. With seven or more items there is no add tile, rows map straight onto items, and
 * only the first seven are shown. In both layouts the first picture carries the cover marker.
 */
package app.adapter

import app.base.BaseListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.signin.SignInClickListener
import app.ui.loadImageWithOptions
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import com.cytalix.uilib.databinding.ItemEditPicBinding

class EditPicAdapter(context: Context, val callback: EditPicCallback) :
    BaseListAdapter<String?, BaseListAdapter.BindingViewHolder<*>>(context) {
    /**
     * Passed as both the width and the height to loadImageWithOptions for every picture.
     */
    private val picSize = 105

    /** The picture urls in list order (a null entry as ""). */
    val pics: List<String> get() = items.map { it.orEmpty() }

    /**
     * Implemented by the screen that owns the adapter; the click listeners the rows get read it
     * through the public callback property.
     */
    interface EditPicCallback {
        fun onAddClick()
        fun onPicClick(pos: Int, url: String)
        fun onDeleteRequest()
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BindingViewHolder<*> {
        val binding = ItemEditPicBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        val binding = holder.binding as ItemEditPicBinding
        // True only while items.size < 7, because getItemCount then returns size + 1.
        if (items.size < itemCount) {
            if (position == 0) {
                binding.apply {
                    ivCover.setGone()
                    ivAdd.setVisible()
                    ivPic.setInvisible()
                    // The add tile gets a SignInClickListener built with this adapter and the code
                    // 2.
                    layout.setOnClickListener(SignInClickListener(this@EditPicAdapter, 2))
                }
            } else {
                binding.apply {
                    // Row 1 holds the first picture in this layout, so it gets the cover marker.
                    if (position == 1) {
                        ivCover.setVisible()
                    } else {
                        ivCover.setGone()
                    }
                    ivAdd.setGone()
                    ivPic.setVisible()
                    // Rows are shifted by the add tile: with 3 pictures, rows 1..3 show items
                    // 0..2.
                    val url = getItem(position.minus(1))
                    if (url != null) {
                        ivPic.loadImageWithOptions(url, picSize, picSize)
                    }
                    // Receives the unshifted row position.
                    layout.setOnClickListener(PaymentActionListener(position, this@EditPicAdapter))
                }
            }
        } else {
            binding.apply {
                ivAdd.setGone()
                ivPic.setVisible()
                val url = getItem(position)
                if (url != null) {
                    ivPic.loadImageWithOptions(url, picSize, picSize)
                }
                if (position == 0) {
                    ivCover.setVisible()
                } else {
                    ivCover.setGone()
                }
                // The listener is given the row position, which here equals the item index.
                layout.setOnClickListener(EditPicClickListener(position, this@EditPicAdapter))
            }
        }
    }

    /**
     * The extra row holds the add tile. For example, 4 items give 5 rows and 9 items give 7 rows.
     */
    override fun getItemCount(): Int {
        val size = items.size
        return if (size < 7) {
            size + 1
        } else 7
    }
}
