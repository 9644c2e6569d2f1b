package it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate

import androidx.annotation.DrawableRes

data class ValueItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val total: String,
    val consumptionType: String,
    val unit: String,
)
