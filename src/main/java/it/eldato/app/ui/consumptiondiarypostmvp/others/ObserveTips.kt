/*
 * Collects tips from the view model and, for each non-null list, binds a new adapter and a
 * vertical list layout to the tips list.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import it.eldato.app.ui.consumptiondiarypostmvp.others.adapter.TipsAdapter

suspend fun DiaryFragmentVersusOthers.observeTips() {
    viewModel.tipsData.collect { data ->
        if (data != null) {
            val tipsAdapter = TipsAdapter(data)
            binding.tipsForCustomer.apply {
                adapter = tipsAdapter
                layoutManager = LinearLayoutManager(this@observeTips.context)
            }
        }
        // Logs every emission, including null ones.
        Log.d(
            "ConsumptionDiary1",
            "Data received: $data"
        )
    }
}
