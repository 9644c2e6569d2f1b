/*
 * Turns the text input into a non-editable drop-down: a list popup opens when the visible field is
 * tapped or gains focus, and the chosen item's string becomes the field's text. setLayout must run
 * first, because it creates the popup that setAdapter, focus handling and accessibility
 * announcements all read. It shows either the plain or the "selected" input layout and wires
 * clicks on the one shown. It then waits for the first measured layout to anchor the popup and
 * match its width to this view. Picks come back from the popup through onItemSelected, which sets
 * the text, dismisses and notifies the public listener.
 */
package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.ListAdapter
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import com.ey.androidutils.ui.view.hideKeyboard
import it.eldato.app.uikit.R

class Hera2GTextInputDropDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HeraTextInput2G(context, attrs, defStyle) {

    var onItemSelectedListener: OnItemSelected? = null
    /**
     * Created only in setLayout, so calling setAdapter, or any focus or accessibility callback,
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var popup: HeraListPopupWindow

    /**
     * Because this is false, gaining focus hides the keyboard instead of showing it.
     */
    override var needsKeyboard = false

    /**
     * Blocks only the opening of the popup; the field itself keeps its clickability and focus.
     */
    var inputDisabled: Boolean = false

    fun interface OnItemSelected {
        fun onItemSelected(item: Any)
    }

    init {
        ViewCompat.setAccessibilityDelegate(
            textInputEditText,
            object : AccessibilityDelegateCompat() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    // Other event types pass through unchanged; only accessibility focus triggers
                    // the expanded or collapsed announcement.
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        onAccessibilityFocusGained()
                    }
                }
            }
        )
    }

    private fun onAccessibilityFocusGained() {
        if (popup.isShowing) {
            announceForAccessibility(
                resources.getString(R.string.hera_2g_change_offer_day_expanded_content_description)
            )
        } else {
            announceForAccessibility(
                resources.getString(R.string.hera_2g_change_offer_day_not_expanded_content_description)
            )
        }
    }

    /**
     * Each call builds a new popup, which drops any adapter set before, and adds another layout
     * listener, so setAdapter must follow the last setLayout call.
     */
    fun setLayout(selected: Boolean = false) {

        if(selected) {
            popup = createListPopupWindow()
            setInputEnabled(false)
            setEndIconDrawable(R.drawable.ic_chevron_down, null)

            // visibilità
            textInputLayoutSelected.visibility = View.VISIBLE
            textInputLayout.visibility = View.GONE

            textInputEditTextSelected.setOnClickListener {
                showPopupIfNeeded()
                showLabel()
            }

            // Before the first layout pass measuredWidth is 0, so anchoring waits until both sizes
            // are positive. The listener then removes itself, and later resizes no longer change
            // the popup width.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        // Rimuovi il listener per evitare chiamate multiple
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        onAfterMeasured(selected)
                    }
                }
            })
        }
        else {
            popup = createListPopupWindow()
            setInputEnabled(false)
            setEndIconDrawable(R.drawable.ic_chevron_down, null)

            // visibilità
            textInputLayout.visibility = View.VISIBLE
            textInputLayoutSelected.visibility = View.GONE

            textInputEditText.setOnClickListener {
                showPopupIfNeeded()
                showLabel()
            }

            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        // Rimuovi il listener per evitare chiamate multiple
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        onAfterMeasured(selected)
                    }
                }
            })
        }
    }

    /**
     * Uses the same flag that setLayout used to decide which edit text the popup hangs from.
     */
    internal fun onAfterMeasured(selected: Boolean) {
        if(!selected) {
            setupPopupLayout()
        }
        else {
            setupPopupLayoutSelected()
        }
    }

    private fun setupPopupLayout() {
        popup.setAnchorView(textInputEditText)
        // The popup is as wide as this whole view, not just the edit text, using the size captured
        // at first layout.
        popup.width = measuredWidth
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun setupPopupLayoutSelected() {
        popup.setAnchorView(textInputEditTextSelected)
        popup.width = measuredWidth
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun createListPopupWindow(): HeraListPopupWindow {
        val popup = HeraListPopupWindow(context).apply {
            onItemSelectedListener = HeraListPopupWindow.OnItemSelected { item, _ ->
                this@Hera2GTextInputDropDown.onItemSelected(item)
            }
        }

        popup.isModal = true
        // Runs for every dismissal, whether from a pick or an outside touch, so the chevron always
        // returns to pointing down.
        popup.setOnDismissListener {
            onPopupDismiss()
            setEndIconDrawable(R.drawable.ic_chevron_down)
        }
        return popup
    }

    private fun onPopupDismiss() {
        // Example: a dismiss at 0 ms followed by a click at 200 ms leaves the popup closed; a
        // click at 600 ms opens it again.
        isPopupJustDismissed = true
        announceForAccessibility(
            resources.getString(R.string.hera_2g_change_offer_day_not_expanded_content_description)
        )
        // Posted to the main looper so the flag is reset on the same thread that reads it in
        // showPopupIfNeeded.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                isPopupJustDismissed = false
            }
        }, 500)
    }

    private fun onItemSelected(item: Any) {
        // The field shows the item's toString(), so the adapter's items decide the displayed text.
        text = item.toString()
        popup.dismiss()
        onItemSelectedListener?.onItemSelected(item)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        if (hasFocus) {
            // needsKeyboard is false here, so the keyboard is always hidden when the field gains
            // focus.
            if (!needsKeyboard) {
                hideKeyboard()
            }
            showPopupIfNeeded()
        }
    }

    /**
     * preselectedItem only fills the text and does not move the popup's highlight; a null value
     * leaves the current text as it is.
     */
    fun setAdapter(adapter: ListAdapter, preselectedItem : Any?  = null) {
        popup.setAdapter(adapter)
        preselectedItem?.let {
            text = preselectedItem.toString()
        }
    }

    private var isPopupJustDismissed = false

    private fun showPopupIfNeeded() {
        // An empty or unset adapter, a dismissal within the last 500 ms or inputDisabled each keep
        // the popup closed without any announcement.
        if (!popup.isAdapterEmpty() && !isPopupJustDismissed && !inputDisabled) {
            popup.show()
            setEndIconDrawable(R.drawable.ic_chevron_up)
            announceForAccessibility(
                resources.getString(R.string.hera_2g_change_offer_day_expanded_content_description)
            )
        }
    }
}
