/*
 * Adapter for a popup list of day labels. The field view and the drop-down rows both go through
 * createViewFromResource. That method reuses or inflates a row and sets the day text. For a
 * selected item it also applies a medium text style, shows the selection marker and sets a gray
 * background.
 */
package it.eldato.app.uikit.components.textinput.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import it.eldato.app.uikit.R

class Hera2GDayTitleAdapter<T: Hera2GDayTitle>(context: Context, private val data: List<T>): ArrayAdapter<T>(context, 0, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView only when it is a LinearLayout that is not showing a selected day.
        // Otherwise the item layout is inflated fresh.
        val view =
            if (convertView is LinearLayout &&
                convertView.findViewById<View>(R.id.hera2gDaySelected)?.visibility != View.VISIBLE
            ) convertView else LayoutInflater.from(context)
                .inflate(R.layout.view_day_title_popup_item, parent, false)

        // data is the list handed to ArrayAdapter, so position indexes it directly.
        val item = data[position]
        with(view){
            // The !! throws if the item layout lacks this TextView.
            val dayItemTextView = findViewById<TextView>(R.id.hera2gDayTitle)!!
            dayItemTextView.text = item.day

            // Nothing is reset for unselected items. That is why reuse skips rows whose marker is
            // visible: otherwise a selected row's style, marker and background would carry over to
            // an unselected item.
            if(item.selected) {
                dayItemTextView.setTextAppearance(R.style.TextView_Body1_Medium)
                findViewById<LinearLayout>(R.id.hera2gDaySelected)!!.visibility = View.VISIBLE
                setBackgroundResource(R.color.grayscale_gray_2)
            }
        }

        return view
    }
}
