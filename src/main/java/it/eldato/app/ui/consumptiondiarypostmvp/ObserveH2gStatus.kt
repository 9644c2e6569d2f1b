/*
 * Collects the H2G contract state from the view model and, on each emission, reshapes card3 and
 * cardChange. A null state hides both. ACTIVE and TERMINATED show the kWh chart and cardChange.
 * NOTACTIVE shows a description and a show-more button wired to openInfoBs, and hides the chart
 * and cardChange.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.annotation.SuppressLint
import android.view.View
import it.eldato.app.R
import it.eldato.app.entity.offerh2g.ContractState

/**
 * Observes the H2G contract status,
 * sets the visibility of the container and the actions of CardView
 */
@SuppressLint("SetTextI18n")
internal suspend fun ConsumptionDiaryPostMvpFragment.observeH2gStatus() {
    // collect suspends for as long as the flow keeps emitting, so this must run in its own
    // coroutine, and any code after it in the caller waits.
    viewModel.h2gStatus.collect { status ->
        binding.card3.root.visibility = if (status != null) View.VISIBLE else View.GONE
        // Card3's own visibility is already decided above, so these branches only adjust its
        // contents and cardChange.
        when (status) {
            null -> { // Without contract, hide the CardView
                binding.cardChange.visibility = View.GONE
            }
            ContractState.ACTIVE, ContractState.TERMINATED -> {
                binding.cardChange.visibility = View.VISIBLE
                binding.card3.miniChartIcon.setImageResource(R.drawable.ic_schedule_gradient)
                binding.card3.textViewTitleCard.text = getString(
                    R.string.consumption_diary_mini_chart_title_h2g
                )
                // The unit is a fixed literal rather than a string resource, which is why
                // SetTextI18n is suppressed on this function.
                binding.card3.miniChartConsumptionType.text = "kWh"
                binding.card3.imageViewRight.visibility = View.VISIBLE
                binding.card3.miniChartConsumption.visibility = View.VISIBLE
                binding.card3.btnShowMore.visibility = View.GONE
                binding.card3.miniChartContainer.visibility = View.VISIBLE
            }
            ContractState.NOTACTIVE -> {
                with(binding.card3) {
                    imageViewRight.visibility = View.GONE
                    miniChartIcon.setImageResource(R.drawable.ic_schedule_gradient)
                    textViewTitleCard.text = getString(
                        R.string.consumption_diary_mini_chart_title_h2g
                    )
                    miniChartDate.text = getString(
                        R.string.consumption_diary_mini_chart_description_h2g_not_active
                    )
                    miniChartConsumption.visibility = View.GONE
                    btnShowMore.visibility = View.VISIBLE
                    // The button and the card root both call openInfoBs, so a tap anywhere on the
                    // card has the same effect.
                    btnShowMore.setOnClickListener { openInfoBs() }
                    root.setOnClickListener { openInfoBs() }
                    miniChartContainer.visibility = View.GONE
                }
                binding.cardChange.visibility = View.GONE
            }
        }
    }
}
