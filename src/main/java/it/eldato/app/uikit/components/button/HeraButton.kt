/*
 * A MaterialButton that reads optional left and right icon drawables from the HeraButton
 * styleable. It also applies a fixed minimum height and equal top and bottom padding from
 * dimension resources. The left and right padding already on the view are kept.
 */
package it.eldato.app.uikit.components.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import it.eldato.app.uikit.R

/*
Primary Button Hera
 */

open class HeraButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialButton(
    context,
    attrs,
    defStyle
) {
    init {
        // Icons are applied before the sizing, and the padding below overrides only the vertical
        // values.
        initStyledAttributes(attrs)
        minHeight = resources.getDimensionPixelSize(R.dimen.hera_button_primary_min_height)

        setPadding(
            paddingLeft,
            resources.getDimensionPixelSize(R.dimen.spacing_4),
            paddingRight,
            resources.getDimensionPixelSize(R.dimen.spacing_4)
        )
    }

    private fun initStyledAttributes(attrs: AttributeSet? = null) {
        val theme = context.theme
        val typedArray = theme.obtainStyledAttributes(
            attrs,
            R.styleable.HeraButton,
            0, 0
        )

        try {
            val leftIconDrawable = typedArray.getDrawable(R.styleable.HeraButton_leftIcon)
            val rightIconDrawable = typedArray.getDrawable(R.styleable.HeraButton_rightIcon)

            // Either drawable may be null. A missing attribute simply leaves that side without an
            // icon.
            setCompoundDrawablesWithIntrinsicBounds(
                leftIconDrawable, null, rightIconDrawable, null
            )
            // This gap sits between the text and the icons.
            iconPadding = typedArray.resources.getDimensionPixelSize(R.dimen.spacing_3)

        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            typedArray.recycle()
        }
    }
}
