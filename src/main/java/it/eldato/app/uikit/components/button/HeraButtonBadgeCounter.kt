/*
 * A clickable layout that shows an optional icon, a label and a numeric badge. Initial values come
 * from the HeraButtonBadgeCounter styleable. The badge count is stored only as the badge
 * TextView's text. Each time the count is set, the badge visibility and the content description
 * are updated. Accessibility services are told the view is a Button.
 */
package it.eldato.app.uikit.components.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.dpToPx
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.HeraButtonBadgeCounterBinding

/*
Button with icon and badge
 */
class HeraButtonBadgeCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * This must be declared above the init block, because property initializers and init blocks
     * run in source order and initStyledAttributes uses the binding.
     */
    private val binding = HeraButtonBadgeCounterBinding.inflate(LayoutInflater.from(context), this)

    init {
        initStyledAttributes(attrs)
        setup()
    }

    var text
        get() = binding.textViewText.text
        set(value) {
            binding.textViewText.text = value
        }

    var badgeCounter: Int
        get() = binding.textViewBadge.text.ifEmpty { "0" }.toString().toIntOrNull() ?: 0
        set(value) {
            binding.textViewBadge.text = value.toString()
            // The badge is shown only for positive counts, so 0 or a negative value hides it.
            binding.textViewBadge.isVisible = value > 0
            updateContentDescription()
        }

    private fun initStyledAttributes(attrs: AttributeSet? = null) {
        val theme = context.theme
        val typedArray = theme.obtainStyledAttributes(
            attrs,
            R.styleable.HeraButtonBadgeCounter,
            0, 0
        )

        try {
            setIconDrawable(typedArray.getDrawable(R.styleable.HeraButtonBadgeCounter_android_icon))
            text = typedArray.getString(R.styleable.HeraButtonBadgeCounter_android_text)
            // Setting the count here also refreshes the visibility and the content description
            // through the setter.
            badgeCounter = typedArray.getInteger(R.styleable.HeraButtonBadgeCounter_badgeCounter, 0)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setup() {
        // This runs again after attribute parsing, which already set it through badgeCounter. The
        // result is the same.
        updateContentDescription()

        // Uses 8 dp padding on all sides, converted to pixels.
        val paddingValue = 8.dpToPx
        setPadding(paddingValue, paddingValue, paddingValue, paddingValue)

        background = ContextCompat.getDrawable(context, R.drawable.bg_button_badge_counter)

        // A ConstraintLayout is not clickable by default, so this enables click feedback and click
        // listeners.
        isClickable = true
    }

    fun setIconResource(@DrawableRes iconRes: Int) {
        binding.imageViewLeft.setImageResource(iconRes)
        // This always shows the image, unlike setIconDrawable, which hides it for a null drawable.
        binding.imageViewLeft.isVisible = true
    }

    fun setIconDrawable(drawable: Drawable?) {
        binding.imageViewLeft.setImageDrawable(drawable)
        binding.imageViewLeft.isVisible = drawable != null
    }

    private fun updateContentDescription() {
        // Only a count of exactly 0 uses the "no filters" text. Any other count, such as 3, is
        // formatted into the "filters active" text.
        contentDescription =
            if (badgeCounter == 0) resources.getString(R.string.hera_button_badge_counter_no_filters_active_content_description)
            else resources.getString(R.string.hera_button_badge_counter_filters_active_content_description, badgeCounter)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
