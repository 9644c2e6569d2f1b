/*
 * Row-style radio button that inflates a title, an optional description, an optional right-hand
 * image and an inner radio button into itself, then fills them from a HeraRadioButtonListUiState.
 * The whole row is the click target and toggles the inherited checked state. updateUiCheckedState
 * copies that state onto the inner radio button.
 */
package it.eldato.app.uikit.components.radioButton.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.radioButton.base.HeraRadioButtonBase
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState
import it.eldato.app.uikit.databinding.HeraRadioButtonItemBinding

open class HeraRadioButtonList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : HeraRadioButtonBase<HeraRadioButtonListUiState>(context, attrs, defStyle) {
    private val binding: HeraRadioButtonItemBinding =
        HeraRadioButtonItemBinding.inflate(LayoutInflater.from(context), this)
    private val textViewTitle = binding.textViewTitle
    private val textViewDescription = binding.textViewDescription
    private val radioButton = binding.radioButton

    init {
        // Bottom spacing separates rows stacked in a group; top and side padding are set to zero.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.spacing_2))
    }

    override var text: CharSequence
        get() = binding.textViewTitle.text
        set(value) {
            binding.textViewTitle.text = value
        }

    override fun setRadioButtonUiState(uiState: HeraRadioButtonListUiState) {
        super.setRadioButtonUiState(uiState)
        textViewTitle.text = uiState.title
        contentDescription = uiState.title
        // The inner radio button takes neither clicks nor focus, so taps reach the row's own
        // listener below, and its check mark changes only through updateUiCheckedState.
        radioButton.isClickable = false
        radioButton.isFocusable = false

        // The description view is made visible only when a description is given.
        uiState.description?.let {
            textViewDescription.text = it
            textViewDescription.visibility = View.VISIBLE
        }

        // A null imageRight hides the image with GONE, so it takes no space in the row.
        binding.imageviewRight.visibility = if (uiState.imageRight != null) View.VISIBLE else View.GONE
        uiState.imageRight?.let {
            binding.imageviewRight.setImageResource(it)
        }

        isChecked = uiState.isChecked

        setOnClickListener {
            switchCheckedState()
        }
    }

    fun setActionIconCallback(actionIconCallback: ActionIconCallback? = null) {
        // A null callback does nothing and leaves any listener already on the image in place.
        actionIconCallback?.let { onClickActionButton(actionIconCallback) }
    }

    /**
     * The callback receives the inherited uiState as read when the image is tapped, not as it was
     * when the listener was set.
     */
    fun onClickActionButton(actionIconCallback: ActionIconCallback?) =
        binding.imageviewRight.setOnClickListener { actionIconCallback?.onAction(uiState) }

    override fun updateUiCheckedState(checked: Boolean) {
        radioButton.isChecked = checked
    }

    fun interface ActionIconCallback {
        fun onAction(uiState: HeraRadioButtonListUiState?)
    }
}
