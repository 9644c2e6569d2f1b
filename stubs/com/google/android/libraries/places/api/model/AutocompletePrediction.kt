// Stand-in for the Places SDK's autocomplete prediction (com.google.android.libraries.places.api.model),
// which can't be had here.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction internal constructor(
    val placeId: String,
    val types: List<String>,
    private val primaryText: String,
    private val secondaryText: String,
    private val matchedWords: List<String>,
) {
    fun getFullText(style: CharacterStyle?) = styled("$primaryText, $secondaryText", style)

    fun getPrimaryText(style: CharacterStyle?) = styled(primaryText, style)

    /** The text, with [style] over each part that matched the query. */
    private fun styled(text: String, style: CharacterStyle?) = SpannableString(text).apply {
        if (style == null) return@apply
        matchedWords.forEach { word ->
            val start = text.indexOf(word, ignoreCase = true)
            if (start >= 0) {
                setSpan(CharacterStyle.wrap(style), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
