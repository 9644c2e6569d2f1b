/*
 * Renders water-quality entries as name/value rows. The first row gets a top grid background, the
 * last a bottom one, and all others a middle one. onBindViewHolder picks the variant by position,
 * and every variant goes through bindData, which sets both texts and then styles and wires the
 * value according to whether the entry is a Link or Plain. Link taps go to the LinkClickCallback
 * set through onLinkClickCallback. Each row captures the callback that is current when it is
 * bound, so the callback should be set before the list is submitted.
 */
package it.eldato.app.ui.map.services.waterAnalysis.information.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.R
import it.eldato.app.databinding.RecyclerviewItemWaterQualityInformationBinding
import it.eldato.app.presentation.map.services.waterAnalysis.information.uiState.WaterQualityInformationUiState

import java.net.URI

class WaterQualityInfoAdapter : ListAdapter<WaterQualityInformationUiState, WaterQualityInfoAdapter.ViewHolder>(DiffUtilCallback) {

    /**
     * Stays null until onLinkClickCallback is called; while it is null, tapping a link row does
     * nothing.
     */
    private var linkClickCallback: LinkClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Position 0 is checked first, so a one-item list shows only the top background; with
        // three items, positions 0, 1 and 2 get top, middle and bottom.
        when (position) {
            0 -> viewHolder.bindHeader(item, linkClickCallback)
            itemCount -1 -> viewHolder.bindFooter(item, linkClickCallback)
            else -> viewHolder.bind(item, linkClickCallback)
        }
    }

    fun onLinkClickCallback(callback: LinkClickCallback?) {
        this.linkClickCallback = callback
    }

    /**
     * Both checks use full equality, so an entry whose value changes is treated as a removal plus
     * an insertion rather than an in-place update.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<WaterQualityInformationUiState>() {
        override fun areItemsTheSame(oldItem: WaterQualityInformationUiState, newItem: WaterQualityInformationUiState): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: WaterQualityInformationUiState, newItem: WaterQualityInformationUiState): Boolean {
            return oldItem == newItem
        }
    }

    public class ViewHolder(val binding: RecyclerviewItemWaterQualityInformationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindHeader(item: WaterQualityInformationUiState, linkClickCallback: LinkClickCallback?){
            bindData(item, linkClickCallback)
            itemView.setBackgroundResource(R.drawable.bg_grid_top)
        }

        fun bindFooter(item: WaterQualityInformationUiState, linkClickCallback: LinkClickCallback?){
            bindData(item, linkClickCallback)
            itemView.setBackgroundResource(R.drawable.bg_grid_bottom)
        }
        fun bind(item: WaterQualityInformationUiState, linkClickCallback: LinkClickCallback?){
            bindData(item, linkClickCallback)
            itemView.setBackgroundResource(R.drawable.bg_grid_item)
        }

        private fun bindData(item: WaterQualityInformationUiState, linkClickCallback: LinkClickCallback?){
            binding.textViewName.text = item.name
            binding.textViewValue.text = item.value
            setValueStyle(item, binding.textViewValue)
            setValueBehavior(item, linkClickCallback, binding.textViewValue)
        }

        /**
         * Each branch sets both the end icon and the underline, because a recycled view may still
         * carry the other type's styling.
         */
        private fun setValueStyle(item: WaterQualityInformationUiState, textViewValue: TextView){
            when(item){
                is WaterQualityInformationUiState.Link -> {
                    textViewValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, it.eldato.app.uikit.R.drawable.ic_external_link, 0)
                    textViewValue.paint?.isUnderlineText = true
                }
                is WaterQualityInformationUiState.Plain -> {
                    textViewValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textViewValue.paint?.isUnderlineText = false
                }
            }
        }

        private fun setValueBehavior(item: WaterQualityInformationUiState, linkClickCallback: LinkClickCallback?, textViewValue: TextView){
            // A Link forwards its uri and its value as text to the callback captured at bind time,
            // while a Plain row gets an empty listener.
            when(item){
                is WaterQualityInformationUiState.Link -> textViewValue.setOnClickListener { linkClickCallback?.onLinkClick(item.uri, item.value.toString()) }
                // Replaces any link listener left on a recycled view
                is WaterQualityInformationUiState.Plain -> textViewValue.setOnClickListener { }
            }

        }




        companion object {
            /**
             * Inflates without attaching to the parent, because the RecyclerView attaches the row
             * itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerviewItemWaterQualityInformationBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; the uri may be null.
     */
    fun interface LinkClickCallback{
        fun onLinkClick(uri: URI?, name: String)
    }
}
