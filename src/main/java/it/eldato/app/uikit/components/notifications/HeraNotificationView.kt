/*
 * Renders one notification row from a HeraNotificationViewUiState. setUiState copies the texts
 * into the inflated layout, toggles the unread dot and the profile name, and then calls
 * setBackground. An unread notification shows the dot and a gradient background. A read one hides
 * the dot but keeps its space, and clears the background.
 */
package it.eldato.app.uikit.components.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.notifications.uiState.HeraNotificationViewUiState
import it.eldato.app.uikit.databinding.HeraNotificationViewBinding

class HeraNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflates with this view as parent, so the layout's views are attached as its children on
     * construction.
     */
    private val binding = HeraNotificationViewBinding
        .inflate(LayoutInflater.from(context), this)

    fun setUiState(uiState: HeraNotificationViewUiState) {
        contentDescription = uiState.contentDescription

        binding.imageRedDot.visibility = if (uiState.isNotRead.not()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        binding.textViewProfileName.text = uiState.profileName
        // A null profile name sets the view to GONE, so it takes no space in the row.
        binding.textViewProfileName.visibility = uiState.profileName?.let {
            View.VISIBLE
        } ?: View.GONE

        binding.textViewTitle.text = uiState.title
        binding.textViewMessage.text = uiState.message
        binding.textViewDate.text = uiState.date

        setBackground(uiState.isNotRead)
    }

    fun setBackground(isNotificationNotRead: Boolean) {
        val backgroundDrawable = when (isNotificationNotRead) {
            true -> ContextCompat.getDrawable(context, R.drawable.bg_gradient_light_alpha)
            false -> null
        }
        background = backgroundDrawable
    }

}
