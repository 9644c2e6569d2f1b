package it.eldato.app.ui.consumptiondiarypostmvp

/**
 * Observes the fix/var status, fetches the bill consumptions,
 * and sets a click listener for the card controlling the navigation to the
 * fix var or consumption screen
 */
internal suspend fun ConsumptionDiaryPostMvpFragment.observeFixVarStatus() {
    // Null emissions are ignored, so the previous click listener stays in place.
    viewModel.fixVarStatus.collect { fixVarStatus ->
        if (fixVarStatus != null) {
            viewModel.fetchBillConsumptionsData(fixVarStatus)

            // Setting a listener replaces the earlier one, so the latest value decides where
            // navigation goes.
            if (fixVarStatus) {
                binding.card5.root.setOnClickListener {
                    viewModel.actionNavigateToFixVar()
                }
            } else {
                binding.card5.root.setOnClickListener {
                    viewModel.actionNavigateToConsumption()
                }
            }
        }
    }
}
