package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListAdapter

import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.hideKeyboard
import com.ey.androidutils.ui.view.setAccessibilityFocus
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.androidutils.ui.view.textview.moveCursorToTheEnd

import it.eldato.app.uikit.R

/**
 * A text input with a dropdown menu, based on [HeraTextInput].
 */
open class HeraTextInputDropdown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : HeraTextInput(context, attrs, defStyle) {

    // FIELDS
    override val needsKeyboard = false

    /**
     * @property[onItemSelectedListener] set this to get notified when one of the options among
     * the dropdown items is selected. Note that at the time this callback is invoked, the inner
     * [text] is already set.
     */
    var onItemSelectedListener: OnItemSelected? = null
    /**
     * Created during property initialization, before the init block below.
     */
    private val popup: HeraListPopupWindow = createListPopupWindow()

    init {
        // Typing is off; the item list is the only way to set the value.
        setInputEnabled(false)
        setEndIconDrawable(R.drawable.ic_chevron_down, null)
        setPopupIsModal(true)
        textInputEditText.setOnClickListener {
            showPopupIfNeeded()
            showLabel()
        }

        /* in case of talkback the choice of the item in the dropdown is made with double tap
        this hides from the accessibility the edit text that does not support a select action because can't be clicked but only edited on keyboard */
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // custom role description
        val roleDescription = resources.getString(R.string.hera_text_input_dropdown_role_description, hint)
        // Announced as a button whose description includes the hint.
        textInputEditText.setAccessibilityRole(AccessibilityRoleType.BUTTON, roleDescription)
    }

    /**
     * Called if one item of the dropdown is selected.
     */
    protected open fun onItemSelected(item: Any) {
        // Text is set and the popup closed before the listener runs, so the listener sees the new
        // text.
        text = item.toString()
        popup.dismiss()
        onItemSelectedListener?.onItemSelected(item)
        textInputEditText.moveCursorToTheEnd()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)
        if (hasFocus) {
            if (!needsKeyboard) {
                hideKeyboard()
            }
            showPopupIfNeeded()
        }
    }

    /**
     * Set the inner popup's data programmatically.
     * @param[data] the objects to be displayed in the dropdown
     * @param[selectedItemAtPosition] update the textInput's text with the item at that position. Set as null
     * if you don't need to do something.
     */
    open fun <T> setData(
        data: Array<T>,
        selectedItemAtPosition: Int? = null,
    ) {
        popup.setData(data)
        // A null or out-of-range position leaves the text unchanged.
        selectedItemAtPosition
            ?.let { data.getOrNull(index = it) }
            ?.let { text = it.toString() }
    }

    /**
     * Variant of the method [setData] for items already formatted in a [ListAdapter].
     */
    fun setAdapter(
        adapter: ListAdapter,
        preselectedItem: Any? = null,
    ) {
        popup.setAdapter(adapter)
        // Only the displayed text changes here.
        preselectedItem?.let { text = it.toString() }
    }

    /**
     * Return the current item selected in the dropdown.
     */
    fun <T> getValue(): T? {
        return popup.getValue()
    }

    /**
     * Set the current item at the specified position, in the dropdown popup.
     */
    fun setSelectedItemAt(position: Int) {
        popup.setSelectedItemAt(position)
    }

    protected open fun showPopupIfNeeded() {
        if (popup.isAdapterEmpty()) return
        showPopup()
        // The delay gives the list time to lay out its rows; before that getChildAt(0) can return
        // null.
        popup.listView?.postDelayed({
            val firstItemView = popup.listView?.getChildAt(0)
            firstItemView?.setAccessibilityFocus()
        }, ACCESSIBILITY_FOCUS_DELAY_MILLIS)
    }

    protected fun showPopup() {
        initAnchorViewIfNeeded()
        popup.show()
    }

    protected fun dismissPopup() {
        popup.dismiss()
    }

    protected fun setPopupIsModal(isModal: Boolean) {
        popup.isModal = isModal
    }

    private fun initAnchorViewIfNeeded() {
        // Anchor and width are set only on the first show; the width is the measured width at that
        // moment and later resizes are not applied.
        if (popup.anchorView == null) {
            // Set anchor view's width for the popup as the broader in the layout
            popup.anchorView = textInputLayout
            popup.width = measuredWidth
        }
    }

    private fun createListPopupWindow(): HeraListPopupWindow =
        HeraListPopupWindow(context).apply {
            // Every pick goes through onItemSelected, so subclass overrides see each selection.
            onItemSelectedListener = HeraListPopupWindow.OnItemSelected { item, _ -> onItemSelected(item) }
            setOnDismissListener { onPopupDismiss() }
        }

    private fun onPopupDismiss() {
        /* Nothing to do when the popup is dismissed */
    }

    /* Supported callbacks */
    fun interface OnItemSelected {
        fun onItemSelected(item: Any)
    }

    companion object {

        // CONSTANTS
        const val ACCESSIBILITY_FOCUS_DELAY_MILLIS = 300L
    }
}
