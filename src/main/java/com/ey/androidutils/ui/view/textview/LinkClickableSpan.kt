package com.ey.androidutils.ui.view.textview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Forwards a click on the span to [onClickListener]. It leaves the text as it is drawn: the look
 * of a link comes from the spans of [Link.Config].
 */
class LinkClickableSpan(private val onClickListener: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // No link color nor underline here.
    }
}
