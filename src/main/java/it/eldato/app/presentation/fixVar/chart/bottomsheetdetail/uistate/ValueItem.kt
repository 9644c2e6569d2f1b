/*
 * A row of drawable resource ID, label, value text, correlated caption and suffix.
 */
package it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate

import androidx.annotation.DrawableRes

data class ValueItem(
    @DrawableRes val drawableRes: Int,
    val label: String,
    val value: String,
    val correlatedCaption: String,
    val suffix: String,
)
