/*
 * Pairs a day string with a mutable selected flag, both overriding Hera2GDayTitle members.
 */
package it.eldato.app.presentation.offerh2g.gg.editSpecialDay.model

import it.eldato.app.uikit.components.textinput.adapter.Hera2GDayTitle

data class DayItem(

    override val day: String,
    override var selected: Boolean
) : Hera2GDayTitle
