/*
 * Renders a list of years as popup rows whose first and last rows use rounded-end drawables and
 * whose selected row gets a highlighted background and medium text. setPosition stores the
 * selection and redraws, and getView picks each row's style from its position, the list size and
 * that selection.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.eldato.app.R
import it.eldato.app.uikit.R as UikitR

class YearsListAdapter(private val context: Context, private val items: List<Int>) : BaseAdapter() {
    /**
     * -1 means nothing is selected, so no position matches and every row gets its unselected
     * style.
     */
    private var selectedPosition: Int = -1


    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row tagged true had its text appearance changed, which nothing below resets,
        // so a fresh row is inflated instead.
        val view = convertView?.takeIf { it.tag != true } ?: LayoutInflater.from(context)
            .inflate(R.layout.popup_year_item, parent, false)
        val item = items[position]
        val textView = view.findViewById<TextView>(R.id.popupYearText)
        // Branches are checked in order: with three items and selection 2, position 2 skips the
        // first-row checks and gets popup_list_last_selected.
        if (items.size == 1) {
            view.background =
                ContextCompat.getDrawable(context, UikitR.drawable.popup_list_unique_selected)
            textView.setTextAppearance(UikitR.style.TextView_Body1_Medium)
        } else if (position == 0 && selectedPosition != 0) {
            view.background = ContextCompat.getDrawable(context, UikitR.drawable.popup_list_first)
        } else if (position == 0) {
            view.background =
                ContextCompat.getDrawable(context, UikitR.drawable.popup_list_first_selected)
            textView.setTextAppearance(UikitR.style.TextView_Body1_Medium)
        } else if (position == items.size - 1 && selectedPosition != items.size - 1) {
            view.background = ContextCompat.getDrawable(context, UikitR.drawable.popup_list_last)
        } else if (position == items.size - 1) {
            view.background =
                ContextCompat.getDrawable(context, UikitR.drawable.popup_list_last_selected)
            textView.setTextAppearance(UikitR.style.TextView_Body1_Medium)
        } else if (position == selectedPosition) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    UikitR.color.grayscale_gray_1
                )
            )
            textView.setTextAppearance(UikitR.style.TextView_Body1_Medium)
        } else {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }

        textView.text = item.toString()
        // Marks rows that received the medium text appearance, so that the recycling check above
        // skips them.
        view.tag = items.size == 1 || position == selectedPosition
        return view
    }

    /**
     * A value outside the list leaves every row unselected, since no position can equal it.
     */
    fun setPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
