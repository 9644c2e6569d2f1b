/*
 * Shows a list of tips in a RecyclerView, each with HTML text and an icon drawn from SVG markup.
 * Binding sets the text at once and parses the SVG off the main thread. The drawable is applied
 * back on the main thread only if the holder still shows the same tip.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.adapter

import android.graphics.drawable.PictureDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import it.eldato.app.R
import it.eldato.app.entity.ddc.consumptiondiary.TipData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TipsAdapter(
  var tips: List<TipData>,
) : RecyclerView.Adapter<TipsAdapter.TipsViewHolder>() {
  class TipsViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val tipText: TextView = view.findViewById(R.id.tipItemText)
    val tipIcon: ShapeableImageView = view.findViewById(R.id.tipItemIcon)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.recycler_view_item_tip, parent, false)
    return TipsViewHolder(view)
  }

  override fun getItemCount() = tips.size

  override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
    val supply = tips[position]
    val text = supply.tipText
    // Legacy-mode HTML turns the tip's markup into styled text, and the movement method set next
    // makes links in that text respond to taps.
    holder.tipText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    holder.tipText.movementMethod = LinkMovementMethod.getInstance()
    // Clearing the old icon and tagging the holder with this tip keep a recycled holder from
    // showing another tip's icon while parsing runs.
    holder.tipIcon.setImageDrawable(null)
    holder.tipIcon.tag = supply
    // Each bind starts its own coroutine on the main dispatcher. The result is matched to the
    // holder by reference identity of the tag, not by position.
    CoroutineScope(Dispatchers.Main).launch {
      val svgDrawable: PictureDrawable? = withContext(Dispatchers.IO) {
        parseSvgToDrawable(supply.tipIconSvg)
      }
      // If parsing fails, the icon is left empty.
      if (svgDrawable != null && holder.tipIcon.tag === supply) {
        holder.tipIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        holder.tipIcon.setImageDrawable(svgDrawable)
      }
    }
  }
}
