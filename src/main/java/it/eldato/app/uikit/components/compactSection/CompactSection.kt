/*
 * Compound view that inflates its bound layout into itself and draws a CompactSectionUiState. Each
 * setUiState call rewrites the title, body text and both icons, so the newest state fully replaces
 * the previous one.
 */
package it.eldato.app.uikit.components.compactSection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.uikit.databinding.Hera2gCompactSectionBinding

class CompactSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = Hera2gCompactSectionBinding.inflate(LayoutInflater.from(context), this)

    fun setUiState(uiState: CompactSectionUiState) {
        binding.leftImage.setImageResource(uiState.leftIcon)
        // A missing right icon becomes resource id 0, which clears any image left by an earlier
        // state.
        binding.rightImage.setImageResource(uiState.rightIcon ?: 0)
        binding.bodyText.setTextOrHide(uiState.bodyText)
        binding.mainTitle.text = uiState.title
        // A null callback passes a null listener, which removes any click handler set by a
        // previous state.
        binding.rightImage.setOnClickListener(
            uiState.onRightIconClick?.let { onClick -> View.OnClickListener { onClick(it) } }
        )
        binding.rightImage.isEnabled = uiState.canClick
    }
}
