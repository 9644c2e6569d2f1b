/*
 * Turns each (status, contractState) pair and optional card state into the fragment's view setup:
 * the background colour of seconodContainer, the visibility of consumptionDiaryContainer,
 * cardConsumptionDiary and containerFaccine, and the subtitle text in subTextSeconod. It is called
 * for each emission of a combined flow and keeps no state of its own. Any view a branch does not
 * touch keeps whatever an earlier call set. Clicks on the card and on its action button both ask
 * the view model to navigate to the consumption diary.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.view.View

import androidx.core.content.ContextCompat

import it.eldato.app.R
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.supply.vasproduct.VasProductData
import it.eldato.app.presentation.supplies.detail.uistate.SupplyDetailActiveUiState

/**
 * Combiner stateless per il flow di stato combinato DDC.
 *
 * Riceve la coppia (status/contractState) e la card opzionale
 * e aggiorna la UI del fragment di conseguenza.
 */
internal class CardStateCombiner(private val fragment: ConsumptionDiaryPostMvpFragment) {
    /**
     * The outcome depends on four cases: no status, ACTIVE, a card present with a status other
     * than ACTIVE or DISABLED, and everything else. The ACTIVE layout is the same whether or not a
     * card is present.
     */
    fun combine(
        pair: Pair<VasProductData.ConsumptionDiary.Status?, ContractState?>?,
        card: SupplyDetailActiveUiState.ConsumptionDiaryCard?,
    ) {
        // A null pair is handled like a null status. Both values become null, and the last else
        // branch resets only the background and the subtitle.
        val status = pair?.first
        val contractState = pair?.second
        if (status != null) {
            if (card != null) {
                // This is the only case that shows the card. Its click listeners are set again on
                // every such emission and replace the earlier ones.
                if (status != VasProductData.ConsumptionDiary.Status.ACTIVE &&
                    status != VasProductData.ConsumptionDiary.Status.DISABLED
                ) {
                    fragment.binding.seconodContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white,
                        ),
                    )
                    // The container has to be made visible here because the other branches set it
                    // to GONE and never make it visible again.
                    fragment.binding.consumptionDiaryContainer.visibility = View.VISIBLE
                    fragment.binding.cardConsumptionDiary.visibility = View.VISIBLE
                    fragment.binding.cardConsumptionDiary.setUiState(card.cardUiState)
                    fragment.binding.cardConsumptionDiary.setOnClickListener { onCardClick(it) }
                    fragment.binding.cardConsumptionDiary.apply {
                        actionButtonOnClickListener = View.OnClickListener { onActionButtonClick(it) }
                    }
                    fragment.binding.subTextSeconod.text =
                        fragment.resources.getString(
                            R.string.ddc_postmvp_landing_page_sub_title_first_version,
                        )
                } else if (status == VasProductData.ConsumptionDiary.Status.ACTIVE) {
                    fragment.binding.consumptionDiaryContainer.visibility = View.GONE
                    // This class only ever sets containerFaccine to VISIBLE. A later emission with
                    // a status other than ACTIVE does not hide it again.
                    fragment.binding.containerFaccine.visibility = View.VISIBLE
                    fragment.binding.seconodContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            it.eldato.app.uikit.R.color.grayscale_gray_2,
                        ),
                    )
                    // Example: with status ACTIVE, contractState null and isFixVar() true, the
                    // subtitle is the fix_var text. If isFixVar() is false, it is the
                    // second_version text. Any non-null contractState keeps the first_version
                    // text.
                    if (contractState != null) {
                        fragment.binding.subTextSeconod.text =
                            fragment.resources.getString(
                                R.string.ddc_postmvp_landing_page_sub_title_first_version,
                            )
                    } else {
                        fragment.binding.subTextSeconod.text =
                            fragment.resources.getString(
                                if (fragment.viewModel.isFixVar()) {
                                    R.string.ddc_postmvp_landing_page_sub_title_fix_var_version
                                } else {
                                    R.string.ddc_postmvp_landing_page_sub_title_second_version
                                },
                            )
                    }
                } else {
                    fragment.binding.consumptionDiaryContainer.visibility = View.GONE
                    fragment.binding.seconodContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white,
                        ),
                    )
                    fragment.binding.subTextSeconod.text =
                        fragment.resources.getString(
                            R.string.ddc_postmvp_landing_page_sub_title_first_version,
                        )
                }
            } else {
                // Without a card, the DDC container is hidden whatever the status is.
                fragment.binding.consumptionDiaryContainer.visibility = View.GONE

                if (status == VasProductData.ConsumptionDiary.Status.ACTIVE) {
                    fragment.binding.containerFaccine.visibility = View.VISIBLE
                    fragment.binding.seconodContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            it.eldato.app.uikit.R.color.grayscale_gray_2,
                        ),
                    )
                    // The subtitle is chosen the same way as in the ACTIVE branch that has a card.
                    if (contractState != null) {
                        fragment.binding.subTextSeconod.text =
                            fragment.resources.getString(
                                R.string.ddc_postmvp_landing_page_sub_title_first_version,
                            )
                    } else {
                        fragment.binding.subTextSeconod.text =
                            fragment.resources.getString(
                                if (fragment.viewModel.isFixVar()) {
                                    R.string.ddc_postmvp_landing_page_sub_title_fix_var_version
                                } else {
                                    R.string.ddc_postmvp_landing_page_sub_title_second_version
                                },
                            )
                    }
                } else {
                    // DISABLED and all other statuses without a card end up here. They get the
                    // same white background and first_version subtitle as DISABLED with a card.
                    fragment.binding.seconodContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white,
                        ),
                    )
                    fragment.binding.subTextSeconod.text =
                        fragment.resources.getString(
                            R.string.ddc_postmvp_landing_page_sub_title_first_version,
                        )
                }
            }
        } else {
            // With no status, the container visibilities stay as the previous emission set them.
            // Only the background and the subtitle are reset.
            fragment.binding.seconodContainer.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.white,
                ),
            )
            fragment.binding.subTextSeconod.text =
                fragment.resources.getString(R.string.ddc_postmvp_landing_page_sub_title_first_version)
        }
    }

    /**
     * Both listeners ignore the clicked view and start the same navigation in the view model.
     */
    private fun onCardClick(v: View) {
        fragment.viewModel.actionNavigateToConsumptionDiary()
    }

    private fun onActionButtonClick(v: View) {
        fragment.viewModel.actionNavigateToConsumptionDiary()
    }
}
