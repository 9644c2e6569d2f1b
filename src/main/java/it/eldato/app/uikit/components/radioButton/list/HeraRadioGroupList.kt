/*
 * Vertical radio group that builds one HeraRadioButtonList row for each ui state. It sends each
 * row's check changes back into the inherited group logic through setCheckedState. After
 * rebuilding, it reports the pre-checked state, or null if there is none, through
 * setCheckedItemAndNotify.
 */
package it.eldato.app.uikit.components.radioButton.list

import android.content.Context
import android.util.AttributeSet
import it.eldato.app.uikit.components.radioButton.base.HeraRadioGroupBase
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

open class HeraRadioGroupList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : HeraRadioGroupBase<HeraRadioButtonListUiState>(context, attrs, defStyle) {
    init {
        orientation = VERTICAL
    }

    fun setUiState(
        radioButtons: List<HeraRadioButtonListUiState>,
        actionIconCallback: HeraRadioButtonList.ActionIconCallback? = null,
    ) {
        // The rows must exist before the checked item is announced, so the replacement runs first.
        replaceRadioButtons(radioButtons, actionIconCallback)
        setCheckedItemAndNotify(radioButtons.getCheckedOrNull())
    }

    private fun replaceRadioButtons(
        radioButtons: List<HeraRadioButtonListUiState>,
        onActionIconClick: HeraRadioButtonList.ActionIconCallback? = null,
    ) {
        // Child views and radioButtonViews are emptied together and refilled in list order, so the
        // children, radioButtonViews and radioButtonUiStates stay in the same order.
        removeAllViews()
        radioButtonViews.clear()
        radioButtonUiStates = radioButtons
        radioButtons.forEach {
            addRadioButton(it, onActionIconClick)
        }
    }

    private fun addRadioButton(
        radioButton: HeraRadioButtonListUiState,
        onActionIconClick: HeraRadioButtonList.ActionIconCallback? = null,
    ) {
        val radioButtonView = buildRadioButtonView(radioButton, onActionIconClick)
        radioButtonViews.add(radioButtonView)
        addView(radioButtonView)
    }

    private fun buildRadioButtonView(
        radioButtonUiState: HeraRadioButtonListUiState,
        onActionIconClick: HeraRadioButtonList.ActionIconCallback?,
    ): HeraRadioButtonList = HeraRadioButtonList(context).apply {
        setRadioButtonUiState(radioButtonUiState)
        setActionIconCallback(onActionIconClick)
        // The listener is registered after setRadioButtonUiState, so the initial check applied
        // there is not reported through it. Here this is the row view, not the group.
        setOnCheckedChangeListener {
            setCheckedState(this, radioButtonUiState, it)
        }
    }
}
