package it.eldato.app.ui.consumptiondiarypostmvp

import android.view.View
import it.eldato.app.databinding.FragmentConsumptionDiaryBinding

/**
 * Binder for [FragmentConsumptionDiaryBinding].
 */
internal object ConsumptionDiaryBinder : (View) -> FragmentConsumptionDiaryBinding by FragmentConsumptionDiaryBinding::bind
