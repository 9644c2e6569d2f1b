package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ey.androidutils.ui.view.hideKeyboard

/**
 * A text input with a dropdown menu, that can be used also for autocompleting the main invoker text.
 * Unlike [HeraTextInputDropdown], [HeraTextInputAutocomplete] can assume that the component value might be different from the
 * items provided to the popup. Therefore, this exposes the text inserted by the user instead of
 * allowing the selection of an item of a collection.
 */
class HeraTextInputAutocomplete @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : HeraTextInputDropdown(context, attrs, defStyle) {

    // FIELDS
    override val needsKeyboard = true

    /**
     * Set by a selection; the next setData call is then skipped once.
     */
    private var disableNextSetDataAfterItemSelection: Boolean = false

    init {
        // The superclass init has already run, so these calls undo the dropdown's read-only,
        // modal, chevron and click setup.
        setInputEnabled(true) // Overriding 'HeraTextInputDropdown' behavior
        setEndIconDrawable(null) // Overriding 'HeraTextInputDropdown' behavior
        setPopupIsModal(false) // Overriding 'HeraTextInputDropdown' behavior
        textInputEditText.setOnClickListener(null) // Overriding 'HeraTextInputDropdown' behavior
    }

    override fun onItemSelected(item: Any) {
        super.onItemSelected(item)
        disableNextSetDataAfterItemSelection = true
        moveToNextFocus()
    }

    /**
     * Move the focus in next input.
     */
    private fun moveToNextFocus() {
        // Not need a structure with next input, just search with nextFocusDownId
        val nextView = (parent as View).findViewById<View>(nextFocusDownId)
        // With nextFocusDownId unset (NO_ID) the lookup returns null. Only the parent's subtree is
        // searched.
        if (nextView == null) {
            // if next view is null probably the user is done so hide the keyboard
            hideKeyboard()
        } else {
            nextView.requestFocus()
        }
    }

    override fun <T> setData(data: Array<T>, selectedItemAtPosition: Int?) {
        // The whole call is dropped, data and preselection included, and the flag is cleared for
        // the next one.
        if (disableNextSetDataAfterItemSelection) {
            // Reset the flag
            disableNextSetDataAfterItemSelection = false
        } else {
            super.setData(data, selectedItemAtPosition)
            // Empty results close an open popup. Otherwise it only opens when the typed text is
            // non-empty.
            if (data.isEmpty())
                dismissPopup()
            else
                showPopupIfNeeded()
        }
    }

    override fun showPopupIfNeeded() {
        // If the typed text is empty don't show the popup
        if (text.isEmpty()) return
        super.showPopupIfNeeded()
    }
}
