package com.ey.androidutils.ui.view.textview

import android.view.View

/**
 * To use it, pass the text as argument of the TextView before using this function
 * and send config and links as necessary and call generateLinks
 *
 */
open class Link(open val value: String, open val onClickListener: View.OnClickListener) {
    /**
     * With LAST, the span goes on the final occurrence of value instead of the next one.
     */
    data class Positionable(
        override val value: String,
        val position: Position,
        override val onClickListener: View.OnClickListener
    ) : Link(value, onClickListener)

    /**
     * Underline and bold are on by default. A null color leaves the text color unchanged.
     */
    class Config(val isUnderlined: Boolean = true, val isBold: Boolean = true, val color: Int? = null)

    enum class Position {
        FIRST, LAST
    }
}
