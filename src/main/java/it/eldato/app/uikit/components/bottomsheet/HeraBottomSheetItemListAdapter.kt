/*
 * Binds a fixed list of HeraBottomSheetItemList.Item objects to rows of a RecyclerView and reports
 * taps through a callback. Each row view is inflated once per ViewHolder. Its click listener is
 * attached in the holder's init and reports whatever item was last bound. bind sets the
 * accessibility description, background, texts and icon visibility from the item's fields. The
 * list is never changed after construction, so getItemCount and onBindViewHolder always see the
 * same data.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList.Item
import it.eldato.app.uikit.components.bottomsheet.accessibility.HeraBottomSheetItemListAccessibility

class HeraBottomSheetItemListAdapter(
    private val itemList: List<Item>,
    private val onClick: (Item) -> Unit
) :
    RecyclerView.Adapter<HeraBottomSheetItemListAdapter.ViewHolder>() {

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    class ViewHolder(view: View, val onClick: (Item) -> Unit) : RecyclerView.ViewHolder(view) {
        /**
         * Updated on every bind so the single click listener, set once in init, reports the item
         * currently shown even after the holder is recycled.
         */
        private var currentSelectedItem: Item? = null

        /**
         * Each lookup is asserted non-null, so the inflated row layout must contain all seven of
         * these ids.
         */
        private val itemContainer: ConstraintLayout = view.findViewById(R.id.itemContainer)!!
        private val leftImage: ImageView = view.findViewById(R.id.leftImage)!!
        private val rightImage: ImageView = view.findViewById(R.id.rightImage)!!
        private val arrowImage: ImageView = view.findViewById(R.id.arrowImage)!!
        private val favoriteImage: ImageView = view.findViewById(R.id.favoriteImage)!!
        private val textView: TextView = view.findViewById(R.id.textViewTitle)!!
        private val textViewDescription: TextView = view.findViewById(R.id.textViewDescription)!!

        init {
            // Define click listener for the ViewHolder's View.
            itemContainer.setOnClickListener {
                // Null only before the first bind; a tap then does nothing.
                currentSelectedItem?.let {
                    onClick(it)
                }
            }
        }

        /**
         * Every view is reset from the item on each bind. This keeps recycled holders from showing
         * state left over from a previous item.
         */
        fun bind(item: Item) {
            currentSelectedItem = item
            itemView.context.resources.let {
                itemContainer.contentDescription =
                    HeraBottomSheetItemListAccessibility.buildContentDescriptionFrom(it, item)
            }
            // A selected row gets the gray background and an unselected one gets white; both
            // branches set it so recycled rows never keep the wrong color.
            if (item.isSelected) {
                itemContainer.setBackgroundColor(
                    itemView.context.getColor(R.color.grayscale_gray_1)
                )
            } else {
                itemContainer.setBackgroundColor(
                    itemView.context.getColor(R.color.grayscale_white)
                )
            }

            textView.text = item.title
            // Images are only set when the id is non-null; when it is null the view is hidden, so
            // a stale image stays invisible.
            leftImage.isVisible = item.leftImage != null
            item.leftImage?.let {
                leftImage.setImageResource(it)
            }
            // Visibility follows isSelected rather than whether rightImage is set.
            rightImage.isVisible = item.isSelected
            item.rightImage?.let { rightImage.setImageResource(it) }
            arrowImage.isVisible = item.isArrowVisible
            // Hidden when description is null, so text left from an earlier bind is never seen.
            textViewDescription.isVisible = item.description != null
            item.description?.let {
                textViewDescription.text = it
            }
            favoriteImage.isVisible = item.isFavorite
        }
    }

    /*
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent the item contents.*/

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.hera_bottomsheet_item, viewGroup, false)

        return ViewHolder(view, onClick)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Positions come from the RecyclerView within 0 until getItemCount.
        viewHolder.bind(itemList[position])
    }

    // Return the size of your itemList (invoked by the layout manager)
    override fun getItemCount(): Int {
        return itemList.size
    }
}
