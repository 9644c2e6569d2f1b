/*
 * Content for the days list card, the adapter for its list, and callbacks for a row tap (by
 * position) and for the submit button.
 */
package it.eldato.app.uikit.components.card.hera2g.gg.programDays.uiState

import androidx.recyclerview.widget.RecyclerView

data class Hera2GCardGgDaysListUiState(
    val icon: Int,
    val title: String,
    val discussion: String,
    val btnText: String,
    val adapter: RecyclerView.Adapter<*>,
    val selectedItem: (position: Int) -> Unit,
    val btnSubmit: () -> Unit
)
