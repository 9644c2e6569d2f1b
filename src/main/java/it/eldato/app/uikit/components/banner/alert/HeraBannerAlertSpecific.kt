/*
 * Works like the generic banner but also picks its background from the state's type: PLAIN uses
 * the generic drawable that is also set at construction, and CARD uses the specific one. Callers
 * assign the callbacks and call setUiState, which rebuilds the text, action, close icon and
 * background on each call. The close icon hides the view before invoking onCloseClick; close()
 * only hides it and fires no callback.
 */
package it.eldato.app.uikit.components.banner.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.AdviceAction
import it.eldato.app.uikit.components.banner.alert.uiState.HeraBannerAlertSpecificUiState
import it.eldato.app.uikit.databinding.HeraBannerBinding

class HeraBannerAlertSpecific @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraBannerBinding.inflate(context.inflater, this)

    var onActionClick: AdviceAction.OnActionClick? = null
    var onCloseClick: AdviceAction.OnCloseClick? = null

    init {
        resources.getDimensionPixelSize(R.dimen.spacing_4).let {
            padding -> padding.also { setPadding(it, it, it, it) }
        }

        setBackgroundResource(R.drawable.bg_banner_generic)
    }

    fun setUiState(uiState: HeraBannerAlertSpecificUiState) {
        binding.textViewTitle.setTextOrHide(uiState.title)
        binding.textViewMessage.text = uiState.message
        setupAction(uiState)

        binding.imageViewClose.isVisible = uiState.hasCloseIcon
        binding.imageViewClose.setOnClickListener {
            visibility = View.GONE
            onCloseClick?.onCloseClicked()
        }

        // Both branches set the background, so a PLAIN state that follows a CARD state restores
        // the default drawable.
        when (uiState.type) {
            HeraBannerAlertSpecificUiState.Type.PLAIN -> setBackgroundResource(R.drawable.bg_banner_generic)
            HeraBannerAlertSpecificUiState.Type.CARD -> setBackgroundResource(R.drawable.bg_banner_specific)
        }
    }

    private fun setupAction(uiState: HeraBannerAlertSpecificUiState) {
        binding.buttonActionFirst.run {
            text = uiState.action
            setOnClickListener {
                onActionClick?.onActionClicked()
            }
            // The action text is formatted into the accessibility label, so the label always
            // matches the visible button text.
            contentDescription = resources.getString(
                R.string.hera_banner_button_action_link_content_description,
                uiState.action
            )
        }
    }

    /**
     * Hides the view without calling onCloseClick, and nothing in this class makes it visible
     * again.
     */
    fun close() {
        visibility = View.GONE
    }
}
