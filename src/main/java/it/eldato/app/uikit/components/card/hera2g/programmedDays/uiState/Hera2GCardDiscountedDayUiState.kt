/*
 * Holds the immutable data for a discounted-day card: string resource ids for title and body, the
 * day labels, an optional comment, an IDBRIM value and an icon that defaults to ic_time.
 */
package it.eldato.app.uikit.components.card.hera2g.programmedDays.uiState

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM

data class Hera2GCardDiscountedDayUiState(
    @StringRes val title: Int,
    @StringRes val body: Int,
    val discountedDays: List<String>,
    val comment: CharSequence? = null,
    val idbrim: IDBRIM,
    @DrawableRes val icon: Int = R.drawable.ic_time
)
