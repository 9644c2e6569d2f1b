/*
 * List adapter for year-month labels that paints the row equal to the current item gray and every
 * other row white. Matching is by string equality, so duplicate labels are all highlighted.
 */
package it.eldato.app.uikit.components.selector.dateRangeSelector

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import it.eldato.app.uikit.R

class YearMonthAdapter(context: Context, resource: Int, items: List<String>) : ArrayAdapter<String>(context, resource, items) {
    private var currentItem: String? = null
    private val defaultBackgroundColor = R.color.grayscale_white
    private val defaultSelectedBackgroundColor = R.color.grayscale_gray_3
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = getItem(position)
        if (item == currentItem) {
            view.setBackgroundColor(context.getColor(defaultSelectedBackgroundColor))
        } else {
            view.setBackgroundColor(context.getColor(defaultBackgroundColor))
        }
        return view
    }

    /**
     * Only stores the item; rows show the change the next time getView runs for them.
     */
    fun setCurrentItem(item: String?) {
        currentItem = item
    }

    fun deselect() {
        currentItem = null
    }
}
