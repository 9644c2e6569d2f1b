/*
 * Sets a drawable resource as a TextView's left compound drawable and clears the top, right and
 * bottom slots.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.updateStartDrawable(drawableResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, drawableResId),
        null,
        null,
        null
    )
}
