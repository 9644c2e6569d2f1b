/*
 * Describes a two-line list entry with a title and a subtitle.
 */
package it.eldato.app.uikit.components.textinput.adapter

interface HeraTitleSubtitleItem {
    val title: CharSequence
    val subtitle: CharSequence
}
