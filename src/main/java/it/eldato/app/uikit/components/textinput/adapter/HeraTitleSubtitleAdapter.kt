/*
 * Adapter for a two-line popup list. The field view and the drop-down rows share
 * createViewFromResource. Any LinearLayout convertView is reused as it is, because every call
 * rewrites the title, the subtitle and the subtitle's visibility, so nothing from an earlier item
 * remains.
 */
package it.eldato.app.uikit.components.textinput.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import it.eldato.app.uikit.R

class HeraTitleSubtitleAdapter<T : HeraTitleSubtitleItem>(
    context: Context,
    private val data: List<T>
) : ArrayAdapter<T>(context, 0, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view =
            if (convertView is LinearLayout) convertView else LayoutInflater.from(context).inflate(
                R.layout.view_title_subtitle_popup_item,
                parent,
                false
            )
        // Both lookups use !! and throw if the row layout lacks either TextView.
        val titleTextView = view.findViewById<TextView>(R.id.textviewTitle)!!
        val subtitleTextview = view.findViewById<TextView>(R.id.textviewSubtitle)!!

        val item = data[position]
        titleTextView.text = item.title
        subtitleTextview.text = item.subtitle
        // A blank subtitle, such as "" or "  ", hides its TextView so the row shows the title
        // alone.
        subtitleTextview.isVisible = item.subtitle.isNotBlank()
        return view
    }
}
