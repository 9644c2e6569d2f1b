/*
 * Shows a card with an icon and a title, filled from a HeraIconTextCardUiState. The layout is
 * inflated into the card when it is built, and setUiState then writes the background colour, icon
 * and title. It sets the icon's content description only when the state has one. In the layout
 * editor a sample state is applied so the preview is not empty.
 */
package it.eldato.app.uikit.components.card.icontext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes

import com.google.android.material.card.MaterialCardView

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.icontext.uistate.HeraIconTextCardUiState
import it.eldato.app.uikit.databinding.HeraCardIconTextBinding

open class HeraIconTextCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * Passing this card as the parent attaches the layout's views straight to the card. Because
     * this property is initialised before the init block, setUiState can already be called from
     * init.
     */
    private val binding = HeraCardIconTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupEditModeIfNeeded()
    }

    private fun setupEditModeIfNeeded() {
        if (isInEditMode) {
            HeraIconTextCardUiState(
                id = "",
                title = "Title Title",
                iconResId = R.drawable.ic_alert_success
            ).let(::setUiState)
        }
    }

    /**
     * The type parameter only matches the state's id, which is never read here. A null
     * iconDescription leaves any earlier content description in place.
     */
    fun <T> setUiState(uiState: HeraIconTextCardUiState<T>) {
        setCardBackgroundColor(uiState.backgroundColor)
        setIcon(uiState.iconResId)
        setTitle(uiState.title)

        uiState.iconDescription?.let { iconDescription ->
            setIconDescription(iconDescription)
        }
    }

    private fun setTitle(title: CharSequence) {
        binding.textViewTitle.text = title
    }

    private fun setIcon(@DrawableRes imageResId: Int) {
        binding.imageViewIcon.setImageResource(imageResId)
    }

    private fun setIconDescription(description: CharSequence) {
        binding.imageViewIcon.contentDescription = description
    }

}
