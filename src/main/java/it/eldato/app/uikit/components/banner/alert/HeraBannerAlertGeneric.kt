/*
 * Renders a padded banner with an optional title, a message, an action button and an optional
 * close icon, all driven by one immutable state object. Callers assign the two callback properties
 * and call setUiState. The listeners read those properties only at click time, so the callbacks
 * may be set before or after the state. Tapping the close icon hides the view and then notifies
 * onCloseClick, while close() hides it without a callback.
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
import it.eldato.app.uikit.components.banner.alert.uiState.HeraBannerAlertGenericUiState
import it.eldato.app.uikit.databinding.HeraBannerBinding

class HeraBannerAlertGeneric @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraBannerBinding.inflate(context.inflater, this)

    var onActionClick: AdviceAction.OnActionClick? = null
    var onCloseClick: AdviceAction.OnCloseClick? = null

    /**
     * The same spacing is applied on all four sides, and this background is never changed later.
     */
    init {
        resources.getDimensionPixelSize(R.dimen.spacing_4).let { padding ->
            padding.also { setPadding(it, it, it, it) }
        }

        setBackgroundResource(R.drawable.bg_banner_generic)
    }

    fun setUiState(uiState: HeraBannerAlertGenericUiState) {
        binding.textViewTitle.setTextOrHide(uiState.title)
        binding.textViewMessage.text = uiState.message
        setupAction(uiState)

        binding.imageViewClose.isVisible = uiState.hasCloseIcon
        // The listener is replaced on every setUiState call, so repeated calls do not stack
        // handlers.
        binding.imageViewClose.setOnClickListener {
            visibility = View.GONE
            onCloseClick?.onCloseClicked()
        }
    }

    private fun setupAction(uiState: HeraBannerAlertGenericUiState) {
        binding.buttonActionFirst.run {
            text = uiState.action
            setOnClickListener {
                onActionClick?.onActionClicked()
            }
            contentDescription = resources.getString(
                R.string.hera_banner_button_action_link_content_description,
                uiState.action
            )
        }
    }

    fun close() {
        visibility = View.GONE
    }
}
