/*
 * Builds and fills the row views of the water general values table, with one holder kind per row
 * kind. Each kind is created through its companion from(), which inflates the layout against the
 * parent without attaching it; the adapter then calls the matching bind. Text and Footer share one
 * row layout and differ only in what bind sets, while Header has static content and no bind.
 */
package it.eldato.app.ui.map.services.waterAnalysis.generalValues.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.databinding.RecyclerviewItemWaterResultBinding
import it.eldato.app.databinding.RecyclerviewItemWaterResultTableHeaderBinding
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState.WaterGeneralValueUiState

sealed class WaterResultItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * View holder for header element
     */
    class Header(view: View) : WaterResultItemViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): WaterResultItemViewHolder {
                val binding = RecyclerviewItemWaterResultTableHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Header keeps no binding because nothing in it changes per item.
                return Header(binding.root)
            }
        }
    }

    /**
     * View holder for text element
     */
    class Text(private val binding: RecyclerviewItemWaterResultBinding) :
        WaterResultItemViewHolder(binding.root) {

        fun bind(
            item: WaterGeneralValueUiState.Text,
            onItemClick: WaterResultsAdapter.OnItemClickListener?
        ) {
            binding.apply {
                parameterNameTextView.text = item.parameter
                valueTextView.text = item.value
                // The click passes the whole row item, so the listener gets both parameter and
                // value; with a null listener the tap does nothing.
                infoImageView.setOnClickListener { onItemClick?.onItemClick(item) }
            }
            with(binding) {
                // Screen-reader descriptions come from the item rather than from the shown text,
                // and only Text rows set them.
                parameterNameTextView.contentDescription = item.parameterAccessibilityDescription
                valueTextView.contentDescription = item.valueAccessibilityDescription
                infoImageView.contentDescription = item.infoActionAccessibilityDescription
        }
        }

        companion object {
            fun from(parent: ViewGroup): WaterResultItemViewHolder {
                val binding = RecyclerviewItemWaterResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return Text(binding)
            }
        }
    }

    /**
     * View holder for footer element
     */
    class Footer(private val binding: RecyclerviewItemWaterResultBinding) :
        WaterResultItemViewHolder(binding.root) {
        fun bind(
            item: WaterGeneralValueUiState.Footer,
            background: Drawable,
            onItemClick: WaterResultsAdapter.OnItemClickListener?
        ) {
            binding.apply {
                parameterNameTextView.text = item.parameter
                valueTextView.text = item.value
                infoImageView.setOnClickListener {
                    onItemClick?.onItemClick(item)
                }
                // Footer swaps the row background and removes the border; because Footer has its
                // own view type, this styling never reaches a recycled Text row.
                root.background = background
                root.strokeWidth = 0
            }
        }

        companion object {
            fun from(parent: ViewGroup): WaterResultItemViewHolder {
                val binding = RecyclerviewItemWaterResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return Footer(binding)
            }
        }
    }
}
