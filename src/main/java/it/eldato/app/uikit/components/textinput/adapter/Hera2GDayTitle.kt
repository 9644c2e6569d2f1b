/*
 * Describes a day label with a flag that marks it as selected.
 */
package it.eldato.app.uikit.components.textinput.adapter

interface Hera2GDayTitle {
    val day: String
    var selected: Boolean
}
