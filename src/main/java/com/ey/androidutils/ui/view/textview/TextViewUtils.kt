/*
 * TextView and EditText helpers for visibility, colour, strikethrough, gradient text, cursor
 * placement and clickable links. generateLinks copies the current text into a SpannableString and
 * attaches a click span to each link. It also adds the optional bold, underline and colour spans
 * chosen in Link.Config, then sets the spanned text back on the view.
 */
package com.ey.androidutils.ui.view.textview

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * Null or empty text hides the view and leaves its old text in place, while any other text shows
 * the view and sets it.
 */
fun TextView.setTextOrHide(text: CharSequence?) = run {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (visibility == View.VISIBLE) this.text = text
}

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

/**
 * OR-ing keeps every paint flag that is already set.
 */
fun TextView.setStrikethrough() = run { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

fun TextView.applyTextGradient(@ColorRes startColorRes: Int, @ColorRes centerColorRes: Int, @ColorRes endColorRes: Int) {
    // The gradient runs diagonally from (0,0) to (text width, textSize), with its three colours
    // spread evenly because positions is null.
    val measureText = paint.measureText(text.toString())

    paint.shader = LinearGradient(
        0f, 0f, measureText, textSize,
        intArrayOf(
            ContextCompat.getColor(context, startColorRes),
            ContextCompat.getColor(context, centerColorRes),
            ContextCompat.getColor(context, endColorRes)),
        null, Shader.TileMode.REPEAT)

    // Changing the paint does not redraw the view by itself.
    invalidate()
}

fun TextView.removeTextGradient() {
    paint.shader = null
    invalidate()
}

fun EditText.moveCursorToTheEnd() = setSelection(text.length)

/**
 * One search index is shared across links, so FIRST links are found in argument order. For the
 * text "a b a", two FIRST links "a" match at 0 and then at 4.
 */
fun TextView.generateLinks(linkConfig: Link.Config, vararg links: Link) {
    val wordToSpan: Spannable = SpannableString(text)
    var index = -1

    for (link in links) {
        var position = when (link) {
            is Link.Positionable -> link.position
            else -> Link.Position.FIRST
        }

        // After a LAST match, index holds that match, so a later FIRST search starts after it.
        index = when(position) {
            Link.Position.LAST -> text.toString().lastIndexOf(link.value)
            else -> text.toString().indexOf(link.value, index + 1)
        }

        // A missing word gives index -1, which makes setSpan throw; the error is logged and the
        // next search restarts at 0.
        try {
            listOfNotNull(
                LinkClickableSpan(link.onClickListener),
                if (linkConfig.isBold) StyleSpan(Typeface.BOLD) else null,
                if (linkConfig.isUnderlined) UnderlineSpan() else null,
                linkConfig.color?.let { ForegroundColorSpan(it) }
            ).forEach { span ->
                wordToSpan.setSpan(
                    span,
                    index,
                    index + link.value.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch(e: Exception) {
            Timber.e("Fail to generate link\n${link.value}\nnot found in text\n${text} ")
        }
    }

    // The click spans only receive touches with this movement method.
    movementMethod = LinkMovementMethod.getInstance()
    setText(wordToSpan, TextView.BufferType.SPANNABLE)
}
