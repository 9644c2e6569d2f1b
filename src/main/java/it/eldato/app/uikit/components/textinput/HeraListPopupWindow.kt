/*
 * Extends ListPopupWindow to remember a selected position, highlight that row and report picks.
 * Every click goes through the single listener set in init. It forwards the click to
 * onItemClickListener, then stores the position, refreshes the highlight and dismisses. Finally it
 * passes the item and its position to onItemSelectedListener. setData builds the inner
 * highlighting adapter from an array, while other ListAdapters passed to setAdapter are stored but
 * never highlighted. A position of -1 means nothing is selected.
 */
package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import it.eldato.app.uikit.R

class HeraListPopupWindow(val context: Context) : ListPopupWindow(context) {

    private var adapter: ListAdapter? = null

    @JvmField
    var onItemClickListener : AdapterView.OnItemClickListener? = null
    var onItemSelectedListener : OnItemSelected? = null

    @JvmField
    var selectedItemPosition = -1

    init {
        // The caller's click listener is kept in a field rather than installed, so this wrapper
        // always runs and selection tracking can't be replaced.
        super.setOnItemClickListener { parent, view, position, id ->
            onItemClickListener?.onItemClick(parent,view,position,id)
            onItemSelected(position)
        }
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup_window_list))
    }

    private val highlightArrayAdapter get() = adapter as? HighlightArrayAdapter

    fun interface OnItemSelected {
        fun onItemSelected(item: Any, position: Int)
    }

    override fun setAdapter(adapter: ListAdapter?) {
        super.setAdapter(adapter)
        this.adapter = adapter
    }

    fun setData(data: Array<out Any?>, preSelectedIndex: Int = -1) {
        adapter = HighlightArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, data, this)
        setAdapter(adapter)

        // Example with three items: preSelectedIndex 5 and a stored position of 1 keeps 1, while a
        // stored position of 4 becomes -1.
        if (preSelectedIndex in data.indices) {
            selectedItemPosition = preSelectedIndex
        } else if (selectedItemPosition !in data.indices) {
            selectedItemPosition = -1
        }
        // These are null-safe casts, so nothing happens when the current adapter is not a
        // HighlightArrayAdapter.
        highlightArrayAdapter?.selectedPosition = selectedItemPosition
        highlightArrayAdapter?.notifyDataSetChanged()
    }

    fun isAdapterEmpty(): Boolean {
        return adapter?.isEmpty ?: true
    }

    fun <Item> getValue(): Item? {
        // The cast to Item is unchecked, so a wrong type only fails where the caller uses the
        // result.
        return if (selectedItemPosition < 0) null else getItemAt(selectedItemPosition)
    }

    fun <Item> getItemAt(index: Int): Item? {
        return adapter?.getItem(index) as Item?
    }

    /**
     * Any position is stored without a range check; one with no matching row simply highlights
     * nothing.
     */
    fun setSelectedItemAt(position: Int) {
        selectedItemPosition = position
        highlightArrayAdapter?.selectedPosition = selectedItemPosition
        highlightArrayAdapter?.notifyDataSetChanged()
    }

    private fun onItemSelected(position: Int) {
        selectedItemPosition = position
        highlightArrayAdapter?.selectedPosition = selectedItemPosition
        highlightArrayAdapter?.notifyDataSetChanged()

        dismiss()
        // Null entries in the data array are selected and highlighted but never reported to the
        // listener.
        getValue<Any?>()?.let {
            onItemSelectedListener?.onItemSelected(it, position)
        }
    }

    private class HighlightArrayAdapter(
        context: Context,
        resource: Int,
        objects: Array<out Any?>,
        popup: HeraListPopupWindow
    ) : ArrayAdapter<Any?>(context, resource, objects) {

        /**
         * Starts from the popup's position at creation; setData overwrites it right after.
         */
        var selectedPosition = popup.selectedItemPosition

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val isSelected = position == selectedPosition

            view.setBackgroundResource(
                if (isSelected) {
                    R.drawable.popup_list_selected
                } else {
                    // Resource 0 clears the background, so a recycled row that was highlighted
                    // before loses its highlight.
                    0
                }
            )
            return view
        }
    }
}
